/*
 * Binds the main_trainee_activity layout to typed fields for its frame container, included offline
 * layout, main LinearLayout, two bottom navigation menus and progress bar. Unlike
 * MainActivityBinding, every child here is required, so a successful bind leaves no null fields.
 * inflate loads the layout and optionally attaches it; bind then looks up each child by ID in a
 * fixed order and throws with the resource name of the first one missing. The included offline
 * layout is wrapped in its own OfflineLayoutBinding, so its children are reached through that
 * nested object.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import fr.dallavan.bienvenueformation.R;

public final class MainTraineeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Nested binding built from the view found under i_offline_layout.
   */
  @NonNull
  public final OfflineLayoutBinding iOfflineLayout;

  @NonNull
  public final LinearLayout mainViewLayout;

  /**
   * navigationMenu and navigationMenuSeance are both required here, while the matching fields in
   * MainActivityBinding may be null.
   */
  @NonNull
  public final BottomNavigationView navigationMenu;

  @NonNull
  public final BottomNavigationView navigationMenuSeance;

  @NonNull
  public final ProgressBar progressBar;

  private MainTraineeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull OfflineLayoutBinding iOfflineLayout,
      @NonNull LinearLayout mainViewLayout, @NonNull BottomNavigationView navigationMenu,
      @NonNull BottomNavigationView navigationMenuSeance, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.iOfflineLayout = iOfflineLayout;
    this.mainViewLayout = mainViewLayout;
    this.navigationMenu = navigationMenu;
    this.navigationMenuSeance = navigationMenuSeance;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTraineeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTraineeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at this point; attaching happens below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_trainee_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTraineeActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The include's root is fetched as a plain View and wrapped only after the null check, so
      // OfflineLayoutBinding.bind never receives null from here.
      id = R.id.i_offline_layout;
      View iOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (iOfflineLayout == null) {
        break missingId;
      }
      OfflineLayoutBinding iOfflineLayoutBinding = OfflineLayoutBinding.bind(iOfflineLayout);

      // This ID is written in camel case, unlike the underscore IDs around it; R.id names must
      // match the layout exactly, or this lookup returns null.
      id = R.id.mainViewLayout;
      LinearLayout mainViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainViewLayout == null) {
        break missingId;
      }

      id = R.id.navigation_menu;
      BottomNavigationView navigationMenu = ViewBindings.findChildViewById(rootView, id);
      if (navigationMenu == null) {
        break missingId;
      }

      id = R.id.navigation_menu_seance;
      BottomNavigationView navigationMenuSeance = ViewBindings.findChildViewById(rootView, id);
      if (navigationMenuSeance == null) {
        break missingId;
      }

      // progress_bar is checked last, so it is reported only when every earlier view was found.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout to match getRoot.
      return new MainTraineeActivityBinding((ConstraintLayout) rootView, container,
          iOfflineLayoutBinding, mainViewLayout, navigationMenu, navigationMenuSeance,
          progressBar);
    }
    // For example, a layout lacking navigation_menu fails here with that name, and
    // navigation_menu_seance and progress_bar are never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
