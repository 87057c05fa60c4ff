/*
 * Binds the survey_select_action_fragment layout to typed, final view references. Both inflate
 * overloads end in bind, which looks up back button, progress bar, list, error text and title in
 * that order. The first lookup that returns null stops the sequence and raises an exception
 * carrying that view's resource name. Only when every lookup succeeds is the private constructor
 * called, so a returned instance never has a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class SurveySelectActionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView surveyRecycledView;

  @NonNull
  public final TextView tError;

  @NonNull
  public final TextView tTitle;

  private SurveySelectActionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bBack, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView surveyRecycledView, @NonNull TextView tError,
      @NonNull TextView tTitle) {
    this.rootView = rootView;
    this.bBack = bBack;
    this.progressBar = progressBar;
    this.surveyRecycledView = surveyRecycledView;
    this.tError = tError;
    this.tTitle = tTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveySelectActionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveySelectActionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent but attachToRoot false, so it returns the layout root
    // itself. When attachToParent is true the addView call attaches that root, and a null parent
    // then throws.
    View root = inflater.inflate(R.layout.survey_select_action_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveySelectActionFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this fixed order, each recording its id first. If both t_error and t_title
    // are absent, the break after t_error fires and t_error is the one named.
    missingId: {
      id = R.id.b_back;
      ImageView bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.survey_recycled_view;
      RecyclerView surveyRecycledView = ViewBindings.findChildViewById(rootView, id);
      if (surveyRecycledView == null) {
        break missingId;
      }

      id = R.id.t_error;
      TextView tError = ViewBindings.findChildViewById(rootView, id);
      if (tError == null) {
        break missingId;
      }

      id = R.id.t_title;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a root of another type fails
      // with ClassCastException rather than the missing-view message.
      return new SurveySelectActionFragmentBinding((ConstraintLayout) rootView, bBack, progressBar,
          surveyRecycledView, tError, tTitle);
    }
    // Converts the id kept from the failed step into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
