/*
 * Gives typed access to the views of one notification card. bind checks three required children by
 * id and throws NullPointerException on the first one it cannot find. The card is the root itself,
 * so it is taken by casting the root, not by a lookup.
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

public final class DashboardNotificationItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView, exposed as a public field.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tTitle;

  private DashboardNotificationItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView date, @NonNull ImageView icon,
      @NonNull TextView tTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.date = date;
    this.icon = icon;
    this.tTitle = tTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens on the next lines, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardNotificationItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a MaterialCardView fails with
    // ClassCastException before any missing children are checked. ViewBindings.findChildViewById
    // only searches the root's descendants, which is why the card cannot be found by id.
    MaterialCardView cardView = (MaterialCardView) rootView;

    int id;
    // id tracks the lookup in progress, so the message after the block names the missing view. For
    // example, it ends in "id/t_title" when only the title is absent.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.t_title;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      return new DashboardNotificationItemBinding((MaterialCardView) rootView, cardView, date, icon,
          tTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
