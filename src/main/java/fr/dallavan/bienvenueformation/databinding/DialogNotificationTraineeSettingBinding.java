/*
 * Gives typed access to the views of the dialog_notification_trainee_setting layout: two buttons,
 * a container, three switches and two text views. Both inflate methods end in bind, and
 * pre-inflated views can also be passed to bind directly. bind finds every required view before
 * the private constructor stores them. After construction the object keeps only these final
 * references, so every read of a field returns the same view instance.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import fr.dallavan.bienvenueformation.R;

public final class DialogNotificationTraineeSettingBinding implements ViewBinding {
  /**
   * Private so callers reach the top-level view only through getRoot, which returns it typed as
   * the layout's root container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is set once by the constructor and is never null, because bind refuses
   * to build an instance when any of them is absent.
   */
  @NonNull
  public final MaterialButton bCancel;

  @NonNull
  public final MaterialButton bConfirm;

  @NonNull
  public final LinearLayout lSetting;

  @NonNull
  public final SwitchMaterial notificationSettingAbs;

  @NonNull
  public final SwitchMaterial notificationSettingIncomingSection;

  @NonNull
  public final SwitchMaterial notificationSettingRemainingSignature;

  @NonNull
  public final TextView tHelp;

  @NonNull
  public final TextView tTitle;

  /**
   * Private so the only way to get an instance is through bind, which has already found each
   * argument under the root view.
   */
  private DialogNotificationTraineeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bCancel, @NonNull MaterialButton bConfirm,
      @NonNull LinearLayout lSetting, @NonNull SwitchMaterial notificationSettingAbs,
      @NonNull SwitchMaterial notificationSettingIncomingSection,
      @NonNull SwitchMaterial notificationSettingRemainingSignature, @NonNull TextView tHelp,
      @NonNull TextView tTitle) {
    this.rootView = rootView;
    this.bCancel = bCancel;
    this.bConfirm = bConfirm;
    this.lSetting = lSetting;
    this.notificationSettingAbs = notificationSettingAbs;
    this.notificationSettingIncomingSection = notificationSettingIncomingSection;
    this.notificationSettingRemainingSignature = notificationSettingRemainingSignature;
    this.tHelp = tHelp;
    this.tTitle = tTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogNotificationTraineeSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationTraineeSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and the
    // attach happens on the next line. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_notification_trainee_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the root's descendants for the eight ids in a fixed order. The first one not found
   * ends the search and is the one the exception names, even if later views are also absent.
   */
  @NonNull
  public static DialogNotificationTraineeSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.b_cancel;
      MaterialButton bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.b_confirm;
      MaterialButton bConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bConfirm == null) {
        break missingId;
      }

      id = R.id.l_setting;
      LinearLayout lSetting = ViewBindings.findChildViewById(rootView, id);
      if (lSetting == null) {
        break missingId;
      }

      id = R.id.notification_setting_abs;
      SwitchMaterial notificationSettingAbs = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingAbs == null) {
        break missingId;
      }

      id = R.id.notification_setting_incoming_section;
      SwitchMaterial notificationSettingIncomingSection = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingIncomingSection == null) {
        break missingId;
      }

      id = R.id.notification_setting_remaining_signature;
      SwitchMaterial notificationSettingRemainingSignature = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingRemainingSignature == null) {
        break missingId;
      }

      id = R.id.t_help;
      TextView tHelp = ViewBindings.findChildViewById(rootView, id);
      if (tHelp == null) {
        break missingId;
      }

      id = R.id.t_title;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even though every child was found.
      return new DialogNotificationTraineeSettingBinding((ConstraintLayout) rootView, bCancel,
          bConfirm, lSetting, notificationSettingAbs, notificationSettingIncomingSection,
          notificationSettingRemainingSignature, tHelp, tTitle);
    }
    // The message carries the full resource name, e.g. "fr.dallavan.bienvenueformation:id/b_cancel"
    // when the cancel button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
