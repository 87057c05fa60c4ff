/*
 * Binds the include_dashboard_bottom_sheet layout, a RelativeLayout root holding ten required
 * children. These are layout containers, a notification RecyclerView, an arrow image, title and
 * empty-list texts, a plain shadow view and one included block. inflate builds the tree and passes
 * it to bind. bind finds each child by id in a fixed order, wraps the included block in
 * NotificationSyncroStateItemBinding, and constructs the object only when every lookup succeeded.
 * The first absent id aborts binding with a NullPointerException naming it, so later ids are never
 * checked.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class IncludeDashboardBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout contentNotifications;

  @NonNull
  public final CoordinatorLayout coordinatorView;

  @NonNull
  public final RecyclerView dashboardNotificationList;

  @NonNull
  public final ImageView iArrow;

  /**
   * Stores the binding that NotificationSyncroStateItemBinding.bind returned for the
   * i_notification_syncro_state_item view, not the view itself.
   */
  @NonNull
  public final NotificationSyncroStateItemBinding iNotificationSyncroStateItem;

  @NonNull
  public final TextView listEmpty;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final RelativeLayout phoneSyncState;

  /**
   * Typed only as View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final ConstraintLayout viewList;

  private IncludeDashboardBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout contentNotifications, @NonNull CoordinatorLayout coordinatorView,
      @NonNull RecyclerView dashboardNotificationList, @NonNull ImageView iArrow,
      @NonNull NotificationSyncroStateItemBinding iNotificationSyncroStateItem,
      @NonNull TextView listEmpty, @NonNull TextView notificationTitle,
      @NonNull RelativeLayout phoneSyncState, @NonNull View shadow,
      @NonNull ConstraintLayout viewList) {
    this.rootView = rootView;
    this.contentNotifications = contentNotifications;
    this.coordinatorView = coordinatorView;
    this.dashboardNotificationList = dashboardNotificationList;
    this.iArrow = iArrow;
    this.iNotificationSyncroStateItem = iNotificationSyncroStateItem;
    this.listEmpty = listEmpty;
    this.notificationTitle = notificationTitle;
    this.phoneSyncState = phoneSyncState;
    this.shadow = shadow;
    this.viewList = viewList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDashboardBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDashboardBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the root gets layout params from parent when one is given;
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.include_dashboard_bottom_sheet, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDashboardBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in alphabetical id order; id is set before each, so a break leaves it naming the
    // view that failed, for example list_empty when the first five lookups succeed but that one
    // does not.
    missingId: {
      id = R.id.content_notifications;
      ConstraintLayout contentNotifications = ViewBindings.findChildViewById(rootView, id);
      if (contentNotifications == null) {
        break missingId;
      }

      id = R.id.coordinator_view;
      CoordinatorLayout coordinatorView = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorView == null) {
        break missingId;
      }

      id = R.id.dashboard_notification_list;
      RecyclerView dashboardNotificationList = ViewBindings.findChildViewById(rootView, id);
      if (dashboardNotificationList == null) {
        break missingId;
      }

      id = R.id.i_arrow;
      ImageView iArrow = ViewBindings.findChildViewById(rootView, id);
      if (iArrow == null) {
        break missingId;
      }

      id = R.id.i_notification_syncro_state_item;
      // The include is first fetched as a plain View and checked for null like the others, and
      // only then bound.
      View iNotificationSyncroStateItem = ViewBindings.findChildViewById(rootView, id);
      if (iNotificationSyncroStateItem == null) {
        break missingId;
      }
      // Binding the include happens mid-sequence, so whatever it does with its view occurs before
      // list_empty and the later ids are looked up.
      NotificationSyncroStateItemBinding binding_iNotificationSyncroStateItem = NotificationSyncroStateItemBinding.bind(iNotificationSyncroStateItem);

      id = R.id.list_empty;
      TextView listEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listEmpty == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.phone_sync_state;
      RelativeLayout phoneSyncState = ViewBindings.findChildViewById(rootView, id);
      if (phoneSyncState == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.view_list;
      ConstraintLayout viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters, since several share a type: the
      // two ConstraintLayouts and the two TextViews could be swapped without a compile error.
      return new IncludeDashboardBottomSheetBinding((RelativeLayout) rootView, contentNotifications,
          coordinatorView, dashboardNotificationList, iArrow, binding_iNotificationSyncroStateItem,
          listEmpty, notificationTitle, phoneSyncState, shadow, viewList);
    }
    // Reached only via a break; getResourceName converts the saved id into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
