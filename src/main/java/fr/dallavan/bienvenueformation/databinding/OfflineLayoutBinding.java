/*
 * Binds the offline_layout view tree and exposes its root plus one required child, the
 * card_offline_notification layout. inflate builds the tree and delegates to bind, which finds the
 * card or throws. Every returned instance therefore holds both references.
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

import fr.dallavan.bienvenueformation.R;

public final class OfflineLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardOfflineNotification;

  private OfflineLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardOfflineNotification) {
    this.rootView = rootView;
    this.cardOfflineNotification = cardOfflineNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.offline_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.card_offline_notification;
    ConstraintLayout cardOfflineNotification = ViewBindings.findChildViewById(rootView, id);
    if (cardOfflineNotification == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only at this point, after the card lookup. A root of another type therefore
    // fails with ClassCastException once the child has already been found.
    return new OfflineLayoutBinding((ConstraintLayout) rootView, cardOfflineNotification);
  }
}
