/*
 * Binds the manager_password_create layout: a ScrollView holding code, password and
 * password-confirmation fields, their TextInputLayout containers, a confirm button, a resend-code
 * button, a progress bar and two text views. inflate loads the layout and optionally adds it to a
 * parent. bind then resolves all eleven children by ID in a fixed order and, if any is missing,
 * throws with the first absent ID's name. Every field is required and final, so code using the
 * binding can read any of them without null checks.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.dallavan.bienvenueformation.R;

public final class ManagerPasswordCreateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button bConfirm;

  /**
   * The TextInputLayout containers are bound separately from the TextInputEditText fields, and
   * both levels are required.
   */
  @NonNull
  public final TextInputLayout codeInputLayout;

  @NonNull
  public final TextInputEditText eCode;

  @NonNull
  public final TextInputEditText ePassword;

  @NonNull
  public final TextInputEditText ePasswordConfirm;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextInputLayout passwordInputLayoutConfirm;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as AppCompatButton while bConfirm is a plain Button; the view under resend_code must be
   * an AppCompatButton or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton resendCode;

  @NonNull
  public final TextView tPasswordExplication;

  @NonNull
  public final TextView tPasswordExplicationP;

  private ManagerPasswordCreateBinding(@NonNull ScrollView rootView, @NonNull Button bConfirm,
      @NonNull TextInputLayout codeInputLayout, @NonNull TextInputEditText eCode,
      @NonNull TextInputEditText ePassword, @NonNull TextInputEditText ePasswordConfirm,
      @NonNull TextInputLayout passwordInputLayout,
      @NonNull TextInputLayout passwordInputLayoutConfirm, @NonNull ProgressBar progressBar,
      @NonNull AppCompatButton resendCode, @NonNull TextView tPasswordExplication,
      @NonNull TextView tPasswordExplicationP) {
    this.rootView = rootView;
    this.bConfirm = bConfirm;
    this.codeInputLayout = codeInputLayout;
    this.eCode = eCode;
    this.ePassword = ePassword;
    this.ePasswordConfirm = ePasswordConfirm;
    this.passwordInputLayout = passwordInputLayout;
    this.passwordInputLayoutConfirm = passwordInputLayoutConfirm;
    this.progressBar = progressBar;
    this.resendCode = resendCode;
    this.tPasswordExplication = tPasswordExplication;
    this.tPasswordExplicationP = tPasswordExplicationP;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagerPasswordCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManagerPasswordCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the parent must be non-null because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.manager_password_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagerPasswordCreateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.b_confirm;
      // The lookups follow the alphabetical order of the IDs, which fixes which missing view is
      // reported first.
      Button bConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bConfirm == null) {
        break missingId;
      }

      id = R.id.code_input_layout;
      TextInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (codeInputLayout == null) {
        break missingId;
      }

      id = R.id.e_code;
      // The text fields are typed as TextInputEditText, so a plain EditText under these IDs fails
      // the assignment.
      TextInputEditText eCode = ViewBindings.findChildViewById(rootView, id);
      if (eCode == null) {
        break missingId;
      }

      id = R.id.e_password;
      TextInputEditText ePassword = ViewBindings.findChildViewById(rootView, id);
      if (ePassword == null) {
        break missingId;
      }

      id = R.id.e_password_confirm;
      TextInputEditText ePasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ePasswordConfirm == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.password_input_layout_confirm;
      TextInputLayout passwordInputLayoutConfirm = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayoutConfirm == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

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

      id = R.id.t_password_explication_p;
      TextView tPasswordExplicationP = ViewBindings.findChildViewById(rootView, id);
      if (tPasswordExplicationP == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws even after all eleven children were
      // found.
      return new ManagerPasswordCreateBinding((ScrollView) rootView, bConfirm, codeInputLayout,
          eCode, ePassword, ePasswordConfirm, passwordInputLayout, passwordInputLayoutConfirm,
          progressBar, resendCode, tPasswordExplication, tPasswordExplicationP);
    }
    // For example, if both e_password and resend_code are missing, only e_password is named,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
