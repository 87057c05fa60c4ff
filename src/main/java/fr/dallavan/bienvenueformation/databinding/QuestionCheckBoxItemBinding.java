/*
 * Holds typed references to the check-box question layout: an error container, two included
 * sub-layouts and a check box. bind looks each one up by id under the given root. Each included
 * view is passed to its own binding class's bind method, and that binding is stored, so callers
 * reach nested views through iIncludeQuestionError and includeQuestionTitle. Both inflate methods
 * end in bind.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class QuestionCheckBoxItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cError;

  /**
   * Holds the binding built from the included view, not the view itself.
   */
  @NonNull
  public final IncludeQuestionErrorBinding iIncludeQuestionError;

  @NonNull
  public final IncludeQuestionTitleBinding includeQuestionTitle;

  @NonNull
  public final CheckBox qCheckBox;

  private QuestionCheckBoxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cError,
      @NonNull IncludeQuestionErrorBinding iIncludeQuestionError,
      @NonNull IncludeQuestionTitleBinding includeQuestionTitle, @NonNull CheckBox qCheckBox) {
    this.rootView = rootView;
    this.cError = cError;
    this.iIncludeQuestionError = iIncludeQuestionError;
    this.includeQuestionTitle = includeQuestionTitle;
    this.qCheckBox = qCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionCheckBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the view is added below instead, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.question_check_box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionCheckBoxItemBinding bind(@NonNull View rootView) {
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
      // The view reaches IncludeQuestionErrorBinding.bind only after the lookup succeeds, so a
      // missing include is reported with this layout's id.
      IncludeQuestionErrorBinding binditIncludeQuestionError = IncludeQuestionErrorBinding.bind(iIncludeQuestionError);

      id = R.id.include_question_title;
      View includeQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeQuestionTitle == null) {
        break missingId;
      }
      IncludeQuestionTitleBinding bindinginclude_question_title = IncludeQuestionTitleBinding.bind(includeQuestionTitle);

      id = R.id.q_checkBox;
      CheckBox qCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (qCheckBox == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new QuestionCheckBoxItemBinding((ConstraintLayout) rootView, cError,
          binditIncludeQuestionError, bindinginclude_question_title, qCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with c_error and both includes present but q_checkBox absent, id is
    // R.id.q_checkBox when the block is left, and the message ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
