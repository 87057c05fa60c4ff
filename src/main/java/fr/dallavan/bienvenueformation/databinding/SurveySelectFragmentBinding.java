/*
 * Maps the survey_select_fragment layout onto final fields holding its back button, progress bar,
 * list and two text views. inflate creates the layout and passes its root to bind; bind can also
 * take a root inflated elsewhere. Each child is searched for in turn, and the first one missing
 * ends binding with an exception naming its id. A successful bind sets every field, and none of
 * them change afterwards.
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

public final class SurveySelectFragmentBinding implements ViewBinding {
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

  private SurveySelectFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bBack,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView surveyRecycledView,
      @NonNull TextView tError, @NonNull TextView tTitle) {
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
  public static SurveySelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveySelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false yields correct layout parameters and returns the
    // layout root for bind. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.survey_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveySelectFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each search, so a break leaves it on the view that could not be found.
    // Later lookups are skipped once one fails, and only that first missing view is reported.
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

      // The root's cast to ConstraintLayout happens only at this point, once all five lookups
      // succeeded, so a wrong root type throws ClassCastException here.
      return new SurveySelectFragmentBinding((ConstraintLayout) rootView, bBack, progressBar,
          surveyRecycledView, tError, tTitle);
    }
    // Reached only by a break; the id's resource name, for example one ending in id/progress_bar,
    // goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
