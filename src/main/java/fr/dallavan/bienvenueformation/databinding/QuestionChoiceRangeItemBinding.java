/*
 * Holds typed references to the range question layout: an error container, a text view beside the
 * slider, two included sub-layouts and a Material Slider. bind checks the ids in a fixed order:
 * c_error, current_slider_value, the two includes, then slider. Each include found is wrapped by
 * passing it to its binding class's bind. Both inflate methods funnel into bind, so every instance
 * has all six references set.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import fr.dallavan.bienvenueformation.R;

public final class QuestionChoiceRangeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout cError;

  /**
   * The text view found under current_slider_value; it is stored separately from the slider, so
   * reading the slider gives it no text.
   */
  @NonNull
  public final TextView currentSliderValue;

  /**
   * The binding built from the included error view, not the raw view.
   */
  @NonNull
  public final IncludeQuestionErrorBinding iIncludeQuestionError;

  @NonNull
  public final IncludeQuestionTitleBinding includeQuestionTitle;

  @NonNull
  public final Slider slider;

  private QuestionChoiceRangeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cError, @NonNull TextView currentSliderValue,
      @NonNull IncludeQuestionErrorBinding iIncludeQuestionError,
      @NonNull IncludeQuestionTitleBinding includeQuestionTitle, @NonNull Slider slider) {
    this.rootView = rootView;
    this.cError = cError;
    this.currentSliderValue = currentSliderValue;
    this.iIncludeQuestionError = iIncludeQuestionError;
    this.includeQuestionTitle = includeQuestionTitle;
    this.slider = slider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionChoiceRangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionChoiceRangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.question_choice_range_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionChoiceRangeItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing aborts with its id.
    int id;
    missingId: {
      id = R.id.c_error;
      RelativeLayout cError = ViewBindings.findChildViewById(rootView, id);
      if (cError == null) {
        break missingId;
      }

      id = R.id.current_slider_value;
      TextView currentSliderValue = ViewBindings.findChildViewById(rootView, id);
      if (currentSliderValue == null) {
        break missingId;
      }

      id = R.id.i_include_question_error;
      View iIncludeQuestionError = ViewBindings.findChildViewById(rootView, id);
      if (iIncludeQuestionError == null) {
        break missingId;
      }
      // Binding happens only after the lookup succeeds, so a missing include is reported under
      // this layout's id.
      IncludeQuestionErrorBinding binditIncludeQuestionError = IncludeQuestionErrorBinding.bind(iIncludeQuestionError);

      id = R.id.include_question_title;
      View includeQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeQuestionTitle == null) {
        break missingId;
      }
      IncludeQuestionTitleBinding bindinginclude_question_title = IncludeQuestionTitleBinding.bind(includeQuestionTitle);

      // slider is checked last, so a missing slider is reported only if every earlier view was
      // found.
      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new QuestionChoiceRangeItemBinding((ConstraintLayout) rootView, cError,
          currentSliderValue, binditIncludeQuestionError, bindinginclude_question_title, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if current_slider_value is absent, c_error passes, id is
    // R.id.current_slider_value when the block is left, and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
