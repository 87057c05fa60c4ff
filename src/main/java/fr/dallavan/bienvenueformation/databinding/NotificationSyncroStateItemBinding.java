/*
 * Holds typed references to the views of the notification_syncro_state_item layout. Both inflate
 * overloads build the layout and pass its root to bind. bind finds each required child by id and
 * hands them all to the private constructor. A failed lookup throws instead of returning a partly
 * filled object, and once built every field is final.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class NotificationSyncroStateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iSyncro;

  @NonNull
  public final ImageView icon;

  /**
   * Unlike the other view fields, this one is never looked up among the children. bind assigns it
   * the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final TextView tLastSyncro;

  @NonNull
  public final TextView tStatus;

  @NonNull
  public final TextView tTitle;

  private NotificationSyncroStateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iSyncro, @NonNull ImageView icon,
      @NonNull ConstraintLayout mainContent, @NonNull ProgressBar progressBar2,
      @NonNull TextView tLastSyncro, @NonNull TextView tStatus, @NonNull TextView tTitle) {
    this.rootView = rootView;
    this.iSyncro = iSyncro;
    this.icon = icon;
    this.mainContent = mainContent;
    this.progressBar2 = progressBar2;
    this.tLastSyncro = tLastSyncro;
    this.tStatus = tStatus;
    this.tTitle = tTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSyncroStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSyncroStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters.
    // Attaching is then done by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_syncro_state_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSyncroStateItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the lookup that just failed, so the code after the block can
    // name it. The label and the String missingId below share a name but live in separate
    // namespaces.
    missingId: {
      id = R.id.i_syncro;
      ImageView iSyncro = ViewBindings.findChildViewById(rootView, id);
      if (iSyncro == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast, not searched. A root that is not a ConstraintLayout therefore fails here
      // with a ClassCastException rather than through the missing-id path.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.t_last_syncro;
      TextView tLastSyncro = ViewBindings.findChildViewById(rootView, id);
      if (tLastSyncro == null) {
        break missingId;
      }

      id = R.id.t_status;
      TextView tStatus = ViewBindings.findChildViewById(rootView, id);
      if (tStatus == null) {
        break missingId;
      }

      id = R.id.t_title;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      return new NotificationSyncroStateItemBinding((ConstraintLayout) rootView, iSyncro, icon,
          mainContent, progressBar2, tLastSyncro, tStatus, tTitle);
    }
    // Example: if i_syncro is found but icon is not, id still holds R.id.icon, and the message
    // carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
