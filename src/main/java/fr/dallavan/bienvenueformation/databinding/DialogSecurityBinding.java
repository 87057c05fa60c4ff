/*
 * Binds the dialog_security layout: two switches, a constraint Group, a spinner and two text
 * views. Every path to an instance runs through bind, which requires all six children to exist
 * under the root. The Group is bound like any other child; this class does nothing with the views
 * it references.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import fr.dallavan.bienvenueformation.R;

/**
 * Holds only final references to one view tree; nothing here reads or changes the switch or
 * spinner state.
 */
public final class DialogSecurityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial allowFingerprint;

  @NonNull
  public final SwitchMaterial allowLock;

  /**
   * A ConstraintLayout helper found by id like the other children; this class only stores it.
   */
  @NonNull
  public final Group groupeTime;

  @NonNull
  public final AppCompatSpinner spinnerBarTime;

  @NonNull
  public final TextView tAllowLock;

  @NonNull
  public final TextView tInitPassword;

  /**
   * Private so instances come only from bind, after every child has been resolved.
   */
  private DialogSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial allowFingerprint, @NonNull SwitchMaterial allowLock,
      @NonNull Group groupeTime, @NonNull AppCompatSpinner spinnerBarTime,
      @NonNull TextView tAllowLock, @NonNull TextView tInitPassword) {
    this.rootView = rootView;
    this.allowFingerprint = allowFingerprint;
    this.allowLock = allowLock;
    this.groupeTime = groupeTime;
    this.spinnerBarTime = spinnerBarTime;
    this.tAllowLock = tAllowLock;
    this.tInitPassword = tInitPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent is honoured by the next step, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecurityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.allow_fingerprint;
      SwitchMaterial allowFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (allowFingerprint == null) {
        break missingId;
      }

      id = R.id.allow_lock;
      SwitchMaterial allowLock = ViewBindings.findChildViewById(rootView, id);
      if (allowLock == null) {
        break missingId;
      }

      id = R.id.groupe_time;
      Group groupeTime = ViewBindings.findChildViewById(rootView, id);
      if (groupeTime == null) {
        break missingId;
      }

      id = R.id.spinner_bar_time;
      AppCompatSpinner spinnerBarTime = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBarTime == null) {
        break missingId;
      }

      id = R.id.t_allow_lock;
      TextView tAllowLock = ViewBindings.findChildViewById(rootView, id);
      if (tAllowLock == null) {
        break missingId;
      }

      id = R.id.t_initPassword;
      TextView tInitPassword = ViewBindings.findChildViewById(rootView, id);
      if (tInitPassword == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a ConstraintLayout, after all six
      // lookups have passed.
      return new DialogSecurityBinding((ConstraintLayout) rootView, allowFingerprint, allowLock,
          groupeTime, spinnerBarTime, tAllowLock, tInitPassword);
    }
    // Turns the numeric id into its full resource name, e.g.
    // "fr.dallavan.bienvenueformation:id/groupe_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
