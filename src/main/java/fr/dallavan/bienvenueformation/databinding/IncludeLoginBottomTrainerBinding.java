/*
 * Binds the include_login_bottom_trainer layout, whose only looked-up child is the version text;
 * the root ConstraintLayout is also exposed as fTrainer. inflate loads the layout unattached and
 * calls bind, which throws if t_version is absent and otherwise builds the binding.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class IncludeLoginBottomTrainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fTrainer;

  @NonNull
  public final TextView tVersion;

  private IncludeLoginBottomTrainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fTrainer, @NonNull TextView tVersion) {
    this.rootView = rootView;
    this.fTrainer = fTrainer;
    this.tVersion = tVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoginBottomTrainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the binding unattached; the caller must add getRoot() to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoginBottomTrainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_login_bottom_trainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoginBottomTrainerBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its resource id for the exception below.
    int id;
    missingId: {
      // fTrainer is the root view cast, not a lookup, so it can never be reported missing; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout fTrainer = (ConstraintLayout) rootView;

      id = R.id.t_version;
      TextView tVersion = ViewBindings.findChildViewById(rootView, id);
      if (tVersion == null) {
        break missingId;
      }

      return new IncludeLoginBottomTrainerBinding((ConstraintLayout) rootView, fTrainer, tVersion);
    }
    // Only the t_version lookup can break to here, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
