/*
 * Binds the six required views of the dialog_manager_password_delete layout: a confirm button, a
 * code field inside its TextInputLayout, a progress bar, an AppCompatButton and a text view.
 * inflate builds the tree unattached and passes the root to bind. bind checks each id in declared
 * order and throws at the first missing one, so a binding never holds a null field.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.dallavan.bienvenueformation.R;

public final class DialogManagerPasswordDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bConfirm;

  /**
   * This layout names its input wrapper code_input_layout, while the login code dialogs use
   * tl_code for the same TextInputLayout type.
   */
  @NonNull
  public final TextInputLayout codeInputLayout;

  @NonNull
  public final TextInputEditText eCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton resendCode;

  @NonNull
  public final TextView tPasswordExplication;

  private DialogManagerPasswordDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bConfirm, @NonNull TextInputLayout codeInputLayout,
      @NonNull TextInputEditText eCode, @NonNull ProgressBar progressBar,
      @NonNull AppCompatButton resendCode, @NonNull TextView tPasswordExplication) {
    this.rootView = rootView;
    this.bConfirm = bConfirm;
    this.codeInputLayout = codeInputLayout;
    this.eCode = eCode;
    this.progressBar = progressBar;
    this.resendCode = resendCode;
    this.tPasswordExplication = tPasswordExplication;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManagerPasswordDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManagerPasswordDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind needs. attachToParent set to
    // true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_manager_password_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManagerPasswordDeleteBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.b_confirm;
      Button bConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bConfirm == null) {
        break missingId;
      }

      id = R.id.code_input_layout;
      TextInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeInputLayout == null) {
        break missingId;
      }

      // Shares the e_code id constant with the login dialogs. The lookup is scoped to this root,
      // so those layouts do not interfere.
      id = R.id.e_code;
      TextInputEditText eCode = ViewBindings.findChildViewById(rootView, id);
      if (eCode == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Example: if the first four views exist and resend_code does not, the break leaves id at
      // R.id.resend_code and t_password_explication is never looked up.
      id = R.id.resend_code;
      AppCompatButton resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.t_password_explication;
      TextView tPasswordExplication = ViewBindings.findChildViewById(rootView, id);
      if (tPasswordExplication == null) {
        break missingId;
      }

      return new DialogManagerPasswordDeleteBinding((ConstraintLayout) rootView, bConfirm,
          codeInputLayout, eCode, progressBar, resendCode, tPasswordExplication);
    }
    // getResourceName expands the id into its full resource name. The message reports only the
    // first missing view, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
