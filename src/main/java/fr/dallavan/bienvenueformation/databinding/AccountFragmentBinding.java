/*
 * Binds the account_finalment layout by finding three included sub-layouts and wrapping each in
 * its own binding class instead of exposing plain views. Each include's root is found by ID and
 * immediately passed to the matching bind, so the outer object holds only fully bound children.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class AccountFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountSettingBinding accountSetting;

  /**
   * Nested binding for the header include; its views are reached as include6.bLogout and
   * include6.headerText.
   */
  @NonNull
  public final AccountHeaderBinding include6;

  @NonNull
  public final InfoLayoutBinding infoLayout;

  private AccountFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountSettingBinding accountSetting, @NonNull AccountHeaderBinding include6,
      @NonNull InfoLayoutBinding infoLayout) {
    this.rootView = rootView;
    this.accountSetting = accountSetting;
    this.include6 = include6;
    this.infoLayout = infoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.account_setting;
      // Looked up as a plain View because only the include's root is needed here; the nested bind
      // decides its concrete type.
      View accountSetting = ViewBindings.findChildViewById(rootView, id);
      if (accountSetting == null) {
        break missingId;
      }
      AccountSettingBinding binding_accountSetting = AccountSettingBinding.bind(accountSetting);

      id = R.id.include6;
      View include6 = ViewBindings.findChildViewById(rootView, id);
      if (include6 == null) {
        break missingId;
      }
      // AccountHeaderBinding.bind casts this view to ConstraintLayout. It throws its own
      // NullPointerException if b_logout or header_text is missing inside it, and this method's
      // labeled block does not intercept that error.
      AccountHeaderBinding binding_include6 = AccountHeaderBinding.bind(include6);

      id = R.id.info_layout;
      View infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }
      InfoLayoutBinding binding_infoLayout = InfoLayoutBinding.bind(infoLayout);

      return new AccountFragmentBinding((ConstraintLayout) rootView, binding_accountSetting,
          binding_include6, binding_infoLayout);
    }
    // Reached only when an include root itself is missing; id then holds account_setting, include6
    // or info_layout, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
