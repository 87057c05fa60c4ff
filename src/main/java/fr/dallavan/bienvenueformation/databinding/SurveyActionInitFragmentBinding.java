/*
 * Wraps the survey_action_init_fragment layout, whose root ConstraintLayout is the only view it
 * exposes. inflate builds the layout, and bind checks the root for null and casts it, with no
 * child lookups.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fr.dallavan.bienvenueformation.R;

public final class SurveyActionInitFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SurveyActionInitFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyActionInitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyActionInitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.survey_action_init_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyActionInitFragmentBinding bind(@NonNull View rootView) {
    // With no child lookups to fail on, this is the only check. A null root throws with the
    // message rootView instead of a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with a ClassCastException if the root is not a ConstraintLayout.
    return new SurveyActionInitFragmentBinding((ConstraintLayout) rootView);
  }
}
