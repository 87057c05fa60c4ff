/*
 * Gives typed access to the views of the account_setting_trainee layout. An instance comes either
 * from inflate, which builds the layout from a LayoutInflater and hands its root to bind, or from
 * bind called directly on an already inflated root. bind looks up each required child by id in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names that id. Only when every lookup succeeds does it call the private constructor, so every
 * public field of a returned instance refers to a view found in that root.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

/**
 * All fields are final and set once by the private constructor, which only bind calls, so an
 * instance cannot exist with any of its views unresolved.
 */
public final class AccountSettingTraineeBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and exposed through getRoot; it is typed as
   * ConstraintLayout because bind casts the root to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bConfidential;

  @NonNull
  public final ConstraintLayout bContact;

  @NonNull
  public final ConstraintLayout bForceSinchro;

  @NonNull
  public final ConstraintLayout bHelp;

  @NonNull
  public final ConstraintLayout bPassword;

  @NonNull
  public final ConstraintLayout bSettingNotification;

  @NonNull
  public final ConstraintLayout cCurrentVersion;

  @NonNull
  public final ConstraintLayout cLastConnection;

  @NonNull
  public final ConstraintLayout cLastSynchronisation;

  @NonNull
  public final ImageView confidentialImageView;

  @NonNull
  public final TextView confidentialTitle;

  /**
   * Holds a nested binding built from the included view found under i_debug_setting, not the raw
   * view, so the included layout's children are reached through this object.
   */
  @NonNull
  public final IncludeDebugSettingTraineeBinding iDebugSetting;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageViewContact;

  @NonNull
  public final ImageView imageViewForceSinchro;

  @NonNull
  public final ImageView imageViewHelp;

  @NonNull
  public final ImageView imageViewSettingNotification;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rDebugSetting;

  @NonNull
  public final TextView tCurrentVersionText;

  @NonNull
  public final TextView tCurrentVersionTitle;

  @NonNull
  public final TextView tHelpNotification;

  @NonNull
  public final TextView tHelpSettingTitle;

  @NonNull
  public final TextView tLastConnectionText;

  @NonNull
  public final TextView tLastConnectionTitle;

  @NonNull
  public final TextView tLastSynchronisationText;

  @NonNull
  public final TextView tLastSynchronisationTitle;

  @NonNull
  public final TextView tOtherSettingTitle;

  @NonNull
  public final TextView tSecuritySettingTitle;

  private AccountSettingTraineeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bConfidential, @NonNull ConstraintLayout bContact,
      @NonNull ConstraintLayout bForceSinchro, @NonNull ConstraintLayout bHelp,
      @NonNull ConstraintLayout bPassword, @NonNull ConstraintLayout bSettingNotification,
      @NonNull ConstraintLayout cCurrentVersion, @NonNull ConstraintLayout cLastConnection,
      @NonNull ConstraintLayout cLastSynchronisation, @NonNull ImageView confidentialImageView,
      @NonNull TextView confidentialTitle, @NonNull IncludeDebugSettingTraineeBinding iDebugSetting,
      @NonNull ImageView imageView6, @NonNull ImageView imageViewContact,
      @NonNull ImageView imageViewForceSinchro, @NonNull ImageView imageViewHelp,
      @NonNull ImageView imageViewSettingNotification, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rDebugSetting, @NonNull TextView tCurrentVersionText,
      @NonNull TextView tCurrentVersionTitle, @NonNull TextView tHelpNotification,
      @NonNull TextView tHelpSettingTitle, @NonNull TextView tLastConnectionText,
      @NonNull TextView tLastConnectionTitle, @NonNull TextView tLastSynchronisationText,
      @NonNull TextView tLastSynchronisationTitle, @NonNull TextView tOtherSettingTitle,
      @NonNull TextView tSecuritySettingTitle) {
    this.rootView = rootView;
    this.bConfidential = bConfidential;
    this.bContact = bContact;
    this.bForceSinchro = bForceSinchro;
    this.bHelp = bHelp;
    this.bPassword = bPassword;
    this.bSettingNotification = bSettingNotification;
    this.cCurrentVersion = cCurrentVersion;
    this.cLastConnection = cLastConnection;
    this.cLastSynchronisation = cLastSynchronisation;
    this.confidentialImageView = confidentialImageView;
    this.confidentialTitle = confidentialTitle;
    this.iDebugSetting = iDebugSetting;
    this.imageView6 = imageView6;
    this.imageViewContact = imageViewContact;
    this.imageViewForceSinchro = imageViewForceSinchro;
    this.imageViewHelp = imageViewHelp;
    this.imageViewSettingNotification = imageViewSettingNotification;
    this.progressBar = progressBar;
    this.rDebugSetting = rDebugSetting;
    this.tCurrentVersionText = tCurrentVersionText;
    this.tCurrentVersionTitle = tCurrentVersionTitle;
    this.tHelpNotification = tHelpNotification;
    this.tHelpSettingTitle = tHelpSettingTitle;
    this.tLastConnectionText = tLastConnectionText;
    this.tLastConnectionTitle = tLastConnectionTitle;
    this.tLastSynchronisationText = tLastSynchronisationText;
    this.tLastSynchronisationTitle = tLastSynchronisationTitle;
    this.tOtherSettingTitle = tOtherSettingTitle;
    this.tSecuritySettingTitle = tSecuritySettingTitle;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers need no cast
   * to use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSettingTraineeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are generated from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSettingTraineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent is still passed so the root's layout params
    // are generated for it, but the returned view stays the layout root instead of the parent,
    // which is what bind needs to search.
    View root = inflater.inflate(R.layout.account_setting_trainee, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static AccountSettingTraineeBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set for the error message.
    int id;
    // Lookups run in field order and the first null one wins: if both b_help and
    // t_help_notification are absent, only b_help is reported, because the break skips every later
    // lookup.
    missingId: {
      id = R.id.b_confidential;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no descendant has the id; the typed local assumes the found view really is a
      // ConstraintLayout.
      ConstraintLayout bConfidential = ViewBindings.findChildViewById(rootView, id);
      if (bConfidential == null) {
        break missingId;
      }

      id = R.id.b_contact;
      ConstraintLayout bContact = ViewBindings.findChildViewById(rootView, id);
      if (bContact == null) {
        break missingId;
      }

      id = R.id.b_force_sinchro;
      ConstraintLayout bForceSinchro = ViewBindings.findChildViewById(rootView, id);
      if (bForceSinchro == null) {
        break missingId;
      }

      id = R.id.b_help;
      ConstraintLayout bHelp = ViewBindings.findChildViewById(rootView, id);
      if (bHelp == null) {
        break missingId;
      }

      id = R.id.b_password;
      ConstraintLayout bPassword = ViewBindings.findChildViewById(rootView, id);
      if (bPassword == null) {
        break missingId;
      }

      id = R.id.b_setting_notification;
      ConstraintLayout bSettingNotification = ViewBindings.findChildViewById(rootView, id);
      if (bSettingNotification == null) {
        break missingId;
      }

      id = R.id.c_current_version;
      ConstraintLayout cCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (cCurrentVersion == null) {
        break missingId;
      }

      id = R.id.c_last_connection;
      ConstraintLayout cLastConnection = ViewBindings.findChildViewById(rootView, id);
      if (cLastConnection == null) {
        break missingId;
      }

      id = R.id.c_last_synchronisation;
      ConstraintLayout cLastSynchronisation = ViewBindings.findChildViewById(rootView, id);
      if (cLastSynchronisation == null) {
        break missingId;
      }

      id = R.id.confidential_imageView;
      ImageView confidentialImageView = ViewBindings.findChildViewById(rootView, id);
      if (confidentialImageView == null) {
        break missingId;
      }

      id = R.id.confidential_title;
      TextView confidentialTitle = ViewBindings.findChildViewById(rootView, id);
      if (confidentialTitle == null) {
        break missingId;
      }

      id = R.id.i_debug_setting;
      // Taken as a plain View because it is the root of an included layout; the null check comes
      // before the nested bind so a missing include is reported under i_debug_setting.
      View iDebugSetting = ViewBindings.findChildViewById(rootView, id);
      if (iDebugSetting == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining ids in this method are checked, so any
      // exception it raises surfaces ahead of later lookups here.
      IncludeDebugSettingTraineeBinding binding_iDebugSetting = IncludeDebugSettingTraineeBinding.bind(iDebugSetting);

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView_contact;
      ImageView imageViewContact = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContact == null) {
        break missingId;
      }

      id = R.id.imageView_force_sinchro;
      ImageView imageViewForceSinchro = ViewBindings.findChildViewById(rootView, id);
      if (imageViewForceSinchro == null) {
        break missingId;
      }

      id = R.id.imageView_help;
      ImageView imageViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHelp == null) {
        break missingId;
      }

      id = R.id.imageView_setting_notification;
      ImageView imageViewSettingNotification = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSettingNotification == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.r_debug_setting;
      RelativeLayout rDebugSetting = ViewBindings.findChildViewById(rootView, id);
      if (rDebugSetting == null) {
        break missingId;
      }

      id = R.id.t_current_version_text;
      TextView tCurrentVersionText = ViewBindings.findChildViewById(rootView, id);
      if (tCurrentVersionText == null) {
        break missingId;
      }

      id = R.id.t_current_version_title;
      TextView tCurrentVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tCurrentVersionTitle == null) {
        break missingId;
      }

      id = R.id.t_help_notification;
      TextView tHelpNotification = ViewBindings.findChildViewById(rootView, id);
      if (tHelpNotification == null) {
        break missingId;
      }

      id = R.id.t_help_setting_title;
      TextView tHelpSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tHelpSettingTitle == null) {
        break missingId;
      }

      id = R.id.t_last_connection_text;
      TextView tLastConnectionText = ViewBindings.findChildViewById(rootView, id);
      if (tLastConnectionText == null) {
        break missingId;
      }

      id = R.id.t_last_connection_title;
      TextView tLastConnectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tLastConnectionTitle == null) {
        break missingId;
      }

      id = R.id.t_last_synchronisation_text;
      TextView tLastSynchronisationText = ViewBindings.findChildViewById(rootView, id);
      if (tLastSynchronisationText == null) {
        break missingId;
      }

      id = R.id.t_last_synchronisation_title;
      TextView tLastSynchronisationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tLastSynchronisationTitle == null) {
        break missingId;
      }

      id = R.id.t_other_setting_title;
      TextView tOtherSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tOtherSettingTitle == null) {
        break missingId;
      }

      id = R.id.t_security_setting_title;
      TextView tSecuritySettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tSecuritySettingTitle == null) {
        break missingId;
      }

      // Reached only when no break fired; the cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise, even though every child lookup
      // has already passed.
      return new AccountSettingTraineeBinding((ConstraintLayout) rootView, bConfidential, bContact,
          bForceSinchro, bHelp, bPassword, bSettingNotification, cCurrentVersion, cLastConnection,
          cLastSynchronisation, confidentialImageView, confidentialTitle, binding_iDebugSetting,
          imageView6, imageViewContact, imageViewForceSinchro, imageViewHelp,
          imageViewSettingNotification, progressBar, rDebugSetting, tCurrentVersionText,
          tCurrentVersionTitle, tHelpNotification, tHelpSettingTitle, tLastConnectionText,
          tLastConnectionTitle, tLastSynchronisationText, tLastSynchronisationTitle,
          tOtherSettingTitle, tSecuritySettingTitle);
    }
    // Converts the numeric id left by the failed lookup into its full resource name in
    // package:type/entry form, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
