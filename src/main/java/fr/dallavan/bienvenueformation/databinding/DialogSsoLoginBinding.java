/*
 * Binds the dialog_sso_login layout: two plain buttons, a Google Play services sign-in button and
 * a progress bar. Both inflate methods produce the view tree and pass it to bind, which finds the
 * four children and hands them to the private constructor. The binding only exposes these views;
 * no click handling or sign-in logic is set up here.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;

import fr.dallavan.bienvenueformation.R;

public final class DialogSsoLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bActionMicrosoft;

  @NonNull
  public final Button bCancel;

  /**
   * Typed as the Play services SignInButton, so callers get its specific methods without a cast.
   */
  @NonNull
  public final SignInButton bGoogleSignInButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this, after confirming all four children exist.
   */
  private DialogSsoLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bActionMicrosoft, @NonNull Button bCancel,
      @NonNull SignInButton bGoogleSignInButton, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bActionMicrosoft = bActionMicrosoft;
    this.bCancel = bCancel;
    this.bGoogleSignInButton = bGoogleSignInButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSsoLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without container layout parameters and not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSsoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step; a null parent combined with attachToParent true makes
    // addView throw.
    View root = inflater.inflate(R.layout.dialog_sso_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSsoLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.b_action_microsoft;
      Button bActionMicrosoft = ViewBindings.findChildViewById(rootView, id);
      if (bActionMicrosoft == null) {
        break missingId;
      }

      id = R.id.b_cancel;
      Button bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.b_google_sign_in_button;
      SignInButton bGoogleSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (bGoogleSignInButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout without a check and throws ClassCastException if
      // it is anything else.
      return new DialogSsoLoginBinding((ConstraintLayout) rootView, bActionMicrosoft, bCancel,
          bGoogleSignInButton, progressBar);
    }
    // Gives the full name, e.g. "fr.dallavan.bienvenueformation:id/b_google_sign_in_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
