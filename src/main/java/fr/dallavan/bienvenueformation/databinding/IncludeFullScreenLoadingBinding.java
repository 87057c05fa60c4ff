/*
 * Binds the include_full_screen_loading layout: a progress bar and a message text under a
 * ConstraintLayout root. inflate loads the layout and defers to bind, which checks the two child
 * ids in order and throws, naming the first one absent, before building the binding.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class IncludeFullScreenLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar fullProgressBar;

  @NonNull
  public final ConstraintLayout fullProgressBarView;

  @NonNull
  public final TextView tLodingMessage;

  private IncludeFullScreenLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar fullProgressBar, @NonNull ConstraintLayout fullProgressBarView,
      @NonNull TextView tLodingMessage) {
    this.rootView = rootView;
    this.fullProgressBar = fullProgressBar;
    this.fullProgressBarView = fullProgressBarView;
    this.tLodingMessage = tLodingMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFullScreenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFullScreenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned object is the layout's root; parent only
    // supplies LayoutParams, and attaching happens below when asked.
    View root = inflater.inflate(R.layout.include_full_screen_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFullScreenLoadingBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.full_progress_bar;
      ProgressBar fullProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fullProgressBar == null) {
        break missingId;
      }

      // fullProgressBarView is not searched for: it is the root itself, so it and getRoot() return
      // the same object. A root of another type fails this cast with ClassCastException.
      ConstraintLayout fullProgressBarView = (ConstraintLayout) rootView;

      id = R.id.t_loding_message;
      TextView tLodingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tLodingMessage == null) {
        break missingId;
      }

      return new IncludeFullScreenLoadingBinding((ConstraintLayout) rootView, fullProgressBar,
          fullProgressBarView, tLodingMessage);
    }
    // Reached only by a break, when id holds the first missing view; for example
    // R.id.t_loding_message when the progress bar was found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
