/*
 * Holds direct references to the views of the survey_download_fragment layout so callers skip
 * repeated id lookups. An instance comes from inflate, which inflates the layout and passes its
 * root to bind, or from calling bind on a root that is already inflated. bind resolves each
 * required child and throws on the first one absent. The fields are final, so they keep the views
 * present at binding time and are never looked up again. mainContent and getRoot return the same
 * root object, and the included loading view gets a nested binding of its own.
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

public final class SurveyDownloadFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bBack;

  @NonNull
  public final MaterialButton bMultiSelectCancel;

  @NonNull
  public final MaterialButton bMultiSelectEnable;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerText;

  /**
   * Holds the nested binding built from the included view found under i_loading_view, not the raw
   * view itself, so the include's children are reached through it.
   */
  @NonNull
  public final IncludeFullScreenLoadingBinding iLoadingView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root instead of
   * searching for a child.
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

  private SurveyDownloadFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bBack, @NonNull MaterialButton bMultiSelectCancel,
      @NonNull MaterialButton bMultiSelectEnable, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView headerText, @NonNull IncludeFullScreenLoadingBinding iLoadingView,
      @NonNull ConstraintLayout mainContent, @NonNull RecyclerView recyclerView,
      @NonNull FloatingActionButton share, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tErrorMessage) {
    this.rootView = rootView;
    this.bBack = bBack;
    this.bMultiSelectCancel = bMultiSelectCancel;
    this.bMultiSelectEnable = bMultiSelectEnable;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.iLoadingView = iLoadingView;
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
  public static SurveyDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is not attached, so
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout parameters and still
    // return the layout root rather than the parent, which bind needs. Attachment waits for the
    // explicit addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.survey_download_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyDownloadFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so after a break id still names the failed view.
    // Only the first absent view in this order is reported: with b_back and share both absent, the
    // message names b_back.
    missingId: {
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

      id = R.id.i_loading_view;
      View iLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (iLoadingView == null) {
        break missingId;
      }
      IncludeFullScreenLoadingBinding binding_iLoadingView = IncludeFullScreenLoadingBinding.bind(iLoadingView);

      // Casting the root, rather than looking it up, means a root that is not a ConstraintLayout
      // fails here with a ClassCastException instead of the missing-view message.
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

      return new SurveyDownloadFragmentBinding((ConstraintLayout) rootView, bBack,
          bMultiSelectCancel, bMultiSelectEnable, headerLayout, headerText,
          binding_iLoadingView, mainContent, recyclerView, share, swipeRefresh, tErrorMessage);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name text, ending in id/share for example, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
