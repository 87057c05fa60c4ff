/*
 * Gives typed access to three fragment container views and a nested layout inside one root layout.
 * bind resolves all four by id in a fixed order and throws NullPointerException on the first one
 * that is absent. The inflate methods only create the views and then call bind.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class DayFragmentTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds only the container; any fragment it hosts is not tracked here.
   */
  @NonNull
  public final FragmentContainerView fContentPageFragment;

  @NonNull
  public final FragmentContainerView fDayInfo;

  /**
   * Uses the same id as the header container in DayFragmentBinding. Each lookup searches only its
   * own root, so the two do not clash.
   */
  @NonNull
  public final FragmentContainerView fHeader;

  @NonNull
  public final ConstraintLayout main;

  private DayFragmentTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fContentPageFragment,
      @NonNull FragmentContainerView fDayInfo, @NonNull FragmentContainerView fHeader,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.fContentPageFragment = fContentPageFragment;
    this.fDayInfo = fDayInfo;
    this.fHeader = fHeader;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayFragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params here. With attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.day_fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayFragmentTabBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after the block name the exact view that was
    // missing.
    missingId: {
      id = R.id.f_content_page_fragment;
      FragmentContainerView fContentPageFragment = ViewBindings.findChildViewById(rootView, id);
      if (fContentPageFragment == null) {
        break missingId;
      }

      id = R.id.f_day_info;
      FragmentContainerView fDayInfo = ViewBindings.findChildViewById(rootView, id);
      if (fDayInfo == null) {
        break missingId;
      }

      id = R.id.f_header;
      FragmentContainerView fHeader = ViewBindings.findChildViewById(rootView, id);
      if (fHeader == null) {
        break missingId;
      }

      // Matches only a descendant, never the root itself, because the lookup searches children of
      // the root.
      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // The root cast runs last and throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new DayFragmentTabBinding((ConstraintLayout) rootView, fContentPageFragment, fDayInfo,
          fHeader, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only the day info container is missing, the message ends in "id/f_day_info".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
