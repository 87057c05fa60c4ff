/*
 * Gives typed access to the account_trainee_fragment layout, whose listed children are three
 * included sub-layouts and a LinearLayout. bind finds each include under the root and wraps it by
 * calling that layout's own binding class, then checks l_base. The first absent id aborts with a
 * NullPointerException that names it; otherwise the four results go to the private constructor.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class AccountTraineeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three fields of binding type hold nested bindings rather than views, so the included
   * layouts' children are reached through them.
   */
  @NonNull
  public final AccountHeaderBinding iAccountHeader;

  /**
   * Built by AccountSettingTraineeBinding.bind, so the included view must itself be a
   * ConstraintLayout holding every view that class requires.
   */
  @NonNull
  public final AccountSettingTraineeBinding iAccountSettingTrainee;

  @NonNull
  public final InfoTraineeLayoutBinding iInfoTraineeLayout;

  @NonNull
  public final LinearLayout lBase;

  private AccountTraineeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountHeaderBinding iAccountHeader,
      @NonNull AccountSettingTraineeBinding iAccountSettingTrainee,
      @NonNull InfoTraineeLayoutBinding iInfoTraineeLayout, @NonNull LinearLayout lBase) {
    this.rootView = rootView;
    this.iAccountHeader = iAccountHeader;
    this.iAccountSettingTrainee = iAccountSettingTrainee;
    this.iInfoTraineeLayout = iInfoTraineeLayout;
    this.lBase = lBase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountTraineeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountTraineeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below so root stays the
    // inflated layout, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.account_trainee_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountTraineeFragmentBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.i_account_header;
      View iAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (iAccountHeader == null) {
        break missingId;
      }
      AccountHeaderBinding binding_iAccountHeader = AccountHeaderBinding.bind(iAccountHeader);

      id = R.id.i_account_setting_trainee;
      View iAccountSettingTrainee = ViewBindings.findChildViewById(rootView, id);
      if (iAccountSettingTrainee == null) {
        break missingId;
      }
      // If the included setting layout lacks one of its views, this nested bind throws with the
      // inner id before l_base is even looked up.
      AccountSettingTraineeBinding binding_iAccountSettingTrainee = AccountSettingTraineeBinding.bind(iAccountSettingTrainee);

      id = R.id.i_info_trainee_layout;
      View iInfoTraineeLayout = ViewBindings.findChildViewById(rootView, id);
      if (iInfoTraineeLayout == null) {
        break missingId;
      }
      InfoTraineeLayoutBinding binding_iInfoTraineeLayout = InfoTraineeLayoutBinding.bind(iInfoTraineeLayout);

      id = R.id.l_base;
      LinearLayout lBase = ViewBindings.findChildViewById(rootView, id);
      if (lBase == null) {
        break missingId;
      }

      // The cast requires the fragment layout's root to be a ConstraintLayout.
      return new AccountTraineeFragmentBinding((ConstraintLayout) rootView, binding_iAccountHeader,
          binding_iAccountSettingTrainee, binding_iInfoTraineeLayout, lBase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
