/*
 * Holds typed references to fifteen child views of one layout, plus its root, all resolved once by
 * bind. Every child is required: bind looks them up in a fixed order and throws
 * NullPointerException naming the first id it cannot find, so a layout missing any of them can
 * never produce an instance. One child is an included layout, and its view is wrapped in its own
 * binding class before it is stored. Both inflate methods only build the view tree and then hand
 * it to bind.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class DashboardTraneeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentNotifications;

  @NonNull
  public final CoordinatorLayout coordinatorView;

  @NonNull
  public final RecyclerView dashboardAttendanceRecyclerView;

  @NonNull
  public final TextView dashboardEmpty;

  @NonNull
  public final TextView dashboardTitle;

  @NonNull
  public final ImageView iArrow;

  /**
   * Stores the binding made from the included view, not the view itself.
   */
  @NonNull
  public final NotificationSyncroStateItemBinding iNotificationSyncroStateItem;

  @NonNull
  public final ProgressBar loadingDashboard;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final RelativeLayout phoneSyncState;

  @NonNull
  public final Space sSnapHelper;

  @NonNull
  public final Guideline separator;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View shadow;

  @NonNull
  public final ConstraintLayout viewDashboard;

  @NonNull
  public final ConstraintLayout viewList;

  /**
   * Private, so instances exist only through bind, which passes in views already checked for null.
   */
  private DashboardTraneeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentNotifications, @NonNull CoordinatorLayout coordinatorView,
      @NonNull RecyclerView dashboardAttendanceRecyclerView, @NonNull TextView dashboardEmpty,
      @NonNull TextView dashboardTitle, @NonNull ImageView iArrow,
      @NonNull NotificationSyncroStateItemBinding iNotificationSyncroStateItem,
      @NonNull ProgressBar loadingDashboard, @NonNull TextView notificationTitle,
      @NonNull RelativeLayout phoneSyncState, @NonNull Space sSnapHelper,
      @NonNull Guideline separator, @NonNull View shadow, @NonNull ConstraintLayout viewDashboard,
      @NonNull ConstraintLayout viewList) {
    this.rootView = rootView;
    this.contentNotifications = contentNotifications;
    this.coordinatorView = coordinatorView;
    this.dashboardAttendanceRecyclerView = dashboardAttendanceRecyclerView;
    this.dashboardEmpty = dashboardEmpty;
    this.dashboardTitle = dashboardTitle;
    this.iArrow = iArrow;
    this.iNotificationSyncroStateItem = iNotificationSyncroStateItem;
    this.loadingDashboard = loadingDashboard;
    this.notificationTitle = notificationTitle;
    this.phoneSyncState = phoneSyncState;
    this.sSnapHelper = sSnapHelper;
    this.separator = separator;
    this.shadow = shadow;
    this.viewDashboard = viewDashboard;
    this.viewList = viewList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTraneeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardTraneeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, while the parent still supplies layout params. When
    // attachToParent is true the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.dashboard_tranee_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardTraneeFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value can still be read after a break.
    int id;
    missingId: {
      id = R.id.content_notifications;
      // If a view with a required id has a different class than the local it is assigned to, the
      // assignment throws ClassCastException instead of breaking.
      ConstraintLayout contentNotifications = ViewBindings.findChildViewById(rootView, id);
      if (contentNotifications == null) {
        break missingId;
      }

      id = R.id.coordinator_view;
      CoordinatorLayout coordinatorView = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorView == null) {
        break missingId;
      }

      // Example: if the layout lacks only the list, the block breaks here with id set to this
      // value, the later lookups never run, and the message ends in
      // "id/dashboard_attendance_recycler_view".
      id = R.id.dashboard_attendance_recycler_view;
      RecyclerView dashboardAttendanceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardAttendanceRecyclerView == null) {
        break missingId;
      }

      id = R.id.dashboard_empty;
      TextView dashboardEmpty = ViewBindings.findChildViewById(rootView, id);
      if (dashboardEmpty == null) {
        break missingId;
      }

      id = R.id.dashboard_title;
      TextView dashboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTitle == null) {
        break missingId;
      }

      id = R.id.i_arrow;
      ImageView iArrow = ViewBindings.findChildViewById(rootView, id);
      if (iArrow == null) {
        break missingId;
      }

      id = R.id.i_notification_syncro_state_item;
      // Looked up as a plain View because only the binding built from it is kept.
      View iNotificationSyncroStateItem = ViewBindings.findChildViewById(rootView, id);
      if (iNotificationSyncroStateItem == null) {
        break missingId;
      }
      // Built before the later lookups, so if this call throws, its exception surfaces before any
      // later missing id is checked.
      NotificationSyncroStateItemBinding binding_iNotificationSyncroStateItem = NotificationSyncroStateItemBinding.bind(iNotificationSyncroStateItem);

      id = R.id.loading_dashboard;
      ProgressBar loadingDashboard = ViewBindings.findChildViewById(rootView, id);
      if (loadingDashboard == null) {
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

      id = R.id.s_snap_helper;
      Space sSnapHelper = ViewBindings.findChildViewById(rootView, id);
      if (sSnapHelper == null) {
        break missingId;
      }

      id = R.id.separator;
      Guideline separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.view_dashboard;
      ConstraintLayout viewDashboard = ViewBindings.findChildViewById(rootView, id);
      if (viewDashboard == null) {
        break missingId;
      }

      id = R.id.view_list;
      ConstraintLayout viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen lookups succeed, and it throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DashboardTraneeFragmentBinding((ConstraintLayout) rootView, contentNotifications,
          coordinatorView, dashboardAttendanceRecyclerView, dashboardEmpty, dashboardTitle, iArrow,
          binding_iNotificationSyncroStateItem, loadingDashboard, notificationTitle, phoneSyncState,
          sSnapHelper, separator, shadow, viewDashboard, viewList);
    }
    // Turns the last id that was tried into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
