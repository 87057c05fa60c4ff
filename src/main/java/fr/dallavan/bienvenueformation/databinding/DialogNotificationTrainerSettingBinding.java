/*
 * Binds the dialog_notification_trainer_setting layout to typed fields: two buttons, a container,
 * a list, a progress bar and two text views. Inflating and binding both funnel into bind, which
 * fails fast when a view is absent and otherwise passes all seven children to the private
 * constructor. Instances hold only these final references.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.dallavan.bienvenueformation.R;

public final class DialogNotificationTrainerSettingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the layout's root container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bCancel;

  @NonNull
  public final MaterialButton bConfirm;

  @NonNull
  public final LinearLayout lSetting;

  /**
   * The list view is returned as found; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView notificationList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tHelp;

  @NonNull
  public final TextView tTitle;

  /**
   * Reachable only from bind, so every argument is known to be non-null.
   */
  private DialogNotificationTrainerSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bCancel, @NonNull MaterialButton bConfirm,
      @NonNull LinearLayout lSetting, @NonNull RecyclerView notificationList,
      @NonNull ProgressBar progressBar, @NonNull TextView tHelp, @NonNull TextView tTitle) {
    this.rootView = rootView;
    this.bCancel = bCancel;
    this.bConfirm = bConfirm;
    this.lSetting = lSetting;
    this.notificationList = notificationList;
    this.progressBar = progressBar;
    this.tHelp = tHelp;
    this.tTitle = tTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationTrainerSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationTrainerSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps attaching under this method's control; a null parent with
    // attachToParent true makes the next call throw.
    View root = inflater.inflate(R.layout.dialog_notification_trainer_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationTrainerSettingBinding bind(@NonNull View rootView) {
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

      id = R.id.notification_list;
      RecyclerView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // Casting the root fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new DialogNotificationTrainerSettingBinding((ConstraintLayout) rootView, bCancel,
          bConfirm, lSetting, notificationList, progressBar, tHelp, tTitle);
    }
    // Reports the full name, e.g. "fr.dallavan.bienvenueformation:id/notification_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
