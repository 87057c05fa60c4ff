/*
 * Holds typed references to the survey_user_select_fragment layout, including cancel and send
 * buttons and the container around them. inflate creates the layout and passes its root to bind.
 * bind searches for each of the eight required children in a fixed order and throws, naming the
 * id, on the first one not found. A returned instance therefore has every field set, and the
 * references stay fixed to the views found at binding time.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class SurveyUserSelectFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bBack;

  @NonNull
  public final Button bCancel;

  @NonNull
  public final Button bSend;

  /**
   * Refers to the container looked up under c_bottom_button, a separate child from the bCancel and
   * bSend buttons. Hiding or showing it does not change those two references.
   */
  @NonNull
  public final ConstraintLayout cBottomButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView surveyRecycledView;

  @NonNull
  public final TextView tError;

  @NonNull
  public final TextView tTitle;

  private SurveyUserSelectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bBack, @NonNull Button bCancel, @NonNull Button bSend,
      @NonNull ConstraintLayout cBottomButton, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView surveyRecycledView, @NonNull TextView tError,
      @NonNull TextView tTitle) {
    this.rootView = rootView;
    this.bBack = bBack;
    this.bCancel = bCancel;
    this.bSend = bSend;
    this.cBottomButton = cBottomButton;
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
  public static SurveyUserSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyUserSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; attaching is left to addView
    // below. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.survey_user_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyUserSelectFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step records its id before searching, so a break leaves id on the failing view. The
    // order decides what is reported: with b_send and t_title both absent, the message names
    // b_send, and t_title is never checked.
    missingId: {
      id = R.id.b_back;
      ImageView bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.b_cancel;
      Button bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.b_send;
      Button bSend = ViewBindings.findChildViewById(rootView, id);
      if (bSend == null) {
        break missingId;
      }

      id = R.id.c_bottom_button;
      ConstraintLayout cBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (cBottomButton == null) {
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

      // All eight children were found before this point. The root is cast only here, so a root
      // that is not a ConstraintLayout throws ClassCastException instead of the missing-view
      // message.
      return new SurveyUserSelectFragmentBinding((ConstraintLayout) rootView, bBack, bCancel, bSend,
          cBottomButton, progressBar, surveyRecycledView, tError, tTitle);
    }
    // Runs only after a lookup broke out of the block. The resource name, for example one ending
    // in id/c_bottom_button, identifies the missing view in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
