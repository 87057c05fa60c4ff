/*
 * Binds the fragment_login_trainee_password layout into typed fields. These cover the e-mail and
 * password inputs and their input layouts, the action buttons, a progress bar and a nested binding
 * for the included bottom section. Callers create an instance through inflate, which inflates the
 * layout and passes its root to bind, or by calling bind on a view they inflated themselves. bind
 * looks up fourteen required ids in a fixed order, wraps the included view in its own binding, and
 * returns only when all of them are found. The first missing id is reported by name in an
 * exception.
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

public final class FragmentLoginTraineePasswordBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. No other field refers to the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bBack;

  @NonNull
  public final ImageButton bOptionLogin;

  @NonNull
  public final ConstraintLayout cMain;

  @NonNull
  public final TextInputEditText eMail;

  @NonNull
  public final TextInputEditText ePassword;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Nested binding for the included bottom section, built by bind from the view found under
   * i_include_login_bottom_trainee.
   */
  @NonNull
  public final IncludeLoginBottomTraineeBinding iIncludeLoginBottomTrainee;

  @NonNull
  public final ImageButton okButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textTitleLogin;

  @NonNull
  public final TextInputLayout tiMail;

  @NonNull
  public final TextInputLayout tiPassword;

  /**
   * Private, so instances only come from bind, after every view has been found.
   */
  private FragmentLoginTraineePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bBack, @NonNull ImageButton bOptionLogin,
      @NonNull ConstraintLayout cMain, @NonNull TextInputEditText eMail,
      @NonNull TextInputEditText ePassword, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull IncludeLoginBottomTraineeBinding iIncludeLoginBottomTrainee,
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
    this.iIncludeLoginBottomTrainee = iIncludeLoginBottomTrainee;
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
  public static FragmentLoginTraineePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes stay unresolved until a parent
    // gives it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginTraineePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, goes to bind; the optional
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_login_trainee_password, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginTraineePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block. Each missing view breaks out with id still set to that view's id, and only a
    // full run reaches the return inside. For example, if e_mail is found but e_password is not,
    // the exception names e_password, and the guidelines and the rest are never looked up.
    missingId: {
      id = R.id.b_back;
      // findChildViewById searches only the views below rootView. The result is cast to the
      // declared type, so a view of another class under this id throws ClassCastException rather
      // than breaking out.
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

      id = R.id.i_include_login_bottom_trainee;
      // Found as a plain View and passed to IncludeLoginBottomTraineeBinding.bind. That call runs
      // before ok_button and the later ids are checked, so anything it throws comes first.
      View iIncludeLoginBottomTrainee = ViewBindings.findChildViewById(rootView, id);
      if (iIncludeLoginBottomTrainee == null) {
        break missingId;
      }
      IncludeLoginBottomTraineeBinding binding_iIncludeLoginBottomTrainee = IncludeLoginBottomTraineeBinding.bind(iIncludeLoginBottomTrainee);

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

      id = R.id.ti_password;
      TextInputLayout tiPassword = ViewBindings.findChildViewById(rootView, id);
      if (tiPassword == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all fourteen lookups succeed, not before.
      return new FragmentLoginTraineePasswordBinding((ConstraintLayout) rootView, bBack,
          bOptionLogin, cMain, eMail, ePassword, guidelineEnd, guidelineLeft, guidelineRight,
          binding_iIncludeLoginBottomTrainee, okButton, progressBar, textTitleLogin, tiMail,
          tiPassword);
    }
    // Produces a name of the form package:id/entry, e.g.
    // "fr.dallavan.bienvenueformation:id/e_password", which is easier to trace than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException even though nothing was dereferenced; a caller handling a missing
    // view in this layout must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
