/*
 * Binds the dialog_help layout's views to typed fields. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up five required children by id and returns a
 * binding that holds them all, or throws an exception naming the first one that is absent. The
 * fields are set once in the private constructor and never change.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class DialogHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bBack;

  @NonNull
  public final Button bCrisp;

  @NonNull
  public final Button bHelp;

  @NonNull
  public final TextView tText;

  @NonNull
  public final TextView tTitle;

  private DialogHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bBack,
      @NonNull Button bCrisp, @NonNull Button bHelp, @NonNull TextView tText,
      @NonNull TextView tTitle) {
    this.rootView = rootView;
    this.bBack = bBack;
    this.bCrisp = bCrisp;
    this.bHelp = bHelp;
    this.tText = tText;
    this.tTitle = tTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent, and bind must
    // receive that root. The parent, when given, still supplies matching layout params to the
    // root.
    View root = inflater.inflate(R.layout.dialog_help, parent, false);
    // Attaching needs a non-null parent, or the addView call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.b_back;
      ImageView bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      // Example: if b_back is found but b_crisp is not, the break leaves id equal to R.id.b_crisp.
      // The exception then names b_crisp, and the last three lookups never run.
      id = R.id.b_crisp;
      Button bCrisp = ViewBindings.findChildViewById(rootView, id);
      if (bCrisp == null) {
        break missingId;
      }

      id = R.id.b_help;
      Button bHelp = ViewBindings.findChildViewById(rootView, id);
      if (bHelp == null) {
        break missingId;
      }

      id = R.id.t_text;
      TextView tText = ViewBindings.findChildViewById(rootView, id);
      if (tText == null) {
        break missingId;
      }

      id = R.id.t_title;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException even when all five children exist.
      return new DialogHelpBinding((ConstraintLayout) rootView, bBack, bCrisp, bHelp, tText, tTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
