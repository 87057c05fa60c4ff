/*
 * Holds typed references to the short-text question layout: an error container, two included
 * sub-layouts, and a text input field with its enclosing layout. The fields, lookup order and
 * failure handling match QuestionTextLongItemBinding; only the inflated layout differs. bind finds
 * each view by id under the root and wraps the two includes in their own binding objects. Both
 * inflate methods end in bind, so an instance never has an unset field.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.dallavan.bienvenueformation.R;

public final class QuestionTextShortItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cError;

  @NonNull
  public final IncludeQuestionErrorBinding iIncludeQuestionError;

  @NonNull
  public final IncludeQuestionTitleBinding includeQuestionTitle;

  @NonNull
  public final TextInputEditText textEditText;

  /**
   * The layout around the edit text; both are held separately, so neither has to be reached
   * through the other.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  private QuestionTextShortItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cError,
      @NonNull IncludeQuestionErrorBinding iIncludeQuestionError,
      @NonNull IncludeQuestionTitleBinding includeQuestionTitle,
      @NonNull TextInputEditText textEditText, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.cError = cError;
    this.iIncludeQuestionError = iIncludeQuestionError;
    this.includeQuestionTitle = includeQuestionTitle;
    this.textEditText = textEditText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionTextShortItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionTextShortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.question_text_short_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionTextShortItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing aborts with its id.
    int id;
    missingId: {
      id = R.id.c_error;
      RelativeLayout cError = ViewBindings.findChildViewById(rootView, id);
      if (cError == null) {
        break missingId;
      }

      // The error include is checked before the title include, so if both are missing the message
      // names i_include_question_error.
      id = R.id.i_include_question_error;
      View iIncludeQuestionError = ViewBindings.findChildViewById(rootView, id);
      if (iIncludeQuestionError == null) {
        break missingId;
      }
      IncludeQuestionErrorBinding binditIncludeQuestionError = IncludeQuestionErrorBinding.bind(iIncludeQuestionError);

      id = R.id.include_question_title;
      View includeQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeQuestionTitle == null) {
        break missingId;
      }
      // The nested bind runs only after the view was found, so the null check above decides which
      // id is reported.
      IncludeQuestionTitleBinding bindinginclude_question_title = IncludeQuestionTitleBinding.bind(includeQuestionTitle);

      id = R.id.text_edit_text;
      TextInputEditText textEditText = ViewBindings.findChildViewById(rootView, id);
      if (textEditText == null) {
        break missingId;
      }

      // The last lookup; its absence is reported only when every earlier view was found.
      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new QuestionTextShortItemBinding((ConstraintLayout) rootView, cError,
          binditIncludeQuestionError, bindinginclude_question_title, textEditText, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if c_error alone is missing, the block is left at the first check and the
    // message names c_error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
