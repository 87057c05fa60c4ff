/*
 * Binds the participant_recycler_item_phone layout, exposing twenty-two required child views plus
 * the root as final fields. The inflate overloads create the tree and pass its root to bind. bind
 * looks up every child by id in a fixed order, stops at the first one that is absent, and reports
 * that id through an exception. When all lookups succeed it hands the views to the private
 * constructor in the same order as the fields. Callers thus get either a binding whose child
 * fields were all checked non-null, or an exception.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class ParticipantRecyclerItemPhoneBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot. Unlike the children it is never
   * looked up, only cast from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar actionProgress;

  @NonNull
  public final FrameLayout baseAttendance;

  @NonNull
  public final TextView baseAttendanceText;

  @NonNull
  public final ConstraintLayout cDataContent;

  @NonNull
  public final ConstraintLayout cDataMail;

  @NonNull
  public final ConstraintLayout contentAttendance;

  @NonNull
  public final ImageView iSignature;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView mailIconAfternoon;

  @NonNull
  public final ImageView mailIconMorning;

  /**
   * Afternoon and morning entries come as matching trios of icon, status text and layout. bind
   * checks all six views, so a layout that provides only one half still fails.
   */
  @NonNull
  public final TextView mailStatutAfternoon;

  @NonNull
  public final ConstraintLayout mailStatutLayoutAfternoon;

  @NonNull
  public final ConstraintLayout mailStatutLayoutMorning;

  @NonNull
  public final TextView mailStatutMorning;

  @NonNull
  public final ImageView mealIncluded;

  @NonNull
  public final TextView participantEstablishment;

  @NonNull
  public final ImageView participantImage;

  @NonNull
  public final TextView participantName;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * spaceEnd and spaceLeft are bound like any other child, so even these Space views must exist
   * under their ids or bind throws.
   */
  @NonNull
  public final Space spaceEnd;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final TextView tSignature;

  /**
   * Parameter order must match the argument order in bind exactly. Many neighbours share a type,
   * such as the two Space views or the many TextViews, so a swap would still compile and quietly
   * bind the wrong view.
   */
  private ParticipantRecyclerItemPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar actionProgress, @NonNull FrameLayout baseAttendance,
      @NonNull TextView baseAttendanceText, @NonNull ConstraintLayout cDataContent,
      @NonNull ConstraintLayout cDataMail, @NonNull ConstraintLayout contentAttendance,
      @NonNull ImageView iSignature, @NonNull LinearLayout linearLayout,
      @NonNull ImageView mailIconAfternoon, @NonNull ImageView mailIconMorning,
      @NonNull TextView mailStatutAfternoon,
      @NonNull ConstraintLayout mailStatutLayoutAfternoon,
      @NonNull ConstraintLayout mailStatutLayoutMorning, @NonNull TextView mailStatutMorning,
      @NonNull ImageView mealIncluded, @NonNull TextView participantEstablishment,
      @NonNull ImageView participantImage, @NonNull TextView participantName,
      @NonNull ProgressBar progressBar, @NonNull Space spaceEnd, @NonNull Space spaceLeft,
      @NonNull TextView tSignature) {
    this.rootView = rootView;
    this.actionProgress = actionProgress;
    this.baseAttendance = baseAttendance;
    this.baseAttendanceText = baseAttendanceText;
    this.cDataContent = cDataContent;
    this.cDataMail = cDataMail;
    this.contentAttendance = contentAttendance;
    this.iSignature = iSignature;
    this.linearLayout = linearLayout;
    this.mailIconAfternoon = mailIconAfternoon;
    this.mailIconMorning = mailIconMorning;
    this.mailStatutAfternoon = mailStatutAfternoon;
    this.mailStatutLayoutAfternoon = mailStatutLayoutAfternoon;
    this.mailStatutLayoutMorning = mailStatutLayoutMorning;
    this.mailStatutMorning = mailStatutMorning;
    this.mealIncluded = mealIncluded;
    this.participantEstablishment = participantEstablishment;
    this.participantImage = participantImage;
    this.participantName = participantName;
    this.progressBar = progressBar;
    this.spaceEnd = spaceEnd;
    this.spaceLeft = spaceLeft;
    this.tSignature = tSignature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantRecyclerItemPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout parameters from, and the root
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantRecyclerItemPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater read layout parameters from it.
    // The manual addView below follows, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.participant_recycler_item_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantRecyclerItemPhoneBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so when a break leaves the block it still holds the id
    // that was not found.
    missingId: {
      id = R.id.action_progress;
      ProgressBar actionProgress = ViewBindings.findChildViewById(rootView, id);
      if (actionProgress == null) {
        break missingId;
      }

      id = R.id.base_attendance;
      FrameLayout baseAttendance = ViewBindings.findChildViewById(rootView, id);
      if (baseAttendance == null) {
        break missingId;
      }

      id = R.id.base_attendance_text;
      TextView baseAttendanceText = ViewBindings.findChildViewById(rootView, id);
      if (baseAttendanceText == null) {
        break missingId;
      }

      id = R.id.c_data_content;
      ConstraintLayout cDataContent = ViewBindings.findChildViewById(rootView, id);
      if (cDataContent == null) {
        break missingId;
      }

      id = R.id.c_data_mail;
      ConstraintLayout cDataMail = ViewBindings.findChildViewById(rootView, id);
      if (cDataMail == null) {
        break missingId;
      }

      id = R.id.content_attendance;
      ConstraintLayout contentAttendance = ViewBindings.findChildViewById(rootView, id);
      if (contentAttendance == null) {
        break missingId;
      }

      id = R.id.i_signature;
      ImageView iSignature = ViewBindings.findChildViewById(rootView, id);
      if (iSignature == null) {
        break missingId;
      }

      // Lookups follow the field order, not the layout's visual order, so when several views are
      // missing only the first in this sequence is reported. Here linearLayout is checked after
      // iSignature and before the mail views.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mail_icon_afternoon;
      ImageView mailIconAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (mailIconAfternoon == null) {
        break missingId;
      }

      id = R.id.mail_icon_morning;
      ImageView mailIconMorning = ViewBindings.findChildViewById(rootView, id);
      if (mailIconMorning == null) {
        break missingId;
      }

      id = R.id.mail_statut_afternoon;
      TextView mailStatutAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (mailStatutAfternoon == null) {
        break missingId;
      }

      id = R.id.mail_statut_layout_afternoon;
      ConstraintLayout mailStatutLayoutAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (mailStatutLayoutAfternoon == null) {
        break missingId;
      }

      id = R.id.mail_statut_layout_morning;
      ConstraintLayout mailStatutLayoutMorning = ViewBindings.findChildViewById(rootView, id);
      if (mailStatutLayoutMorning == null) {
        break missingId;
      }

      id = R.id.mail_statut_morning;
      TextView mailStatutMorning = ViewBindings.findChildViewById(rootView, id);
      if (mailStatutMorning == null) {
        break missingId;
      }

      id = R.id.meal_included;
      ImageView mealIncluded = ViewBindings.findChildViewById(rootView, id);
      if (mealIncluded == null) {
        break missingId;
      }

      id = R.id.participant_establishment;
      TextView participantEstablishment = ViewBindings.findChildViewById(rootView, id);
      if (participantEstablishment == null) {
        break missingId;
      }

      id = R.id.participant_image;
      ImageView participantImage = ViewBindings.findChildViewById(rootView, id);
      if (participantImage == null) {
        break missingId;
      }

      id = R.id.participant_name;
      TextView participantName = ViewBindings.findChildViewById(rootView, id);
      if (participantName == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.space_end;
      Space spaceEnd = ViewBindings.findChildViewById(rootView, id);
      if (spaceEnd == null) {
        break missingId;
      }

      id = R.id.space_left;
      Space spaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.t_signature;
      TextView tSignature = ViewBindings.findChildViewById(rootView, id);
      if (tSignature == null) {
        break missingId;
      }

      // The root is cast only now, after all twenty-two lookups succeed. A root of another type
      // therefore surfaces as a ClassCastException rather than as the missing-id message.
      return new ParticipantRecyclerItemPhoneBinding((ConstraintLayout) rootView, actionProgress,
          baseAttendance, baseAttendanceText, cDataContent, cDataMail, contentAttendance,
          iSignature, linearLayout, mailIconAfternoon, mailIconMorning, mailStatutAfternoon,
          mailStatutLayoutAfternoon, mailStatutLayoutMorning, mailStatutMorning, mealIncluded,
          participantEstablishment, participantImage, participantName, progressBar, spaceEnd,
          spaceLeft, tSignature);
    }
    // This is reached only through a break. Example: if every view through mail_statut_morning is
    // found but meal_included is absent, id holds R.id.meal_included, and the message ends with
    // that entry's full resource name as getResourceName returns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
