/*
 * Gives typed access to the activity_lock_screen layout, which has one required child,
 * container_view, plus the root itself exposed as main. With only one lookup, bind throws directly
 * instead of using a labeled block.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class ActivityLockScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerView;

  /**
   * Refers to the same object as rootView, so main and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityLockScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerView, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand so the returned root is
    // the layout's own top view, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockScreenBinding bind(@NonNull View rootView) {
    // container_view is the only id checked; if it is absent the message names it.
    int id = R.id.container_view;
    FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
    if (containerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root layout itself is the "main" view.
    ConstraintLayout main = (ConstraintLayout) rootView;

    // Both the root and main arguments come from the same cast, so a root that is not a
    // ConstraintLayout fails here.
    return new ActivityLockScreenBinding((ConstraintLayout) rootView, containerView, main);
  }
}
