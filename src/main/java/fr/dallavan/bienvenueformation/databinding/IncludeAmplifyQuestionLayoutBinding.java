/*
 * Gives typed access to the include_amplify_question_layout views: a title text, negative and
 * positive MaterialButtons, and a ConstraintLayout found under the v_button id. Callers either
 * inflate the layout or bind an existing view. bind resolves all four children in a fixed order
 * and stops at the first one missing, reporting it by resource name.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.dallavan.bienvenueformation.R;

public final class IncludeAmplifyQuestionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton amplifyNegativeButton;

  @NonNull
  public final MaterialButton amplifyPositiveButton;

  @NonNull
  public final TextView amplifyTitleTextView;

  @NonNull
  public final ConstraintLayout vButton;

  private IncludeAmplifyQuestionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton amplifyNegativeButton,
      @NonNull MaterialButton amplifyPositiveButton, @NonNull TextView amplifyTitleTextView,
      @NonNull ConstraintLayout vButton) {
    this.rootView = rootView;
    this.amplifyNegativeButton = amplifyNegativeButton;
    this.amplifyPositiveButton = amplifyPositiveButton;
    this.amplifyTitleTextView = amplifyTitleTextView;
    this.vButton = vButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAmplifyQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAmplifyQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the explicit addView below does, and it expects a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_amplify_question_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAmplifyQuestionLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup so a break carries it: with both buttons present but
    // amplify_title_text_view absent, binding exits at the third check and the message names that
    // id.
    missingId: {
      id = R.id.amplify_negative_button;
      MaterialButton amplifyNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (amplifyNegativeButton == null) {
        break missingId;
      }

      id = R.id.amplify_positive_button;
      MaterialButton amplifyPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (amplifyPositiveButton == null) {
        break missingId;
      }

      id = R.id.amplify_title_text_view;
      TextView amplifyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (amplifyTitleTextView == null) {
        break missingId;
      }

      id = R.id.v_button;
      ConstraintLayout vButton = ViewBindings.findChildViewById(rootView, id);
      if (vButton == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new IncludeAmplifyQuestionLayoutBinding((ConstraintLayout) rootView,
          amplifyNegativeButton, amplifyPositiveButton, amplifyTitleTextView, vButton);
    }
    // Runs only after a break; the NullPointerException carries the missing id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
