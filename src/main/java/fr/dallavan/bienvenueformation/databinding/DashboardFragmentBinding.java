/*
 * Wraps the dashboard screen's inflated view tree in one object that holds direct references to
 * its named children, so callers reach them without repeated lookups. Instances come only from
 * bind, which both inflate methods call after inflating the layout. bind looks up each child by
 * id, wraps the two included sub-layouts in their own binding classes, and stops at the first
 * required child it cannot find. The one optional child is stored as null when it is absent, so
 * any code that uses it must check for null first.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class DashboardFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null whenever the layout in use has no view with this id, because bind never checks this
   * lookup against null.
   */
  @Nullable
  public final ConstraintLayout constraintLayout7;

  /**
   * Holds a binding built from the included view, not the view itself.
   */
  @NonNull
  public final IncludeDashboardBottomSheetBinding iIncludeDashboardBottomSheet;

  @NonNull
  public final IncludeDashboardListBinding iIncludeDashboardList;

  @NonNull
  public final ProgressBar loadingDashboard;

  @NonNull
  public final ProgressBar loadingDashboardSynchro;

  @NonNull
  public final RelativeLayout mainContentDashboard;

  @NonNull
  public final Guideline separator;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * required view for null.
   */
  private DashboardFragmentBinding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout constraintLayout7,
      @NonNull IncludeDashboardBottomSheetBinding iIncludeDashboardBottomSheet,
      @NonNull IncludeDashboardListBinding iIncludeDashboardList,
      @NonNull ProgressBar loadingDashboard, @NonNull ProgressBar loadingDashboardSynchro,
      @NonNull RelativeLayout mainContentDashboard, @NonNull Guideline separator) {
    this.rootView = rootView;
    this.constraintLayout7 = constraintLayout7;
    this.iIncludeDashboardBottomSheet = iIncludeDashboardBottomSheet;
    this.iIncludeDashboardList = iIncludeDashboardList;
    this.loadingDashboard = loadingDashboard;
    this.loadingDashboardSynchro = loadingDashboardSynchro;
    this.mainContentDashboard = mainContentDashboard;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, even when attaching. The parent is still used, so the root gets
    // layout params that suit it, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.dashboard_fragment, parent, false);
    // When attachToParent is true the parent must not be null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup first stores its id in id, so breaking out of this block leaves id
    // naming the view that was missing. Only the first missing view, in the order below, is
    // reported.
    missingId: {
      // Optional view: may be absent in some layout variants
      ConstraintLayout constraintLayout7 = ViewBindings.findChildViewById(rootView,
          R.id.constraintLayout7);

      id = R.id.i_include_dashboard_bottom_sheet;
      View iIncludeDashboardBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (iIncludeDashboardBottomSheet == null) {
        break missingId;
      }
      // Runs only after the included view was found, and keeps the result of that class's bind
      // instead of the raw view.
      IncludeDashboardBottomSheetBinding binding_iIncludeDashboardBottomSheet = IncludeDashboardBottomSheetBinding.bind(iIncludeDashboardBottomSheet);

      id = R.id.i_include_dashboard_list;
      View iIncludeDashboardList = ViewBindings.findChildViewById(rootView, id);
      if (iIncludeDashboardList == null) {
        break missingId;
      }
      IncludeDashboardListBinding binding_iIncludeDashboardList = IncludeDashboardListBinding.bind(iIncludeDashboardList);

      id = R.id.loading_dashboard;
      ProgressBar loadingDashboard = ViewBindings.findChildViewById(rootView, id);
      if (loadingDashboard == null) {
        break missingId;
      }

      id = R.id.loading_dashboard_synchro;
      ProgressBar loadingDashboardSynchro = ViewBindings.findChildViewById(rootView, id);
      if (loadingDashboardSynchro == null) {
        break missingId;
      }

      id = R.id.main_content_dashboard;
      RelativeLayout mainContentDashboard = ViewBindings.findChildViewById(rootView, id);
      if (mainContentDashboard == null) {
        break missingId;
      }

      id = R.id.separator;
      Guideline separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast, so bind throws ClassCastException if it is given a view that is not a
      // ConstraintLayout.
      return new DashboardFragmentBinding((ConstraintLayout) rootView, constraintLayout7,
          binding_iIncludeDashboardBottomSheet, binding_iIncludeDashboardList, loadingDashboard,
          loadingDashboardSynchro, mainContentDashboard, separator);
    }
    // getResourceName gives the id's full name in the form "<package>:id/<entry>", for example
    // ending in "id/separator" when only the separator is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
