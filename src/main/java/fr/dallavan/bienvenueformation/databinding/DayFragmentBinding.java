/*
 * Gives typed access to four required children of a layout that holds a pager, a fragment
 * container and two nested layouts. bind finds each child by id in order and throws
 * NullPointerException naming the first one that is absent. The inflate methods build the tree and
 * then delegate to bind.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import fr.dallavan.bienvenueformation.R;

public final class DayFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager dayPager;

  /**
   * Only the container view is held here; any fragment placed in it is not part of this binding.
   */
  @NonNull
  public final FragmentContainerView fHeader;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RelativeLayout mainContent;

  private DayFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager dayPager,
      @NonNull FragmentContainerView fHeader, @NonNull ConstraintLayout main,
      @NonNull RelativeLayout mainContent) {
    this.rootView = rootView;
    this.dayPager = dayPager;
    this.fHeader = fHeader;
    this.main = main;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.day_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break reports the view that was missing.
    missingId: {
      id = R.id.day_pager;
      ViewPager dayPager = ViewBindings.findChildViewById(rootView, id);
      if (dayPager == null) {
        break missingId;
      }

      id = R.id.f_header;
      FragmentContainerView fHeader = ViewBindings.findChildViewById(rootView, id);
      if (fHeader == null) {
        break missingId;
      }

      // The lookup searches only below the root, so a root that itself has the id main does not
      // satisfy this. A separate descendant with that id is required.
      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.main_content;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DayFragmentBinding((ConstraintLayout) rootView, dayPager, fHeader, main,
          mainContent);
    }
    // Full resource name of the missing id, for example ending in "id/day_pager" when the pager is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
