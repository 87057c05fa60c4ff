/*
 * Binds the fragment_login_trainee_base layout into typed fields, including a nested binding for
 * an included bottom section. The inflate overloads inflate the layout and hand its root to bind,
 * and bind can also be called on a view that is already inflated. bind checks each required id in
 * a fixed order and builds the included section's binding from the view found under
 * i_include_login_bottom_trainee. Only then does it construct the instance, so a returned binding
 * has every field set. A missing view ends the process with an exception that names the first
 * absent id.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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

public final class FragmentLoginTraineeBaseBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. It is the same object as cBase, since bind passes the
   * cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bBack;

  @NonNull
  public final Button bHelp;

  @NonNull
  public final ImageButton bOptionLogin;

  /**
   * Not found by id. bind takes it straight from the root cast, so it and rootView refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout cBase;

  @NonNull
  public final ConstraintLayout cMain;

  @NonNull
  public final TextInputEditText eMail;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Nested binding built from the included layout's root; views inside that include are reached
   * through this object rather than as fields of this class.
   */
  @NonNull
  public final IncludeLoginBottomTraineeBinding iIncludeLoginBottomTrainee;

  @NonNull
  public final ImageButton okButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tTypeLogin;

  @NonNull
  public final TextView textTitleLogin;

  @NonNull
  public final TextInputLayout tiMail;

  /**
   * Private, so bind is the only way to create an instance, and every argument has been found
   * before it runs.
   */
  private FragmentLoginTraineeBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bBack, @NonNull Button bHelp, @NonNull ImageButton bOptionLogin,
      @NonNull ConstraintLayout cBase, @NonNull ConstraintLayout cMain,
      @NonNull TextInputEditText eMail, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull IncludeLoginBottomTraineeBinding iIncludeLoginBottomTrainee,
      @NonNull ImageButton okButton, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tTypeLogin,
      @NonNull TextView textTitleLogin, @NonNull TextInputLayout tiMail) {
    this.rootView = rootView;
    this.bBack = bBack;
    this.bHelp = bHelp;
    this.bOptionLogin = bOptionLogin;
    this.cBase = cBase;
    this.cMain = cMain;
    this.eMail = eMail;
    this.guidelineEnd = guidelineEnd;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.iIncludeLoginBottomTrainee = iIncludeLoginBottomTrainee;
    this.okButton = okButton;
    this.progressBar = progressBar;
    this.relativeLayout = relativeLayout;
    this.tTypeLogin = tTypeLogin;
    this.textTitleLogin = textTitleLogin;
    this.tiMail = tiMail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginTraineeBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved until it is added somewhere
    // with layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginTraineeBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is what bind receives.
    // Attaching, when asked for, is done by the addView below, while the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_login_trainee_base, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginTraineeBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block. A failed lookup breaks out with id still naming the view that was absent. For
    // example, if b_back and b_help are found but b_option_login is not, the exception names
    // b_option_login and no later lookup runs.
    missingId: {
      id = R.id.b_back;
      ImageView bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.b_help;
      Button bHelp = ViewBindings.findChildViewById(rootView, id);
      if (bHelp == null) {
        break missingId;
      }

      id = R.id.b_option_login;
      ImageButton bOptionLogin = ViewBindings.findChildViewById(rootView, id);
      if (bOptionLogin == null) {
        break missingId;
      }

      // c_base is the root's own view, and findChildViewById only searches below the root, so the
      // root is cast directly. No null check is needed here. However, a root that is not a
      // ConstraintLayout throws ClassCastException at this point, before c_main and the later ids
      // are checked.
      ConstraintLayout cBase = (ConstraintLayout) rootView;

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
      // Looked up as a plain View and handed to IncludeLoginBottomTraineeBinding.bind, which
      // builds the nested binding from it. This happens before ok_button and the later ids are
      // checked, so anything that bind throws surfaces first.
      View iIncludeLoginBottomTrainee = ViewBindings.findChildViewById(rootView, id);
      if (iIncludeLoginBottomTrainee == null) {
        break missingId;
      }
      IncludeLoginBottomTraineeBinding binding_iIncludeLoginBottomTrainee = IncludeLoginBottomTraineeBinding.bind(iIncludeLoginBottomTrainee);

      id = R.id.ok_button;
      // Like every lookup here, the result is cast to the declared field type, so a view of
      // another class under this id throws ClassCastException instead of returning null.
      ImageButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.t_type_login;
      TextView tTypeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tTypeLogin == null) {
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

      // The root is cast a second time for rootView; the cast already passed for cBase, so it
      // cannot fail here.
      return new FragmentLoginTraineeBaseBinding((ConstraintLayout) rootView, bBack, bHelp,
          bOptionLogin, cBase, cMain, eMail, guidelineEnd, guidelineLeft, guidelineRight,
          binding_iIncludeLoginBottomTrainee, okButton, progressBar, relativeLayout, tTypeLogin,
          textTitleLogin, tiMail);
    }
    // Yields a name of the form package:id/entry, e.g. "fr.dallavan.bienvenueformation:id/b_back".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException although no null was dereferenced, so callers handling a
    // missing layout view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
