/*
 * Binds the sign activity layout. `inflate` loads it and passes the root to `bind`, which requires
 * the offline include and the sign fragment container, wraps the include in a nested binding, and
 * returns a holder whose root is cast to LinearLayout.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class ActivitySignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OfflineLayoutBinding iOfflineLayout;

  @NonNull
  public final FragmentContainerView signFragment;

  private ActivitySignBinding(@NonNull LinearLayout rootView,
      @NonNull OfflineLayoutBinding iOfflineLayout,
      @NonNull FragmentContainerView signFragment) {
    this.rootView = rootView;
    this.iOfflineLayout = iOfflineLayout;
    this.signFragment = signFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; `attachToParent` true needs a non-null parent,
    // because `addView` is called on it.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Checked in this order, so when both views are absent the message names the offline
      // include.
      id = R.id.i_offline_layout;
      View iOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (iOfflineLayout == null) {
        break missingId;
      }
      OfflineLayoutBinding binding_iOfflineLayout = OfflineLayoutBinding.bind(iOfflineLayout);

      id = R.id.signFragment;
      FragmentContainerView signFragment = ViewBindings.findChildViewById(rootView, id);
      if (signFragment == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySignBinding((LinearLayout) rootView, binding_iOfflineLayout, signFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so every public field is non-null after
    // a successful `bind`.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
