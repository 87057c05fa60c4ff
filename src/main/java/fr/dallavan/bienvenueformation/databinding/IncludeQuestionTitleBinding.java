/*
 * Binds the include_question_title layout: help text, progress bar, question image and two title
 * texts inside a ConstraintLayout root. inflate loads the layout and hands it to bind, which looks
 * up all five ids in a fixed order. It either returns a binding whose fields are all non-null or
 * throws, naming the first id not found.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

/**
 * The constructor is private and is called only from bind, after every lookup has succeeded.
 */
public final class IncludeQuestionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final TextView questionTitle;

  @NonNull
  public final TextView questionTitleMandatory;

  private IncludeQuestionTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView helpText, @NonNull ProgressBar progressBar,
      @NonNull ImageView questionImage, @NonNull TextView questionTitle,
      @NonNull TextView questionTitleMandatory) {
    this.rootView = rootView;
    this.helpText = helpText;
    this.progressBar = progressBar;
    this.questionImage = questionImage;
    this.questionTitle = questionTitle;
    this.questionTitleMandatory = questionTitleMandatory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeQuestionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeQuestionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; parent, if any, only supplies
    // LayoutParams, and attaching follows below.
    View root = inflater.inflate(R.layout.include_question_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeQuestionTitleBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its resource id for the exception below.
    int id;
    missingId: {
      // The lookups run in this order; for example, with help_text and progress_bar present but
      // question_image absent, id is R.id.question_image at the break and question_title is never
      // searched.
      id = R.id.help_text;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      // The include_loading_and_retry layout uses the same progress_bar id; findChildViewById
      // searches only under this root, so the two do not clash.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.question_image;
      ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      id = R.id.question_title_mandatory;
      TextView questionTitleMandatory = ViewBindings.findChildViewById(rootView, id);
      if (questionTitleMandatory == null) {
        break missingId;
      }

      return new IncludeQuestionTitleBinding((ConstraintLayout) rootView, helpText, progressBar,
          questionImage, questionTitle, questionTitleMandatory);
    }
    // getResourceName returns the package-qualified name of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
