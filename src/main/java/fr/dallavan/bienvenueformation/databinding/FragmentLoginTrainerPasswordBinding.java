/*
 * Binds the views of the fragment_login_trainer_password layout to final fields, including an
 * email and a password TextInputEditText, each with its TextInputLayout. inflate builds the tree
 * from that layout and hands it to bind. bind resolves fourteen child IDs in order, wraps the
 * included bottom section in its own IncludeLoginBottomTrainerBinding, and on success calls the
 * private constructor. The first missing ID ends the lookups and raises a NullPointerException
 * that names it. The finished object holds no state beyond these references.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.dallavan.bienvenueformation.R;

public final class FragmentLoginTrainerPasswordBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It must be a ConstraintLayout because bind casts
   * the incoming view to that type when building the instance.
   */
  private final ConstraintLayout rootView;

  public final ImageView bBack;

  public final ImageButton bOptionLogin;

  public final ConstraintLayout cMain;

  public final TextInputEditText eMail;

  public final TextInputEditText ePassword;

  public final Guideline guidelineEnd;

  public final Guideline guidelineLeft;

  public final Guideline guidelineRight;

  /**
   * Holds the binding of the included layout rather than its root view. Children of the included
   * section are accessed through it.
   */
  public final IncludeLoginBottomTrainerBinding includeLoginBottomTrainer;

  public final ImageButton okButton;

  public final ProgressBar progressBar;

  public final TextView textTitleLogin;

  public final TextInputLayout tiMail;

  public final TextInputLayout tiPassword;

  /**
   * Only bind calls this, after confirming each argument is non-null. Argument order must match
   * the order bind passes the found views.
   */
  private FragmentLoginTrainerPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bBack, @NonNull ImageButton bOptionLogin,
      @NonNull ConstraintLayout cMain, @NonNull TextInputEditText eMail,
      @NonNull TextInputEditText ePassword, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull IncludeLoginBottomTrainerBinding includeLoginBottomTrainer,
      @NonNull ImageButton okButton, @NonNull ProgressBar progressBar,
      @NonNull TextView textTitleLogin, @NonNull TextInputLayout tiMail,
      @NonNull TextInputLayout tiPassword) {
    this.rootView = rootView;
    this.bBack = bBack;
    this.bOptionLogin = bOptionLogin;
    this.cMain = cMain;
    this.eMail = eMail;
    this.ePassword = ePassword;
    this.guidelineEnd = guidelineEnd;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.includeLoginBottomTrainer = includeLoginBottomTrainer;
    this.okButton = okButton;
    this.progressBar = progressBar;
    this.textTitleLogin = textTitleLogin;
    this.tiMail = tiMail;
    this.tiPassword = tiPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginTrainerPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginTrainerPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout root itself, while
    // parent, if given, still shapes its layout params. Attaching happens on the next lines
    // instead.
    View root = inflater.inflate(R.layout.fragment_login_trainer_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent true and a null parent, addView above throws NullPointerException before
    // bind is reached.
    return bind(root);
  }

  /**
   * Each call performs a full set of lookups and returns a fresh instance. Callers that need the
   * views repeatedly should keep the returned binding.
   */
  @NonNull
  public static FragmentLoginTrainerPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.b_back;
      ImageView bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.b_option_login;
      ImageButton bOptionLogin = ViewBindings.findChildViewById(rootView, id);
      if (bOptionLogin == null) {
        break missingId;
      }

      id = R.id.c_main;
      ConstraintLayout cMain = ViewBindings.findChildViewById(rootView, id);
      if (cMain == null) {
        break missingId;
      }

      id = R.id.e_mail;
      TextInputEditText eMail = ViewBindings.findChildViewById(rootView, id);
      if (eMail == null) {
        break missingId;
      }

      id = R.id.e_password;
      TextInputEditText ePassword = ViewBindings.findChildViewById(rootView, id);
      if (ePassword == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.include_login_bottom_trainer;
      View includeLoginBottomTrainer = ViewBindings.findChildViewById(rootView, id);
      if (includeLoginBottomTrainer == null) {
        break missingId;
      }
      // Built as soon as its root is found. A failure inside this nested bind surfaces from
      // IncludeLoginBottomTrainerBinding, not from the error path below.
      IncludeLoginBottomTrainerBinding binding_includeLoginBottomTrainer = IncludeLoginBottomTrainerBinding.bind(includeLoginBottomTrainer);

      id = R.id.ok_button;
      ImageButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_title_login;
      TextView textTitleLogin = ViewBindings.findChildViewById(rootView, id);
      if (textTitleLogin == null) {
        break missingId;
      }

      id = R.id.ti_mail;
      TextInputLayout tiMail = ViewBindings.findChildViewById(rootView, id);
      if (tiMail == null) {
        break missingId;
      }

      // Last lookup. If every view except ti_password is present, the message names only
      // ti_password.
      id = R.id.ti_password;
      TextInputLayout tiPassword = ViewBindings.findChildViewById(rootView, id);
      if (tiPassword == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The ConstraintLayout cast of rootView is
      // the final check.
      return new FragmentLoginTrainerPasswordBinding((ConstraintLayout) rootView, bBack,
          bOptionLogin, cMain, eMail, ePassword, guidelineEnd, guidelineLeft, guidelineRight,
          binding_includeLoginBottomTrainer, okButton, progressBar, textTitleLogin, tiMail,
          tiPassword);
    }
    // getResourceName maps the ID back to its package-qualified name such as something ending in
    // id/e_password. The error is thrown as NullPointerException, so callers catching other
    // exception types will not intercept it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
