/*
 * Binds the nine required views of the dialog_login_code layout. They include a code field with
 * its TextInputLayout, a ConstraintLayout Group, a CircularProgressIndicator, a ProgressBar, a
 * text view and three buttons of different classes. inflate creates the tree unattached and hands
 * the root to bind. bind checks the ids in a fixed order and throws at the first one not found, so
 * a returned binding never has a null field.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.dallavan.bienvenueformation.R;

public final class DialogLoginCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton here, while dialog_login binds the same b_cancel id as a plain Button.
   * The assignment in bind throws ClassCastException if this layout's view is of an unrelated
   * class.
   */
  @NonNull
  public final MaterialButton bCancel;

  @NonNull
  public final TextInputEditText eCode;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view it
   * references, so one call changes several views.
   */
  @NonNull
  public final Group gCode;

  @NonNull
  public final ImageButton okButton;

  @NonNull
  public final CircularProgressIndicator pCodeResend;

  @NonNull
  public final AppCompatButton pinCodeResend;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tInitPassword;

  @NonNull
  public final TextInputLayout tlCode;

  private DialogLoginCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bCancel, @NonNull TextInputEditText eCode, @NonNull Group gCode,
      @NonNull ImageButton okButton, @NonNull CircularProgressIndicator pCodeResend,
      @NonNull AppCompatButton pinCodeResend, @NonNull ProgressBar progressBar,
      @NonNull TextView tInitPassword, @NonNull TextInputLayout tlCode) {
    this.rootView = rootView;
    this.bCancel = bCancel;
    this.eCode = eCode;
    this.gCode = gCode;
    this.okButton = okButton;
    this.pCodeResend = pCodeResend;
    this.pinCodeResend = pinCodeResend;
    this.progressBar = progressBar;
    this.tInitPassword = tInitPassword;
    this.tlCode = tlCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's result the layout root, which bind casts to ConstraintLayout.
    // If inflate returned the parent instead, that cast would fail.
    View root = inflater.inflate(R.layout.dialog_login_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginCodeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.b_cancel;
      // Lookups run in the order the fields are declared. When several views are missing, the
      // exception reports the earliest one in this sequence.
      MaterialButton bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.e_code;
      TextInputEditText eCode = ViewBindings.findChildViewById(rootView, id);
      if (eCode == null) {
        break missingId;
      }

      id = R.id.g_code;
      Group gCode = ViewBindings.findChildViewById(rootView, id);
      if (gCode == null) {
        break missingId;
      }

      id = R.id.ok_button;
      ImageButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.p_code_resend;
      CircularProgressIndicator pCodeResend = ViewBindings.findChildViewById(rootView, id);
      if (pCodeResend == null) {
        break missingId;
      }

      id = R.id.pin_code_resend;
      AppCompatButton pinCodeResend = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeResend == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Example: if every earlier view is present but t_initPassword is absent, the break leaves
      // id at R.id.t_initPassword and tl_code is never checked.
      id = R.id.t_initPassword;
      TextView tInitPassword = ViewBindings.findChildViewById(rootView, id);
      if (tInitPassword == null) {
        break missingId;
      }

      id = R.id.tl_code;
      TextInputLayout tlCode = ViewBindings.findChildViewById(rootView, id);
      if (tlCode == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, so every public field matches its
      // NonNull annotation.
      return new DialogLoginCodeBinding((ConstraintLayout) rootView, bCancel, eCode, gCode,
          okButton, pCodeResend, pinCodeResend, progressBar, tInitPassword, tlCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
