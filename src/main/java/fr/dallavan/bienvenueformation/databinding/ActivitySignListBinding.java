/*
 * Binds the sign list activity layout to typed fields. `inflate` loads the layout and delegates to
 * `bind`, which resolves five required children by id in a fixed sequence and wraps the offline
 * include in its own nested binding. If a child is absent, `bind` throws and names the first
 * missing id. Every field is non-null once `bind` returns, so callers can use them without checks.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class ActivitySignListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bReturn;

  @NonNull
  public final FragmentContainerView fContentPageFragment;

  @NonNull
  public final OfflineLayoutBinding iOfflineLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tSign;

  private ActivitySignListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bReturn,
      @NonNull FragmentContainerView fContentPageFragment,
      @NonNull OfflineLayoutBinding iOfflineLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView tSign) {
    this.rootView = rootView;
    this.bReturn = bReturn;
    this.fContentPageFragment = fContentPageFragment;
    this.iOfflineLayout = iOfflineLayout;
    this.progressBar = progressBar;
    this.tSign = tSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the parent's layout params while the
    // flag decides attachment; a null parent with `attachToParent` true fails at `addView`.
    View root = inflater.inflate(R.layout.activity_sign_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Each lookup sets `id` before searching, so a break leaves `id` on the missing view; if
      // `bReturn` and `tSign` are both absent, the message names `b_return`.
      id = R.id.b_return;
      ImageView bReturn = ViewBindings.findChildViewById(rootView, id);
      if (bReturn == null) {
        break missingId;
      }

      id = R.id.f_content_page_fragment;
      FragmentContainerView fContentPageFragment = ViewBindings.findChildViewById(rootView, id);
      if (fContentPageFragment == null) {
        break missingId;
      }

      id = R.id.i_offline_layout;
      View iOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (iOfflineLayout == null) {
        break missingId;
      }
      // Built only after the null check, giving callers the include's typed children instead of a
      // bare View.
      OfflineLayoutBinding binding_iOfflineLayout = OfflineLayoutBinding.bind(iOfflineLayout);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.t_sign;
      TextView tSign = ViewBindings.findChildViewById(rootView, id);
      if (tSign == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout.
      return new ActivitySignListBinding((ConstraintLayout) rootView, bReturn, fContentPageFragment,
          binding_iOfflineLayout, progressBar, tSign);
    }
    // Turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
