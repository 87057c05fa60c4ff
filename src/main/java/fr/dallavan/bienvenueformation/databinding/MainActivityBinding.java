/*
 * Binds the main_activity layout, resolving every child by ID. Only container, i_offline_layout
 * and tmp_background stop the bind when missing. blur_image, i_navbar, nav_bar_layout,
 * navigation_menu and navigation_menu_seance may end up null, as their @Nullable fields show. The
 * two included layouts are wrapped by passing the found view to NavBarBinding.bind and
 * OfflineLayoutBinding.bind, so their children are reached through nested binding objects. Callers
 * must null-check the optional fields before use.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import fr.dallavan.bienvenueformation.R;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the inflated layout has no blur_image view.
   */
  @Nullable
  public final ImageView blurImage;

  @NonNull
  public final FrameLayout container;

  /**
   * Nested binding for the included nav bar, or null when no i_navbar view is present.
   */
  @Nullable
  public final NavBarBinding iNavbar;

  /**
   * Always set, because bind fails when i_offline_layout is missing.
   */
  @NonNull
  public final OfflineLayoutBinding iOfflineLayout;

  @Nullable
  public final RelativeLayout navBarLayout;

  @Nullable
  public final BottomNavigationView navigationMenu;

  @Nullable
  public final BottomNavigationView navigationMenuSeance;

  @NonNull
  public final View tmpBackground;

  private MainActivityBinding(@NonNull ConstraintLayout rootView, @Nullable ImageView blurImage,
      @NonNull FrameLayout container, @Nullable NavBarBinding iNavbar,
      @NonNull OfflineLayoutBinding iOfflineLayout, @Nullable RelativeLayout navBarLayout,
      @Nullable BottomNavigationView navigationMenu,
      @Nullable BottomNavigationView navigationMenuSeance, @NonNull View tmpBackground) {
    this.rootView = rootView;
    this.blurImage = blurImage;
    this.container = container;
    this.iNavbar = iNavbar;
    this.iOfflineLayout = iOfflineLayout;
    this.navBarLayout = navBarLayout;
    this.navigationMenu = navigationMenu;
    this.navigationMenuSeance = navigationMenuSeance;
    this.tmpBackground = tmpBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Required views are checked in turn and the first missing one is reported by its ID;
    // the others may be absent from some layout variants.
    int id;
    missingId: {
      id = R.id.blur_image;
      // No null check follows, so a missing blur_image is stored as null instead of ending the
      // bind. The next line reassigns id before any break can report it.
      ImageView blurImage = ViewBindings.findChildViewById(rootView, id);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.i_navbar;
      View iNavbar = ViewBindings.findChildViewById(rootView, id);
      NavBarBinding iNavbarBinding;
      if (iNavbar != null) {
        // The included view is wrapped only when it is found; otherwise iNavbarBinding stays null.
        iNavbarBinding = NavBarBinding.bind(iNavbar);
      } else {
        iNavbarBinding = null;
      }

      id = R.id.i_offline_layout;
      View iOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (iOfflineLayout == null) {
        break missingId;
      }
      // Required, so the nested binding is built only after the null check above and never
      // receives null from here.
      OfflineLayoutBinding iOfflineLayoutBinding = OfflineLayoutBinding.bind(iOfflineLayout);

      id = R.id.nav_bar_layout;
      // These three lookups are optional like blur_image; id is reassigned for tmp_background
      // before its check, so an absent one is never named in the error.
      RelativeLayout navBarLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.navigation_menu;
      BottomNavigationView navigationMenu = ViewBindings.findChildViewById(rootView, id);

      id = R.id.navigation_menu_seance;
      BottomNavigationView navigationMenuSeance = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tmp_background;
      View tmpBackground = ViewBindings.findChildViewById(rootView, id);
      if (tmpBackground == null) {
        break missingId;
      }

      // Optional views are passed on as found, possibly null, while the required ones have passed
      // their checks. The root must be a ConstraintLayout.
      return new MainActivityBinding((ConstraintLayout) rootView, blurImage, container,
          iNavbarBinding, iOfflineLayoutBinding, navBarLayout, navigationMenu, navigationMenuSeance,
          tmpBackground);
    }
    // Only container, i_offline_layout or tmp_background can be named here, since id holds one of
    // them at every break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
