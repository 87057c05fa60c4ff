/*
 * Binds the survey_dialog layout: an exit floating action button, a fragment container view, a
 * relative-layout content area and a progress bar. inflate builds the tree and passes the root to
 * bind. bind finds the four children by id in that order and builds the object only when all
 * exist; otherwise it throws with the first missing id's name.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.dallavan.bienvenueformation.R;

public final class SurveyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton bExit;

  @NonNull
  public final FragmentContainerView mNavHostFragment;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final ProgressBar progressBar;

  private SurveyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton bExit, @NonNull FragmentContainerView mNavHostFragment,
      @NonNull RelativeLayout mainContent, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bExit = bExit;
    this.mNavHostFragment = mNavHostFragment;
    this.mainContent = mainContent;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.survey_dialog, parent, false);
    // Added only after inflating with attach off, so the view bind receives is the layout root and
    // not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyDialogBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.b_exit;
      FloatingActionButton bExit = ViewBindings.findChildViewById(rootView, id);
      if (bExit == null) {
        break missingId;
      }

      id = R.id.m_nav_host_fragment;
      // Fetched as a FragmentContainerView; a different view type under m_nav_host_fragment fails
      // this assignment with a ClassCastException.
      FragmentContainerView mNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (mNavHostFragment == null) {
        break missingId;
      }

      id = R.id.main_content;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // Uses the progress_bar id. The search covers only views below this root, so the same id in
      // other layouts does not matter.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all four lookups return views; the root itself is cast to
      // ConstraintLayout.
      return new SurveyDialogBinding((ConstraintLayout) rootView, bExit, mNavHostFragment,
          mainContent, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
