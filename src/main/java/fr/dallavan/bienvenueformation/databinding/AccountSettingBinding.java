/*
 * Binds the views of the account_setting layout to typed, non-null fields so callers can reach
 * each widget without their own lookups. Callers get an instance from either inflate overload,
 * which inflates the layout and hands its root to bind, or call bind directly on a view already
 * inflated from that layout. bind looks up every required child by id in a fixed order, stops at
 * the first one absent and throws with that id's resource name. Only when all are found does it
 * run the private constructor. After that the fields never change, and getRoot returns the same
 * root that was passed to bind.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import fr.dallavan.bienvenueformation.R;

/**
 * Implements ViewBinding, so code written against that interface can call getRoot without knowing
 * which layout this is.
 */
public final class AccountSettingBinding implements ViewBinding {
  /**
   * Holds the view given to bind, already cast to ConstraintLayout there; private and reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared type fixes the cast done in bind: a view with this id that is not a
   * SwitchMaterial fails with ClassCastException at the lookup, not here.
   */
  @NonNull
  public final SwitchMaterial allowSms;

  @NonNull
  public final Button bAbout;

  @NonNull
  public final ConstraintLayout bContact;

  @NonNull
  public final ConstraintLayout bExport;

  @NonNull
  public final ConstraintLayout bHelp;

  @NonNull
  public final ConstraintLayout bNotificationSetting;

  @NonNull
  public final ConstraintLayout bPassword;

  @NonNull
  public final ConstraintLayout bPdfDownloadAttendance;

  @NonNull
  public final ConstraintLayout bPdfDownloadSurvey;

  @NonNull
  public final ConstraintLayout bQr;

  @NonNull
  public final ConstraintLayout bSecurity;

  @NonNull
  public final LinearLayout baseLl;

  @NonNull
  public final ConstraintLayout cAllowSms;

  @NonNull
  public final ConstraintLayout cLastConnection;

  @NonNull
  public final ImageView exportImageView;

  @NonNull
  public final TextView exportTitle;

  /**
   * Holds a nested binding built from the included view rather than the view itself, so callers
   * reach the included layout's own members through it.
   */
  @NonNull
  public final IncludeDebugSettingBinding iDebugSetting;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9Attendance;

  @NonNull
  public final ImageView imageView9Survey;

  @NonNull
  public final ImageView imageViewContact;

  @NonNull
  public final ImageView imageViewHelp;

  @NonNull
  public final ImageView imageViewNsetting;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rDebugSetting;

  /**
   * Typed as plain View, so the lookup in bind accepts whatever widget carries this id; the same
   * holds for space3 and space4.
   */
  @NonNull
  public final View space2;

  @NonNull
  public final View space3;

  @NonNull
  public final View space4;

  @NonNull
  public final TextView tAccountSettingTitle;

  @NonNull
  public final TextView tAllowSmsHelp;

  @NonNull
  public final TextView tAllowSmsTitle;

  @NonNull
  public final TextView tDocSettingTitle;

  @NonNull
  public final TextView tHelpSettingTitle;

  @NonNull
  public final TextView tLastConnectionText;

  @NonNull
  public final TextView tLastConnectionTitle;

  @NonNull
  public final TextView tSecuritySettingTitle;

  @NonNull
  public final TextView tSettingNotifiationHelp;

  @NonNull
  public final TextView textView4;

  private AccountSettingBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchMaterial allowSms,
      @NonNull Button bAbout, @NonNull ConstraintLayout bContact, @NonNull ConstraintLayout bExport,
      @NonNull ConstraintLayout bHelp, @NonNull ConstraintLayout bNotificationSetting,
      @NonNull ConstraintLayout bPassword, @NonNull ConstraintLayout bPdfDownloadAttendance,
      @NonNull ConstraintLayout bPdfDownloadSurvey, @NonNull ConstraintLayout bQr,
      @NonNull ConstraintLayout bSecurity, @NonNull LinearLayout baseLl,
      @NonNull ConstraintLayout cAllowSms, @NonNull ConstraintLayout cLastConnection,
      @NonNull ImageView exportImageView, @NonNull TextView exportTitle,
      @NonNull IncludeDebugSettingBinding iDebugSetting, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ImageView imageView9Attendance, @NonNull ImageView imageView9Survey,
      @NonNull ImageView imageViewContact, @NonNull ImageView imageViewHelp,
      @NonNull ImageView imageViewNsetting, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rDebugSetting, @NonNull View space2, @NonNull View space3,
      @NonNull View space4, @NonNull TextView tAccountSettingTitle,
      @NonNull TextView tAllowSmsHelp, @NonNull TextView tAllowSmsTitle,
      @NonNull TextView tDocSettingTitle, @NonNull TextView tHelpSettingTitle,
      @NonNull TextView tLastConnectionText, @NonNull TextView tLastConnectionTitle,
      @NonNull TextView tSecuritySettingTitle, @NonNull TextView tSettingNotifiationHelp,
      @NonNull TextView textView4) {
    // Many parameters share a type, such as the ConstraintLayout, ImageView and TextView groups,
    // so a swapped argument in bind would still compile but point a field at the wrong widget;
    // adding a view means changing the field, this parameter list, this assignment and the call in
    // bind together.
    this.rootView = rootView;
    this.allowSms = allowSms;
    this.bAbout = bAbout;
    this.bContact = bContact;
    this.bExport = bExport;
    this.bHelp = bHelp;
    this.bNotificationSetting = bNotificationSetting;
    this.bPassword = bPassword;
    this.bPdfDownloadAttendance = bPdfDownloadAttendance;
    this.bPdfDownloadSurvey = bPdfDownloadSurvey;
    this.bQr = bQr;
    this.bSecurity = bSecurity;
    this.baseLl = baseLl;
    this.cAllowSms = cAllowSms;
    this.cLastConnection = cLastConnection;
    this.exportImageView = exportImageView;
    this.exportTitle = exportTitle;
    this.iDebugSetting = iDebugSetting;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9Attendance = imageView9Attendance;
    this.imageView9Survey = imageView9Survey;
    this.imageViewContact = imageViewContact;
    this.imageViewHelp = imageViewHelp;
    this.imageViewNsetting = imageViewNsetting;
    this.progressBar = progressBar;
    this.rDebugSetting = rDebugSetting;
    this.space2 = space2;
    this.space3 = space3;
    this.space4 = space4;
    this.tAccountSettingTitle = tAccountSettingTitle;
    this.tAllowSmsHelp = tAllowSmsHelp;
    this.tAllowSmsTitle = tAllowSmsTitle;
    this.tDocSettingTitle = tDocSettingTitle;
    this.tHelpSettingTitle = tHelpSettingTitle;
    this.tLastConnectionText = tLastConnectionText;
    this.tLastConnectionTitle = tLastConnectionTitle;
    this.tSecuritySettingTitle = tSecuritySettingTitle;
    this.tSettingNotifiationHelp = tSettingNotifiationHelp;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact object handed to bind, so its identity matches the root added to a parent
    // by inflate.
    return rootView;
  }

  @NonNull
  public static AccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; without a parent, LayoutInflater builds no layout
    // params for the root, so the caller sets its sizing when placing the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because inflating with attach true returns the parent instead of
    // the layout's root; the parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.account_setting, parent, false);
    // With attachToParent true the parent must be non-null, since the root is added to it directly
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so if a required view is missing the exception comes after
    // the root is already attached to the parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. Returns a complete binding or throws,
   * never a partial one.
   */
  @NonNull
  public static AccountSettingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block gives one exit for every failure: each break jumps past the block with id
    // still holding the id that was not found. The return at its end is the only way out when all
    // lookups succeed.
    missingId: {
      // Assigned before each lookup so that a break carries the failing id. Lookups run in this
      // order, so if both b_about and space2 were absent, the message would name b_about.
      id = R.id.allow_sms;
      // ViewBindings.findChildViewById searches the views beneath rootView and returns null when
      // none has the id; the assignment's declared type performs the cast.
      SwitchMaterial allowSms = ViewBindings.findChildViewById(rootView, id);
      if (allowSms == null) {
        break missingId;
      }

      id = R.id.b_about;
      Button bAbout = ViewBindings.findChildViewById(rootView, id);
      if (bAbout == null) {
        break missingId;
      }

      id = R.id.b_contact;
      ConstraintLayout bContact = ViewBindings.findChildViewById(rootView, id);
      if (bContact == null) {
        break missingId;
      }

      id = R.id.b_export;
      ConstraintLayout bExport = ViewBindings.findChildViewById(rootView, id);
      if (bExport == null) {
        break missingId;
      }

      id = R.id.b_help;
      ConstraintLayout bHelp = ViewBindings.findChildViewById(rootView, id);
      if (bHelp == null) {
        break missingId;
      }

      id = R.id.b_notification_setting;
      ConstraintLayout bNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (bNotificationSetting == null) {
        break missingId;
      }

      id = R.id.b_password;
      ConstraintLayout bPassword = ViewBindings.findChildViewById(rootView, id);
      if (bPassword == null) {
        break missingId;
      }

      id = R.id.b_pdf_download_attendance;
      ConstraintLayout bPdfDownloadAttendance = ViewBindings.findChildViewById(rootView, id);
      if (bPdfDownloadAttendance == null) {
        break missingId;
      }

      id = R.id.b_pdf_download_survey;
      ConstraintLayout bPdfDownloadSurvey = ViewBindings.findChildViewById(rootView, id);
      if (bPdfDownloadSurvey == null) {
        break missingId;
      }

      id = R.id.b_qr;
      ConstraintLayout bQr = ViewBindings.findChildViewById(rootView, id);
      if (bQr == null) {
        break missingId;
      }

      id = R.id.b_security;
      ConstraintLayout bSecurity = ViewBindings.findChildViewById(rootView, id);
      if (bSecurity == null) {
        break missingId;
      }

      id = R.id.base_ll;
      LinearLayout baseLl = ViewBindings.findChildViewById(rootView, id);
      if (baseLl == null) {
        break missingId;
      }

      id = R.id.c_allow_sms;
      ConstraintLayout cAllowSms = ViewBindings.findChildViewById(rootView, id);
      if (cAllowSms == null) {
        break missingId;
      }

      id = R.id.c_last_connection;
      ConstraintLayout cLastConnection = ViewBindings.findChildViewById(rootView, id);
      if (cLastConnection == null) {
        break missingId;
      }

      id = R.id.export_imageView;
      ImageView exportImageView = ViewBindings.findChildViewById(rootView, id);
      if (exportImageView == null) {
        break missingId;
      }

      id = R.id.export_title;
      TextView exportTitle = ViewBindings.findChildViewById(rootView, id);
      if (exportTitle == null) {
        break missingId;
      }

      // Looked up as a plain View first, since only its presence is checked before it is wrapped.
      id = R.id.i_debug_setting;
      View iDebugSetting = ViewBindings.findChildViewById(rootView, id);
      if (iDebugSetting == null) {
        break missingId;
      }
      // Wraps the included view in its own binding before the remaining lookups run; the
      // constructor receives this binding, not the raw view.
      IncludeDebugSettingBinding binding_iDebugSetting = IncludeDebugSettingBinding.bind(iDebugSetting);

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9_attendance;
      ImageView imageView9Attendance = ViewBindings.findChildViewById(rootView, id);
      if (imageView9Attendance == null) {
        break missingId;
      }

      id = R.id.imageView9_survey;
      ImageView imageView9Survey = ViewBindings.findChildViewById(rootView, id);
      if (imageView9Survey == null) {
        break missingId;
      }

      id = R.id.imageView_contact;
      ImageView imageViewContact = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContact == null) {
        break missingId;
      }

      id = R.id.imageView_help;
      ImageView imageViewHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHelp == null) {
        break missingId;
      }

      id = R.id.imageView_nsetting;
      ImageView imageViewNsetting = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNsetting == null) {
        break missingId;
      }

      // The progress bar is required like every other view: its absence aborts the whole bind.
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

      // Matched only by id, with no type check beyond View, so these three lookups fail only when
      // the id is absent.
      id = R.id.space2;
      View space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space3;
      View space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space4;
      View space4 = ViewBindings.findChildViewById(rootView, id);
      if (space4 == null) {
        break missingId;
      }

      id = R.id.t_account_setting_title;
      TextView tAccountSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tAccountSettingTitle == null) {
        break missingId;
      }

      id = R.id.t_allow_sms_help;
      TextView tAllowSmsHelp = ViewBindings.findChildViewById(rootView, id);
      if (tAllowSmsHelp == null) {
        break missingId;
      }

      id = R.id.t_allow_sms_title;
      TextView tAllowSmsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tAllowSmsTitle == null) {
        break missingId;
      }

      id = R.id.t_doc_setting_title;
      TextView tDocSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tDocSettingTitle == null) {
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

      id = R.id.t_security_setting_title;
      TextView tSecuritySettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tSecuritySettingTitle == null) {
        break missingId;
      }

      // The id is kept exactly as the field name spells it, so a rename in the layout must be
      // matched here and in the field.
      id = R.id.t_setting_notifiation_help;
      TextView tSettingNotifiationHelp = ViewBindings.findChildViewById(rootView, id);
      if (tSettingNotifiationHelp == null) {
        break missingId;
      }

      // The last required lookup; getting past it means every earlier one found its view.
      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Casts rootView only after all lookups succeed, so a root that is not a ConstraintLayout
      // raises ClassCastException rather than the missing-view exception, even when children are
      // also absent.
      return new AccountSettingBinding((ConstraintLayout) rootView, allowSms, bAbout, bContact,
          bExport, bHelp, bNotificationSetting, bPassword, bPdfDownloadAttendance,
          bPdfDownloadSurvey, bQr, bSecurity, baseLl, cAllowSms, cLastConnection, exportImageView,
          exportTitle, binding_iDebugSetting, imageView6, imageView7, imageView8,
          imageView9Attendance, imageView9Survey, imageViewContact, imageViewHelp, imageViewNsetting,
          progressBar, rDebugSetting, space2, space3, space4, tAccountSettingTitle, tAllowSmsHelp,
          tAllowSmsTitle, tDocSettingTitle, tHelpSettingTitle, tLastConnectionText,
          tLastConnectionTitle, tSecuritySettingTitle, tSettingNotifiationHelp, textView4);
    }
    // Turns the numeric id left by the break into its resource name, in package:type/entry form,
    // for example one ending in id/b_about when that lookup failed, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the method's @NonNull result and stops callers
    // from ever holding a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
