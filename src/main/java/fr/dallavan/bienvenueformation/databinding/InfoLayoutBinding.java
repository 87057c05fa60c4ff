/*
 * Binds the info_layout layout, exposing a modify button, text views for name, organization, email
 * and phone with their labels, a progress bar and an optional guideline. inflate loads the layout
 * and defers to bind, which checks eight required ids in order and throws for the first one
 * absent. guideline_end is looked up but never required, so guidelineEnd is the only field that
 * may be null.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class InfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bModify;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView fullname;

  /**
   * Callers must null-check this field before use; bind guarantees every other view field.
   */
  @Nullable
  public final Guideline guidelineEnd;

  @NonNull
  public final TextView organization;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final ProgressBar progressBar;

  private InfoLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button bModify,
      @NonNull TextView email, @NonNull TextView emailLabel, @NonNull TextView fullname,
      @Nullable Guideline guidelineEnd, @NonNull TextView organization, @NonNull TextView phone,
      @NonNull TextView phoneLabel, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bModify = bModify;
    this.email = email;
    this.emailLabel = emailLabel;
    this.fullname = fullname;
    this.guidelineEnd = guidelineEnd;
    this.organization = organization;
    this.phone = phone;
    this.phoneLabel = phoneLabel;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root itself; parent, if given, only decides the
    // LayoutParams type.
    View root = inflater.inflate(R.layout.info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the single place that validates the views, whether the layout came from here or from
    // elsewhere.
    return bind(root);
  }

  @NonNull
  public static InfoLayoutBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.b_modify;
      Button bModify = ViewBindings.findChildViewById(rootView, id);
      if (bModify == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.fullname;
      TextView fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, R.id.guideline_end);

      // The guideline lookup did not touch id, which still held R.id.fullname; it is reassigned
      // here before the next check, so a missing guideline never reaches the exception.
      id = R.id.organization;
      TextView organization = ViewBindings.findChildViewById(rootView, id);
      if (organization == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_label;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      // This layout's progress bar id is progressBar, unlike the progress_bar used by
      // include_loading_and_retry and include_question_title.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; guidelineEnd is
      // passed through as found, possibly null.
      return new InfoLayoutBinding((ConstraintLayout) rootView, bModify, email, emailLabel, fullname,
          guidelineEnd, organization, phone, phoneLabel, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
