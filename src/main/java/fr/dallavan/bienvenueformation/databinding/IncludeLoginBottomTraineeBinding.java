/*
 * Binds the include_login_bottom_trainee layout: the ConstraintLayout root, an image and a version
 * text. bind does not look up fTrainer but reuses the root for it. It then requires imageView and
 * t_version under the root, in that order, and throws for the first one missing.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

/**
 * fTrainer and getRoot() refer to the same view object.
 */
public final class IncludeLoginBottomTraineeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fTrainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tVersion;

  private IncludeLoginBottomTraineeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fTrainer, @NonNull ImageView imageView,
      @NonNull TextView tVersion) {
    this.rootView = rootView;
    this.fTrainer = fTrainer;
    this.imageView = imageView;
    this.tVersion = tVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoginBottomTraineeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoginBottomTraineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout's root rather than parent; parent only shapes
    // its LayoutParams.
    View root = inflater.inflate(R.layout.include_login_bottom_trainee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoginBottomTraineeBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its resource id for the exception below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any id is checked; id is still unassigned here, which compiles because no break can
      // happen before it is set.
      ConstraintLayout fTrainer = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.t_version;
      TextView tVersion = ViewBindings.findChildViewById(rootView, id);
      if (tVersion == null) {
        break missingId;
      }

      return new IncludeLoginBottomTraineeBinding((ConstraintLayout) rootView, fTrainer, imageView,
          tVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
