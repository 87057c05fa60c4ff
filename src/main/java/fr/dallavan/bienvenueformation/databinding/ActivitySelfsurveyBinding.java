/*
 * Binds the self-survey activity layout to typed fields. `inflate` loads the layout and hands its
 * root to `bind`, which looks up each child by id, wraps the offline include in its own nested
 * binding and builds the immutable holder. Three views are required, and `bind` throws if any of
 * them is absent. The image, the guideline and the list fragment are stored as null when the
 * layout lacks them.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class ActivitySelfsurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated layout has no such view; `bind` never rejects its absence.
   */
  @Nullable
  public final ImageView blurImage;

  @NonNull
  public final View fragmentContainer;

  @Nullable
  public final Guideline guidelineEnd;

  /**
   * Nested binding for the included offline layout, built from the include's root view rather than
   * kept as a plain View.
   */
  @NonNull
  public final OfflineLayoutBinding iOfflineLayout;

  @Nullable
  public final FragmentContainerView listFragment;

  @NonNull
  public final ProgressBar progressBar;

  private ActivitySelfsurveyBinding(@NonNull ConstraintLayout rootView, @Nullable ImageView blurImage,
      @NonNull View fragmentContainer, @Nullable Guideline guidelineEnd,
      @NonNull OfflineLayoutBinding iOfflineLayout, @Nullable FragmentContainerView listFragment,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.blurImage = blurImage;
    this.fragmentContainer = fragmentContainer;
    this.guidelineEnd = guidelineEnd;
    this.iOfflineLayout = iOfflineLayout;
    this.listFragment = listFragment;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelfsurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfsurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with attach false lets the inflater derive layout params from the
    // container, while attaching is done by hand below; `attachToParent` true with a null parent
    // fails at `addView`.
    View root = inflater.inflate(R.layout.activity_selfsurvey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelfsurveyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Looked up without setting `id`, so a missing blur image never takes the failure path, and
      // `id` always names a required view when the block is left.
      ImageView blurImage = ViewBindings.findChildViewById(rootView, R.id.blur_image);

      id = R.id.fragment_container;
      View fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guideline_end);

      id = R.id.i_offline_layout;
      View iOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (iOfflineLayout == null) {
        break missingId;
      }
      // Only reached once the include root exists, so the nested `bind` receives a non-null view.
      OfflineLayoutBinding binding_iOfflineLayout = OfflineLayoutBinding.bind(iOfflineLayout);

      FragmentContainerView listFragment = ViewBindings.findChildViewById(rootView, R.id.list_fragment);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySelfsurveyBinding((ConstraintLayout) rootView, blurImage, fragmentContainer,
          guidelineEnd, binding_iOfflineLayout, listFragment, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
