/*
 * Binds the notification_online_item layout: a MaterialCardView root with an icon and two text
 * views. inflate builds the tree and calls bind, which casts the root, looks up the three children
 * by ID and returns the binding, or throws a NullPointerException naming the first ID not found.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.dallavan.bienvenueformation.R;

public final class NotificationOnlineItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView, taken from the cast in bind rather than from a lookup.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tLastSyncro;

  @NonNull
  public final TextView tTitle;

  private NotificationOnlineItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView icon, @NonNull TextView tLastSyncro,
      @NonNull TextView tTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icon = icon;
    this.tLastSyncro = tLastSyncro;
    this.tTitle = tTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationOnlineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned card is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationOnlineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card is returned rather than the parent.
    View root = inflater.inflate(R.layout.notification_online_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationOnlineItemBinding bind(@NonNull View rootView) {
    // Resolve each required child view; stop at the first one missing.
    int id;
    missingId: {
      // Cast first, so a root of the wrong type throws ClassCastException before any child lookup.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.t_last_syncro;
      TextView tLastSyncro = ViewBindings.findChildViewById(rootView, id);
      if (tLastSyncro == null) {
        break missingId;
      }

      id = R.id.t_title;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      return new NotificationOnlineItemBinding((MaterialCardView) rootView, cardView, icon,
          tLastSyncro, tTitle);
    }
    // id holds the ID that failed, e.g. R.id.t_title if icon and t_last_syncro were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
