/*
 * Binds the sign_trainee_activity layout: a back button and back image, a FrameLayout container, a
 * progress bar, a circular image view and an error text. inflate makes the view tree and passes
 * its root to bind. bind finds the six children by id and stops at the first absent one with an
 * exception naming it. The resulting object only holds references and does no work of its own.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularimageview.CircularImageView;

import fr.dallavan.bienvenueformation.R;

public final class SignTraineeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bBack;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView iBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CircularImageView signImage;

  @NonNull
  public final TextView tError;

  private SignTraineeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bBack, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView iBack, @NonNull ProgressBar progressBar,
      @NonNull CircularImageView signImage, @NonNull TextView tError) {
    this.rootView = rootView;
    this.bBack = bBack;
    this.fragmentContainer = fragmentContainer;
    this.iBack = iBack;
    this.progressBar = progressBar;
    this.signImage = signImage;
    this.tError = tError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignTraineeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignTraineeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached. Attaching, if asked, happens afterwards so bind always sees
    // the layout root.
    View root = inflater.inflate(R.layout.sign_trainee_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignTraineeActivityBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.b_back;
      MaterialButton bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.i_back;
      ImageView iBack = ViewBindings.findChildViewById(rootView, id);
      if (iBack == null) {
        break missingId;
      }

      // This lookup uses the id named progressBar, not progress_bar as in the other layouts here.
      // The layout must declare that exact name, or binding fails with it in the message.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sign_image;
      // The result is cast to the CircularImageView type from the circularimageview library. A
      // plain image view under sign_image raises a ClassCastException here.
      CircularImageView signImage = ViewBindings.findChildViewById(rootView, id);
      if (signImage == null) {
        break missingId;
      }

      id = R.id.t_error;
      TextView tError = ViewBindings.findChildViewById(rootView, id);
      if (tError == null) {
        break missingId;
      }

      return new SignTraineeActivityBinding((ConstraintLayout) rootView, bBack, fragmentContainer,
          iBack, progressBar, signImage, tError);
    }
    // The name comes from the id of the lookup that failed; for example, a layout lacking t_error
    // yields a message ending in id/t_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
