/*
 * Binds the notification_pager_item layout: a MaterialCardView root holding an OK button, content,
 * date and title text views and an icon. inflate builds the tree and calls bind, which looks up
 * each child by ID, returning the binding or throwing a NullPointerException that names the first
 * ID not found. The root is also exposed as cardView.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.dallavan.bienvenueformation.R;

public final class NotificationPagerItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * MaterialButton from the Material Components library; a view of another class under R.id.b_ok
   * throws ClassCastException in bind.
   */
  @NonNull
  public final MaterialButton bOk;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private NotificationPagerItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton bOk, @NonNull MaterialCardView cardView, @NonNull TextView content,
      @NonNull TextView date, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.bOk = bOk;
    this.cardView = cardView;
    this.content = content;
    this.date = date;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the card detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card itself is returned.
    View root = inflater.inflate(R.layout.notification_pager_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPagerItemBinding bind(@NonNull View rootView) {
    // Resolve each required child view; stop at the first one missing.
    int id;
    missingId: {
      id = R.id.b_ok;
      MaterialButton bOk = ViewBindings.findChildViewById(rootView, id);
      if (bOk == null) {
        break missingId;
      }

      // The root cast happens after the b_ok lookup, so a missing b_ok is reported before a wrong
      // root type would throw ClassCastException.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NotificationPagerItemBinding((MaterialCardView) rootView, bOk, cardView, content,
          date, icon, title);
    }
    // id is the first ID whose lookup failed, e.g. R.id.date if b_ok and content were found but
    // date was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
