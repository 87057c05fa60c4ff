/*
 * Binds the item_switch_notification layout to a typed holder. The inflate overloads build the
 * view tree and pass its root to bind, which finds the one required switch child and wraps both
 * views in an instance. bind can also be called directly on a root that is already inflated, so an
 * existing view can be reused without inflating it again.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import fr.dallavan.bienvenueformation.R;

public final class ItemSwitchNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial notificationItem;

  private ItemSwitchNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial notificationItem) {
    this.rootView = rootView;
    this.notificationItem = notificationItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout_ attributes get no LayoutParams, so the caller must
    // size and attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // the parent; attaching is then done by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_switch_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.notification_item;
      SwitchMaterial notificationItem = ViewBindings.findChildViewById(rootView, id);
      if (notificationItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException here.
      return new ItemSwitchNotificationBinding((ConstraintLayout) rootView, notificationItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
