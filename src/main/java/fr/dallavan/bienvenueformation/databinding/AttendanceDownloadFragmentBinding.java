/*
 * Binds the attendance download fragment layout. `inflate` loads it and delegates to `bind`, which
 * resolves each required child by id in a fixed order and wraps the full-screen loading include in
 * its own nested binding. It throws and names the first id it cannot find. The root view serves
 * twice, as the returned root and as `mainContent`, because the lookup helper never matches the
 * root itself. Every field is non-null after `bind` succeeds, so callers can use the buttons,
 * list, refresh layout and share button without checks.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.dallavan.bienvenueformation.R;

public final class AttendanceDownloadFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bBack;

  @NonNull
  public final MaterialButton bMultiSelectCancel;

  @NonNull
  public final MaterialButton bMultiSelectEnable;

  /**
   * A ConstraintLayout found below the root, distinct from the root itself.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerText;

  /**
   * Nested binding for the included loading layout, built from the include's root view.
   */
  @NonNull
  public final IncludeFullScreenLoadingBinding iIncludeFullScreenLoading;

  /**
   * Same object as `rootView`: `bind` assigns the root here rather than searching for it.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FloatingActionButton share;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tErrorMessage;

  private AttendanceDownloadFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bBack, @NonNull MaterialButton bMultiSelectCancel,
      @NonNull MaterialButton bMultiSelectEnable, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView headerText, @NonNull IncludeFullScreenLoadingBinding iIncludeFullScreenLoading,
      @NonNull ConstraintLayout mainContent, @NonNull RecyclerView recyclerView,
      @NonNull FloatingActionButton share, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tErrorMessage) {
    this.rootView = rootView;
    this.bBack = bBack;
    this.bMultiSelectCancel = bMultiSelectCancel;
    this.bMultiSelectEnable = bMultiSelectEnable;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.iIncludeFullScreenLoading = iIncludeFullScreenLoading;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
    this.share = share;
    this.swipeRefresh = swipeRefresh;
    this.tErrorMessage = tErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendanceDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendanceDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The container is passed only for layout params, and attaching happens afterwards if asked;
    // `attachToParent` true with a null parent fails at `addView`.
    View root = inflater.inflate(R.layout.attendance_download_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendanceDownloadFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Each required view sets `id` first, so leaving the block reports the missing one; if both
      // the back image and the recycler view are absent, `b_back` is named.
      id = R.id.b_back;
      ImageView bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.b_multi_select_cancel;
      MaterialButton bMultiSelectCancel = ViewBindings.findChildViewById(rootView, id);
      if (bMultiSelectCancel == null) {
        break missingId;
      }

      id = R.id.b_multi_select_enable;
      MaterialButton bMultiSelectEnable = ViewBindings.findChildViewById(rootView, id);
      if (bMultiSelectEnable == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.i_include_full_screen_loading;
      View iIncludeFullScreenLoading = ViewBindings.findChildViewById(rootView, id);
      if (iIncludeFullScreenLoading == null) {
        break missingId;
      }
      // Runs only once the include root is known to exist.
      IncludeFullScreenLoadingBinding binding_iIncludeFullScreenLoading = IncludeFullScreenLoadingBinding.bind(iIncludeFullScreenLoading);

      // Not looked up: `findChildViewById` searches the root's children and would not return the
      // root itself, so the root is cast and reused; a root of another type throws
      // ClassCastException here.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share;
      FloatingActionButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.t_error_message;
      TextView tErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tErrorMessage == null) {
        break missingId;
      }

      // The root is passed twice, once as `rootView` and once as `mainContent`.
      return new AttendanceDownloadFragmentBinding((ConstraintLayout) rootView, bBack,
          bMultiSelectCancel, bMultiSelectEnable, headerLayout, headerText,
          binding_iIncludeFullScreenLoading, mainContent, recyclerView, share, swipeRefresh,
          tErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before construction, so no binding exists with a null required field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
