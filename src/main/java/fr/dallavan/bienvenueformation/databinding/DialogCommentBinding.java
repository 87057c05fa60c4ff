/*
 * Gives typed access to the views of the dialog_comment layout: cancel and confirm buttons, a
 * comment editor with its TextInputLayout container, two progress bars, a RecyclerView and a
 * title. Both inflate overloads build the layout and pass its root to bind. bind looks up the
 * eight children by id in declaration order, then either returns a fully bound instance or throws,
 * naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.dallavan.bienvenueformation.R;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bCancel;

  @NonNull
  public final MaterialButton bConfirm;

  /**
   * eComment is the editor that holds the typed text. editText, despite its name, is the
   * surrounding TextInputLayout, which handles hint and error display.
   */
  @NonNull
  public final TextInputEditText eComment;

  @NonNull
  public final TextInputLayout editText;

  /**
   * listProgressBar and progressBar are separate views with separate ids, so showing one does not
   * affect the other.
   */
  @NonNull
  public final ProgressBar listProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rComments;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to an instance. listProgressBar and progressBar share a type,
   * so swapping those two arguments would still compile but bind each field to the wrong view.
   */
  private DialogCommentBinding(@NonNull ConstraintLayout rootView, @NonNull Button bCancel,
      @NonNull MaterialButton bConfirm, @NonNull TextInputEditText eComment,
      @NonNull TextInputLayout editText, @NonNull ProgressBar listProgressBar,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rComments, @NonNull TextView title) {
    this.rootView = rootView;
    this.bCancel = bCancel;
    this.bConfirm = bConfirm;
    this.eComment = eComment;
    this.editText = editText;
    this.listProgressBar = listProgressBar;
    this.progressBar = progressBar;
    this.rComments = rComments;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Omits the parent, so the root is left detached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than parent, which bind then casts.
    // Adding the root to parent by hand afterwards requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still set to the constant that failed, so only the first
    // missing view is reported. A view present under the id but of another class throws
    // ClassCastException at its assignment instead.
    missingId: {
      id = R.id.b_cancel;
      Button bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.b_confirm;
      MaterialButton bConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bConfirm == null) {
        break missingId;
      }

      id = R.id.e_comment;
      TextInputEditText eComment = ViewBindings.findChildViewById(rootView, id);
      if (eComment == null) {
        break missingId;
      }

      // The layout entry named editText is bound as a TextInputLayout; the editor itself is looked
      // up under e_comment.
      id = R.id.editText;
      TextInputLayout editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.list_progress_bar;
      ProgressBar listProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (listProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.r_comments;
      RecyclerView rComments = ViewBindings.findChildViewById(rootView, id);
      if (rComments == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new DialogCommentBinding((ConstraintLayout) rootView, bCancel, bConfirm, eComment,
          editText, listProgressBar, progressBar, rComments, title);
    }
    // getResourceName turns the failed id into package:type/entry form, so a missing r_comments
    // produces a message ending in id/r_comments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
