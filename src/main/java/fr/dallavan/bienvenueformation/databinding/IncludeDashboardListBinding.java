/*
 * Holds direct references to the views of the include_dashboard_list layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and passes the new root to
 * bind. bind finds each required child by id, casts the root to ConstraintLayout and constructs
 * the instance. A missing child stops construction with a NullPointerException naming that id.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class IncludeDashboardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dashboardEmpty;

  @NonNull
  public final TextView dashboardTitle;

  @NonNull
  public final RecyclerView dashboardTrainingRecyclerView;

  @NonNull
  public final Space sSnapHelper;

  /**
   * The same object as the private root: bind passes the one root view for both constructor
   * arguments.
   */
  @NonNull
  public final ConstraintLayout viewDashboard;

  /**
   * Private, so instances come only from bind, which has already rejected any null child.
   */
  private IncludeDashboardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dashboardEmpty, @NonNull TextView dashboardTitle,
      @NonNull RecyclerView dashboardTrainingRecyclerView, @NonNull Space sSnapHelper,
      @NonNull ConstraintLayout viewDashboard) {
    this.rootView = rootView;
    this.dashboardEmpty = dashboardEmpty;
    this.dashboardTitle = dashboardTitle;
    this.dashboardTrainingRecyclerView = dashboardTrainingRecyclerView;
    this.sSnapHelper = sSnapHelper;
    this.viewDashboard = viewDashboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDashboardListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDashboardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater, because with true LayoutInflater returns the
    // parent rather than the inflated root, and bind needs the root. When attachToParent is true,
    // parent must be non-null for addView to work.
    View root = inflater.inflate(R.layout.include_dashboard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDashboardListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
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

      id = R.id.dashboard_training_recycler_view;
      RecyclerView dashboardTrainingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTrainingRecyclerView == null) {
        break missingId;
      }

      id = R.id.s_snap_helper;
      Space sSnapHelper = ViewBindings.findChildViewById(rootView, id);
      if (sSnapHelper == null) {
        break missingId;
      }

      // This cast and the one in the constructor call require the layout's top element to be a
      // ConstraintLayout. Any other type throws ClassCastException rather than the missing-view
      // error.
      ConstraintLayout viewDashboard = (ConstraintLayout) rootView;

      return new IncludeDashboardListBinding((ConstraintLayout) rootView, dashboardEmpty,
          dashboardTitle, dashboardTrainingRecyclerView, sSnapHelper, viewDashboard);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, a
    // null dashboard_title lookup reports dashboard_title, not the ids after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
