/*
 * Binds the notification_offline_item layout, whose root is a MaterialCardView holding an icon and
 * three text views. inflate builds the tree and passes it to bind, which casts the root and then
 * looks up each child by ID, throwing a NullPointerException naming the first one absent. Compared
 * with the online item binding it has one more text view, tOfflineWaitItem.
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

public final class NotificationOfflineItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView; it is the cast root, not a looked-up child.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tLastSyncro;

  @NonNull
  public final TextView tOfflineWaitItem;

  @NonNull
  public final TextView tTitle;

  private NotificationOfflineItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView icon, @NonNull TextView tLastSyncro,
      @NonNull TextView tOfflineWaitItem, @NonNull TextView tTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icon = icon;
    this.tLastSyncro = tLastSyncro;
    this.tOfflineWaitItem = tOfflineWaitItem;
    this.tTitle = tTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationOfflineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the card comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationOfflineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card itself is returned; parent, if given, only supplies
    // LayoutParams here.
    View root = inflater.inflate(R.layout.notification_offline_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationOfflineItemBinding bind(@NonNull View rootView) {
    // Resolve each required child view; stop at the first one missing.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a MaterialCardView throws
      // ClassCastException before any ID is checked.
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

      id = R.id.t_offline_wait_item;
      TextView tOfflineWaitItem = ViewBindings.findChildViewById(rootView, id);
      if (tOfflineWaitItem == null) {
        break missingId;
      }

      id = R.id.t_title;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      return new NotificationOfflineItemBinding((MaterialCardView) rootView, cardView, icon,
          tLastSyncro, tOfflineWaitItem, tTitle);
    }
    // id holds the first child ID whose lookup returned null, e.g. R.id.t_last_syncro if icon was
    // found but that view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
