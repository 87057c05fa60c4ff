/*
 * Binds the seven required views of the dialog_login_entreprise layout: a code field with its
 * TextInputLayout, a ConstraintLayout Group, a ProgressBar, a text view and two buttons. inflate
 * creates the tree unattached and passes the root to bind, which checks each id in turn and throws
 * at the first one absent. The field set matches the dialog_login_code binding without pCodeResend
 * and pinCodeResend. The shared ids are looked up only under this layout's root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.dallavan.bienvenueformation.R;

public final class DialogLoginEntrepriseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bCancel;

  @NonNull
  public final TextInputEditText eCode;

  /**
   * Changing this Group's visibility applies to each view the Group references in the layout.
   */
  @NonNull
  public final Group gCode;

  @NonNull
  public final ImageButton okButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tInitPassword;

  @NonNull
  public final TextInputLayout tlCode;

  private DialogLoginEntrepriseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bCancel, @NonNull TextInputEditText eCode, @NonNull Group gCode,
      @NonNull ImageButton okButton, @NonNull ProgressBar progressBar,
      @NonNull TextView tInitPassword, @NonNull TextInputLayout tlCode) {
    this.rootView = rootView;
    this.bCancel = bCancel;
    this.eCode = eCode;
    this.gCode = gCode;
    this.okButton = okButton;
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
  public static DialogLoginEntrepriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginEntrepriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root only when attachToRoot is false, and bind needs that root.
    // attachToParent adds the root afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_login_entreprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginEntrepriseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.b_cancel;
      // findChildViewById returns null when the view is absent, which triggers the break. A view
      // that is present but of another class throws ClassCastException at this assignment instead.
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

      // Example: if the first four views exist and progress_bar does not, id equals
      // R.id.progress_bar at the break. t_initPassword and tl_code then go unchecked.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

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

      return new DialogLoginEntrepriseBinding((ConstraintLayout) rootView, bCancel, eCode, gCode,
          okButton, progressBar, tInitPassword, tlCode);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The thrown
    // type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
