/*
 * Binds the include_loading_and_retry layout, exposing a Material retry button and a progress bar
 * held by a ConstraintLayout root. inflate loads the layout and passes it to bind, which requires
 * both ids under the root and throws for the first one missing, checking b_retry before
 * progress_bar.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.dallavan.bienvenueformation.R;

public final class IncludeLoadingAndRetryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bRetry;

  @NonNull
  public final ProgressBar progressBar;

  private IncludeLoadingAndRetryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bRetry, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bRetry = bRetry;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoadingAndRetryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoadingAndRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_loading_and_retry, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and parent null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoadingAndRetryBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.b_retry;
      MaterialButton bRetry = ViewBindings.findChildViewById(rootView, id);
      if (bRetry == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Both views were found, so the binding is built; the root cast throws ClassCastException if
      // the view is not a ConstraintLayout.
      return new IncludeLoadingAndRetryBinding((ConstraintLayout) rootView, bRetry, progressBar);
    }
    // If both are missing, only b_retry is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
