/*
 * Binds the dialog_manager_password layout: a back image, a header ConstraintLayout with its text,
 * a RelativeLayout content area and a progress bar. inflate creates the tree unattached and
 * delegates to bind. bind finds the five views by id in order and throws at the first absent one.
 * mainContent is only located here; nothing in this binding adds views to it.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class DialogManagerPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bBack;

  /**
   * A ConstraintLayout nested under the root and distinct from rootView; getRoot returns only
   * rootView.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final ProgressBar progressBar;

  private DialogManagerPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bBack, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView headerText, @NonNull RelativeLayout mainContent,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bBack = bBack;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.mainContent = mainContent;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManagerPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManagerPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate hands back the layout root, so bind can cast it. Attaching
    // happens afterwards, by hand.
    View root = inflater.inflate(R.layout.dialog_manager_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManagerPasswordBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.b_back;
      ImageView bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      // Lookups search all descendants of rootView, so header_layout and header_text are both
      // found whether or not one contains the other.
      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.main_content;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // This layout uses the id progressBar rather than progress_bar, unlike the other password
      // dialogs.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new DialogManagerPasswordBinding((ConstraintLayout) rootView, bBack, headerLayout,
          headerText, mainContent, progressBar);
    }
    // Reached with id holding the first view not found. For example, it holds R.id.main_content if
    // only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
