/*
 * Holds typed references to the single-choice question layout: an error container, two included
 * sub-layouts and a RecyclerView for the choice list. bind finds each by id under the root and
 * wraps the includes by passing them to their own binding classes. Both inflate methods end in
 * bind. The RecyclerView is returned as found, with no adapter or layout manager set, so callers
 * must configure it.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class QuestionChoiseUniqueItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cError;

  /**
   * Stores the binding built from the included view rather than the view itself.
   */
  @NonNull
  public final IncludeQuestionErrorBinding iIncludeQuestionError;

  @NonNull
  public final IncludeQuestionTitleBinding includeQuestionTitle;

  /**
   * Returned as found; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView listChoice;

  private QuestionChoiseUniqueItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cError,
      @NonNull IncludeQuestionErrorBinding iIncludeQuestionError,
      @NonNull IncludeQuestionTitleBinding includeQuestionTitle,
      @NonNull RecyclerView listChoice) {
    this.rootView = rootView;
    this.cError = cError;
    this.iIncludeQuestionError = iIncludeQuestionError;
    this.includeQuestionTitle = includeQuestionTitle;
    this.listChoice = listChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionChoiseUniqueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container; the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionChoiseUniqueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so attachToParent true needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.question_choise_unique_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionChoiseUniqueItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing aborts with its id.
    int id;
    missingId: {
      id = R.id.c_error;
      RelativeLayout cError = ViewBindings.findChildViewById(rootView, id);
      if (cError == null) {
        break missingId;
      }

      id = R.id.i_include_question_error;
      View iIncludeQuestionError = ViewBindings.findChildViewById(rootView, id);
      if (iIncludeQuestionError == null) {
        break missingId;
      }
      // Reached only when the include was found, so the nested bind is never handed null here.
      IncludeQuestionErrorBinding binditIncludeQuestionError = IncludeQuestionErrorBinding.bind(iIncludeQuestionError);

      id = R.id.include_question_title;
      View includeQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeQuestionTitle == null) {
        break missingId;
      }
      IncludeQuestionTitleBinding bindinginclude_question_title = IncludeQuestionTitleBinding.bind(includeQuestionTitle);

      // list_choice is checked last; its absence is reported only once every earlier view was
      // found.
      id = R.id.list_choice;
      RecyclerView listChoice = ViewBindings.findChildViewById(rootView, id);
      if (listChoice == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new QuestionChoiseUniqueItemBinding((ConstraintLayout) rootView, cError,
          binditIncludeQuestionError, bindinginclude_question_title, listChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the title include is missing, id is R.id.include_question_title when the
    // block is left, and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
