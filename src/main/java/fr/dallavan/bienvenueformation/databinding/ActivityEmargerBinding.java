/*
 * Gives typed access to the activity_emarger layout, which exists in variants with differing
 * content. bind requires blur_image, the included offline layout and progress_bar, and aborts with
 * a NullPointerException on the first of them that is absent. The two fragment containers, the
 * frame layout and the guideline are looked up without a check and may be null in the result. Code
 * using this binding must null-check emargerListFragment, emargerSignFragment, fragmentContainer
 * and guidelineEnd before touching them.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityEmargerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blurImage;

  /**
   * Null when the inflated variant has no emarger_list_fragment; the next three fields follow the
   * same rule for their own ids.
   */
  @Nullable
  public final FragmentContainerView emargerListFragment;

  @Nullable
  public final FragmentContainerView emargerSignFragment;

  @Nullable
  public final FrameLayout fragmentContainer;

  @Nullable
  public final Guideline guidelineEnd;

  @NonNull
  public final OfflineLayoutBinding iOfflineLayout;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityEmargerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView blurImage,
      @Nullable FragmentContainerView emargerListFragment,
      @Nullable FragmentContainerView emargerSignFragment,
      @Nullable FrameLayout fragmentContainer, @Nullable Guideline guidelineEnd,
      @NonNull OfflineLayoutBinding iOfflineLayout, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.blurImage = blurImage;
    this.emargerListFragment = emargerListFragment;
    this.emargerSignFragment = emargerSignFragment;
    this.fragmentContainer = fragmentContainer;
    this.guidelineEnd = guidelineEnd;
    this.iOfflineLayout = iOfflineLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmargerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmargerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; root stays the inflated layout, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_emarger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmargerBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.blur_image;
      ImageView blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      // These views exist only in some layout variants.
      FragmentContainerView emargerListFragment = ViewBindings.findChildViewById(rootView, R.id.emarger_list_fragment);

      // Like the lookup above, this passes its id inline and leaves id untouched, so a null here
      // never reaches the error path; a variant holding only fragment_container yields a binding
      // whose two FragmentContainerView fields are null.
      FragmentContainerView emargerSignFragment = ViewBindings.findChildViewById(rootView, R.id.emarger_sign_fragment);

      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);

      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guideline_end);

      // id is reassigned here so that a missing include is reported as i_offline_layout; without
      // it the message would still name blur_image, the last required id set.
      id = R.id.i_offline_layout;
      View iOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (iOfflineLayout == null) {
        break missingId;
      }
      // The field keeps this nested binding, not the include view, so the offline layout's
      // children are reached through it.
      OfflineLayoutBinding binding_iOfflineLayout = OfflineLayoutBinding.bind(iOfflineLayout);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast requires the root of whichever variant was inflated to be a ConstraintLayout.
      return new ActivityEmargerBinding((ConstraintLayout) rootView, blurImage, emargerListFragment,
          emargerSignFragment, fragmentContainer, guidelineEnd, binding_iOfflineLayout,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
