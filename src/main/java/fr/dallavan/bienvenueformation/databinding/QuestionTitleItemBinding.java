/*
 * Holds typed references to the question header layout: a help text, a progress bar, an image, a
 * title and a second text view for the mandatory marker. Unlike the question item bindings, it has
 * no includes; all five children are plain views looked up by id under the root. Both inflate
 * methods end in bind, which returns a complete instance or throws naming the first missing id.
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

public final class QuestionTitleItemBinding implements ViewBinding {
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

  /**
   * A separate text view from questionTitle, so the marker can be changed without touching the
   * title text.
   */
  @NonNull
  public final TextView questionTitleMandatory;

  private QuestionTitleItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView helpText,
      @NonNull ProgressBar progressBar, @NonNull ImageView questionImage,
      @NonNull TextView questionTitle, @NonNull TextView questionTitleMandatory) {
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
  public static QuestionTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.question_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionTitleItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing aborts with its id.
    int id;
    missingId: {
      // Lookups run in a fixed order: help_text, progress_bar, question_image, question_title,
      // question_title_mandatory.
      id = R.id.help_text;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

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

      // The cast requires the layout's root to be a ConstraintLayout.
      return new QuestionTitleItemBinding((ConstraintLayout) rootView, helpText, progressBar,
          questionImage, questionTitle, questionTitleMandatory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with help_text and progress_bar present but question_image absent, id is
    // R.id.question_image when the block is left, and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
