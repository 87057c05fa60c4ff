/*
 * Connects the views of the wait_trainee_fragment layout to typed fields, one for each required
 * child. inflate builds the layout without attaching it and adds it to the parent only when asked.
 * It then passes the root to bind, which finds each child by ID. A binding is built only when all
 * six are found; otherwise bind throws, naming the first missing one. The root must be a
 * ConstraintLayout and is returned by getRoot.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import fr.dallavan.bienvenueformation.R;

public final class WaitTraineeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bWait;

  @NonNull
  public final ImageView icTrainee;

  @NonNull
  public final CircularProgressIndicator pRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tDateSection;

  @NonNull
  public final TextView tMessage;

  private WaitTraineeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bWait, @NonNull ImageView icTrainee,
      @NonNull CircularProgressIndicator pRefresh, @NonNull ProgressBar progressBar,
      @NonNull TextView tDateSection, @NonNull TextView tMessage) {
    this.rootView = rootView;
    this.bWait = bWait;
    this.icTrainee = icTrainee;
    this.pRefresh = pRefresh;
    this.progressBar = progressBar;
    this.tDateSection = tDateSection;
    this.tMessage = tMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitTraineeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller must place the root view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitTraineeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the parent supply layout params but
    // leaves adding the view to the next step.
    View root = inflater.inflate(R.layout.wait_trainee_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitTraineeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order; the first null jumps past the return, so id names that view and
    // later ones are never searched.
    missingId: {
      id = R.id.b_wait;
      MaterialButton bWait = ViewBindings.findChildViewById(rootView, id);
      if (bWait == null) {
        break missingId;
      }

      id = R.id.ic_trainee;
      ImageView icTrainee = ViewBindings.findChildViewById(rootView, id);
      if (icTrainee == null) {
        break missingId;
      }

      id = R.id.p_refresh;
      CircularProgressIndicator pRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pRefresh == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.t_date_section;
      TextView tDateSection = ViewBindings.findChildViewById(rootView, id);
      if (tDateSection == null) {
        break missingId;
      }

      id = R.id.t_message;
      TextView tMessage = ViewBindings.findChildViewById(rootView, id);
      if (tMessage == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed; a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view error.
      return new WaitTraineeFragmentBinding((ConstraintLayout) rootView, bWait, icTrainee, pRefresh,
          progressBar, tDateSection, tMessage);
    }
    // For example, if only t_message is absent, the five earlier lookups pass and the exception
    // names R.id.t_message by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
