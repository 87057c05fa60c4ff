/*
 * Holds typed, non-null references to every view of the fragment_login_trainer_base layout, so
 * callers avoid repeated findViewById calls. Both inflate overloads build the view tree from that
 * layout and pass it to bind. bind looks up each required child by ID in a fixed order, then
 * either calls the private constructor or throws on the first view it cannot find. The included
 * bottom section is exposed as its own IncludeLoginBottomTrainerBinding rather than as a raw view.
 * After construction the object only stores and returns these references.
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

public final class FragmentLoginTrainerBaseBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot. bind casts the view it is given to
   * ConstraintLayout, so a layout with a different root type fails with ClassCastException, and
   * only after every child lookup has succeeded.
   */
  private final ConstraintLayout rootView;

  public final ImageView bBack;

  public final Button bHelp;

  public final ImageButton bOptionLogin;

  public final ConstraintLayout cMain;

  public final TextInputEditText eMail;

  public final Guideline guidelineEnd;

  public final Guideline guidelineLeft;

  public final Guideline guidelineRight;

  /**
   * Nested binding built from the view with ID include_login_bottom_trainer. Views inside the
   * included layout are reached through this object, not through fields of this class.
   */
  public final IncludeLoginBottomTrainerBinding includeLoginBottomTrainer;

  public final ImageButton okButton;

  public final ProgressBar progressBar;

  public final RelativeLayout relativeLayout;

  public final TextView tTypeLogin;

  public final TextView textTitleLogin;

  public final TextInputLayout tiMail;

  /**
   * Private, so instances come only from bind, which has already rejected any null view before
   * calling here.
   */
  private FragmentLoginTrainerBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bBack, @NonNull Button bHelp, @NonNull ImageButton bOptionLogin,
      @NonNull ConstraintLayout cMain, @NonNull TextInputEditText eMail,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight,
      @NonNull IncludeLoginBottomTrainerBinding includeLoginBottomTrainer,
      @NonNull ImageButton okButton, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView tTypeLogin,
      @NonNull TextView textTitleLogin, @NonNull TextInputLayout tiMail) {
    this.rootView = rootView;
    this.bBack = bBack;
    this.bHelp = bHelp;
    this.bOptionLogin = bOptionLogin;
    this.cMain = cMain;
    this.eMail = eMail;
    this.guidelineEnd = guidelineEnd;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.includeLoginBottomTrainer = includeLoginBottomTrainer;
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
  public static FragmentLoginTrainerBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginTrainerBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent,
    // while the parent still supplies layout params. Attaching is done by hand afterwards, so
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login_trainer_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach. If a required view is missing, the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Creates a new binding on every call and caches nothing. Calling it twice on the same view
   * gives two objects that refer to the same views. Lookups search the children of rootView, not
   * rootView itself.
   */
  @NonNull
  public static FragmentLoginTrainerBaseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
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

      id = R.id.include_login_bottom_trainer;
      View includeLoginBottomTrainer = ViewBindings.findChildViewById(rootView, id);
      if (includeLoginBottomTrainer == null) {
        break missingId;
      }
      // The nested binding is created at once, before the remaining checks. If a later view is
      // missing, it is dropped along with the exception. Any failure inside the nested bind comes
      // from that class, not from the missingId path here.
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

      // Reached only when all fifteen lookups returned non-null. The cast of rootView is the last
      // thing that can fail.
      return new FragmentLoginTrainerBaseBinding((ConstraintLayout) rootView, bBack, bHelp,
          bOptionLogin, cMain, eMail, guidelineEnd, guidelineLeft, guidelineRight,
          binding_includeLoginBottomTrainer, okButton, progressBar, relativeLayout, tTypeLogin,
          textTitleLogin, tiMail);
    }
    // Converts the numeric ID into its full resource name, so a missing ok_button gives a message
    // ending in id/ok_button instead of a bare integer. Because checks run in declaration order,
    // if both b_help and ti_mail are absent, only b_help is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
