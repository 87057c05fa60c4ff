/*
 * Binds the dialog_manager_password_base layout's two buttons, progress bar and text view to typed
 * fields. inflate builds the tree without attaching, bind looks up the four views by id in
 * declared order, and the private constructor stores them once. A missing view ends bind with an
 * exception naming its id rather than a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class DialogManagerPasswordBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bPassword;

  @NonNull
  public final Button bPasswordDelete;

  /**
   * Bound from R.id.progress_bar. DialogManagerPasswordBinding binds a field of the same name from
   * R.id.progressBar instead.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  private DialogManagerPasswordBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bPassword, @NonNull Button bPasswordDelete, @NonNull ProgressBar progressBar,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.bPassword = bPassword;
    this.bPasswordDelete = bPasswordDelete;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManagerPasswordBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManagerPasswordBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root rather than the parent, and bind then casts
    // that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_manager_password_base, parent, false);
    // Runs only when attaching is requested; a null parent with true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManagerPasswordBaseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.b_password;
      Button bPassword = ViewBindings.findChildViewById(rootView, id);
      if (bPassword == null) {
        break missingId;
      }

      id = R.id.b_password_delete;
      Button bPasswordDelete = ViewBindings.findChildViewById(rootView, id);
      if (bPasswordDelete == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Example: if both buttons and the progress bar exist but textView does not, the break
      // leaves id at R.id.textView and the exception names it.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast requires dialog_manager_password_base to have a ConstraintLayout root.
      return new DialogManagerPasswordBaseBinding((ConstraintLayout) rootView, bPassword,
          bPasswordDelete, progressBar, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
