/*
 * Gives typed access to the views of the fragment_login_trainer_qr layout. The inflate overloads
 * create the tree and delegate to bind, which finds eleven children by ID in a fixed order, then
 * builds the instance through the private constructor. Unlike the other login bindings, there is
 * no nested binding here; every field is a direct view reference. A missing view stops bind with a
 * NullPointerException naming its ID.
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

import fr.dallavan.bienvenueformation.R;

public final class FragmentLoginTrainerQrBinding implements ViewBinding {
  /**
   * Exposed via getRoot. It is typed ConstraintLayout because bind casts the incoming root view,
   * which throws ClassCastException for any other root type.
   */
  private final ConstraintLayout rootView;

  public final ImageButton bOptionLogin;

  public final ImageButton bReload;

  public final Guideline guideline5;

  public final Guideline guideline6;

  public final Guideline guidelineEnd;

  public final ImageView iQr;

  public final ProgressBar progressBar;

  public final TextView tHelp1;

  public final TextView tHelp2;

  public final TextView tHelp3;

  public final TextView textTitleLogin;

  /**
   * Callable only from bind, which guarantees that no argument is null.
   */
  private FragmentLoginTrainerQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton bOptionLogin, @NonNull ImageButton bReload, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull Guideline guidelineEnd, @NonNull ImageView iQr,
      @NonNull ProgressBar progressBar, @NonNull TextView tHelp1, @NonNull TextView tHelp2,
      @NonNull TextView tHelp3, @NonNull TextView textTitleLogin) {
    this.rootView = rootView;
    this.bOptionLogin = bOptionLogin;
    this.bReload = bReload;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guidelineEnd = guidelineEnd;
    this.iQr = iQr;
    this.progressBar = progressBar;
    this.tHelp1 = tHelp1;
    this.tHelp2 = tHelp2;
    this.tHelp3 = tHelp3;
    this.textTitleLogin = textTitleLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginTrainerQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginTrainerQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the code adds the root itself. So parent must be supplied
    // whenever attachToParent is true, or addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login_trainer_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a new object on every call without caching. Lookups search rootView's children, and the
   * first missing one ends the block, so at most one ID is reported.
   */
  @NonNull
  public static FragmentLoginTrainerQrBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.b_option_login;
      ImageButton bOptionLogin = ViewBindings.findChildViewById(rootView, id);
      if (bOptionLogin == null) {
        break missingId;
      }

      id = R.id.b_reload;
      ImageButton bReload = ViewBindings.findChildViewById(rootView, id);
      if (bReload == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.i_qr;
      ImageView iQr = ViewBindings.findChildViewById(rootView, id);
      if (iQr == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.t_help1;
      TextView tHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (tHelp1 == null) {
        break missingId;
      }

      id = R.id.t_help2;
      TextView tHelp2 = ViewBindings.findChildViewById(rootView, id);
      if (tHelp2 == null) {
        break missingId;
      }

      id = R.id.t_help3;
      TextView tHelp3 = ViewBindings.findChildViewById(rootView, id);
      if (tHelp3 == null) {
        break missingId;
      }

      id = R.id.text_title_login;
      TextView textTitleLogin = ViewBindings.findChildViewById(rootView, id);
      if (textTitleLogin == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new FragmentLoginTrainerQrBinding((ConstraintLayout) rootView, bOptionLogin, bReload,
          guideline5, guideline6, guidelineEnd, iQr, progressBar, tHelp1, tHelp2, tHelp3,
          textTitleLogin);
    }
    // Resolves the ID to its resource name, so a missing i_qr yields a message ending in id/i_qr
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
