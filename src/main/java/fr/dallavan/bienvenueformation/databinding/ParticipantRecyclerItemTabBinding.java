/*
 * Holds typed references to the views of the participant_recycler_item_tab layout, so callers need
 * not look up views themselves. A caller either inflates the layout through one of the inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which looks up each
 * required id under the root and throws a NullPointerException naming the first id it cannot find.
 * Once built, the object does not change: every field is final and set once by the private
 * constructor, and getRoot returns the ConstraintLayout that the caller puts on screen.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class ParticipantRecyclerItemTabBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, as the ViewBinding interface requires;
   * it is the same view that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is a child view found by its id under the root. All are marked
   * non-null because bind will not build the object when any of them is missing.
   */
  @NonNull
  public final ProgressBar actionProgress;

  @NonNull
  public final FrameLayout afternoonAttendance;

  @NonNull
  public final TextView afternoonAttendanceText;

  @NonNull
  public final ConstraintLayout cDataAfternoon;

  @NonNull
  public final ConstraintLayout cDataMorning;

  @NonNull
  public final ConstraintLayout contentAfternoon;

  @NonNull
  public final ConstraintLayout contentMorning;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  /**
   * Setting the visibility of a ConstraintLayout Group applies it to every view the Group
   * references, so a set of views can be shown or hidden with one call instead of one call per
   * view.
   */
  @NonNull
  public final Group gAfternoonElement;

  @NonNull
  public final Group gMorningElement;

  /**
   * A Guideline is an invisible positioning aid inside ConstraintLayout; it is kept like any other
   * view with an id even though it draws nothing.
   */
  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final ImageView iSignatureAfternoon;

  @NonNull
  public final ImageView iSignatureMorning;

  @NonNull
  public final ImageView mailIconAfternoon;

  @NonNull
  public final ImageView mailIconMorning;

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
  public final ImageButton menuOptions;

  @NonNull
  public final FrameLayout morningAttendance;

  @NonNull
  public final TextView morningAttendanceText;

  @NonNull
  public final TextView participantEstablishment;

  @NonNull
  public final ImageView participantImage;

  @NonNull
  public final TextView participantName;

  @NonNull
  public final ProgressBar progressBarAfternoon;

  @NonNull
  public final ProgressBar progressBarMorning;

  @NonNull
  public final TextView tSignatureAfternoon;

  @NonNull
  public final TextView tSignatureMorning;

  /**
   * The constructor is private so that bind is the only way to create the object, which means
   * every argument has been checked for null first. The parameter order must match the call at the
   * end of bind exactly.
   */
  private ParticipantRecyclerItemTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar actionProgress, @NonNull FrameLayout afternoonAttendance,
      @NonNull TextView afternoonAttendanceText, @NonNull ConstraintLayout cDataAfternoon,
      @NonNull ConstraintLayout cDataMorning, @NonNull ConstraintLayout contentAfternoon,
      @NonNull ConstraintLayout contentMorning, @NonNull FrameLayout frameLayout,
      @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3,
      @NonNull Group gAfternoonElement, @NonNull Group gMorningElement,
      @NonNull Guideline guideline7, @NonNull ImageView iSignatureAfternoon,
      @NonNull ImageView iSignatureMorning, @NonNull ImageView mailIconAfternoon,
      @NonNull ImageView mailIconMorning, @NonNull TextView mailStatutAfternoon,
      @NonNull ConstraintLayout mailStatutLayoutAfternoon,
      @NonNull ConstraintLayout mailStatutLayoutMorning, @NonNull TextView mailStatutMorning,
      @NonNull ImageView mealIncluded, @NonNull ImageButton menuOptions,
      @NonNull FrameLayout morningAttendance, @NonNull TextView morningAttendanceText,
      @NonNull TextView participantEstablishment, @NonNull ImageView participantImage,
      @NonNull TextView participantName, @NonNull ProgressBar progressBarAfternoon,
      @NonNull ProgressBar progressBarMorning, @NonNull TextView tSignatureAfternoon,
      @NonNull TextView tSignatureMorning) {
    this.rootView = rootView;
    this.actionProgress = actionProgress;
    this.afternoonAttendance = afternoonAttendance;
    this.afternoonAttendanceText = afternoonAttendanceText;
    this.cDataAfternoon = cDataAfternoon;
    this.cDataMorning = cDataMorning;
    this.contentAfternoon = contentAfternoon;
    this.contentMorning = contentMorning;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.gAfternoonElement = gAfternoonElement;
    this.gMorningElement = gMorningElement;
    this.guideline7 = guideline7;
    this.iSignatureAfternoon = iSignatureAfternoon;
    this.iSignatureMorning = iSignatureMorning;
    this.mailIconAfternoon = mailIconAfternoon;
    this.mailIconMorning = mailIconMorning;
    this.mailStatutAfternoon = mailStatutAfternoon;
    this.mailStatutLayoutAfternoon = mailStatutLayoutAfternoon;
    this.mailStatutLayoutMorning = mailStatutLayoutMorning;
    this.mailStatutMorning = mailStatutMorning;
    this.mealIncluded = mealIncluded;
    this.menuOptions = menuOptions;
    this.morningAttendance = morningAttendance;
    this.morningAttendanceText = morningAttendanceText;
    this.participantEstablishment = participantEstablishment;
    this.participantImage = participantImage;
    this.participantName = participantName;
    this.progressBarAfternoon = progressBarAfternoon;
    this.progressBarMorning = progressBarMorning;
    this.tSignatureAfternoon = tSignatureAfternoon;
    this.tSignatureMorning = tSignatureMorning;
  }

  /**
   * Returns the root that was passed to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached; use the three-argument form when the parent is known.
   */
  @NonNull
  public static ParticipantRecyclerItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantRecyclerItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that suit it, but
    // attachment is turned off here and done by hand below. This way the returned root is always
    // the inflated layout itself, never the parent, which is what LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.participant_recycler_item_tab, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly. With
    // false, the view is left for the caller or its container to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown even though the
    // root may already be inside the parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere. The view must be a ConstraintLayout that holds all
   * thirty-two ids looked up below; otherwise a missing id throws NullPointerException, or the
   * cast at the end throws ClassCastException.
   */
  @NonNull
  public static ParticipantRecyclerItemTabBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block to the error below.
    int id;
    // id is updated before each lookup, so when a break leaves the block it still holds the id
    // that failed. For example, if action_progress is present but afternoon_attendance is not, the
    // second break fires and the message names afternoon_attendance.
    missingId: {
      id = R.id.action_progress;
      // findChildViewById searches the views under rootView, not rootView itself. Its generic
      // result takes the type of the variable, so a view of the wrong class under this id fails
      // here with ClassCastException.
      ProgressBar actionProgress = ViewBindings.findChildViewById(rootView, id);
      if (actionProgress == null) {
        break missingId;
      }

      id = R.id.afternoon_attendance;
      FrameLayout afternoonAttendance = ViewBindings.findChildViewById(rootView, id);
      if (afternoonAttendance == null) {
        break missingId;
      }

      id = R.id.afternoon_attendance_text;
      TextView afternoonAttendanceText = ViewBindings.findChildViewById(rootView, id);
      if (afternoonAttendanceText == null) {
        break missingId;
      }

      id = R.id.c_data_afternoon;
      ConstraintLayout cDataAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (cDataAfternoon == null) {
        break missingId;
      }

      id = R.id.c_data_morning;
      ConstraintLayout cDataMorning = ViewBindings.findChildViewById(rootView, id);
      if (cDataMorning == null) {
        break missingId;
      }

      id = R.id.content_afternoon;
      ConstraintLayout contentAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (contentAfternoon == null) {
        break missingId;
      }

      id = R.id.content_morning;
      ConstraintLayout contentMorning = ViewBindings.findChildViewById(rootView, id);
      if (contentMorning == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.frameLayout3;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      // Group and Guideline are looked up like ordinary children because ConstraintLayout holds
      // them as child views.
      id = R.id.g_afternoon_element;
      Group gAfternoonElement = ViewBindings.findChildViewById(rootView, id);
      if (gAfternoonElement == null) {
        break missingId;
      }

      id = R.id.g_morning_element;
      Group gMorningElement = ViewBindings.findChildViewById(rootView, id);
      if (gMorningElement == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.i_signature_afternoon;
      ImageView iSignatureAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (iSignatureAfternoon == null) {
        break missingId;
      }

      id = R.id.i_signature_morning;
      ImageView iSignatureMorning = ViewBindings.findChildViewById(rootView, id);
      if (iSignatureMorning == null) {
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

      id = R.id.menu_options;
      ImageButton menuOptions = ViewBindings.findChildViewById(rootView, id);
      if (menuOptions == null) {
        break missingId;
      }

      id = R.id.morning_attendance;
      FrameLayout morningAttendance = ViewBindings.findChildViewById(rootView, id);
      if (morningAttendance == null) {
        break missingId;
      }

      id = R.id.morning_attendance_text;
      TextView morningAttendanceText = ViewBindings.findChildViewById(rootView, id);
      if (morningAttendanceText == null) {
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

      id = R.id.progress_bar_afternoon;
      ProgressBar progressBarAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAfternoon == null) {
        break missingId;
      }

      id = R.id.progress_bar_morning;
      ProgressBar progressBarMorning = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMorning == null) {
        break missingId;
      }

      id = R.id.t_signature_afternoon;
      TextView tSignatureAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (tSignatureAfternoon == null) {
        break missingId;
      }

      id = R.id.t_signature_morning;
      TextView tSignatureMorning = ViewBindings.findChildViewById(rootView, id);
      if (tSignatureMorning == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeed. The cast assumes the layout root is a
      // ConstraintLayout, and the arguments follow the constructor's order exactly, so adding a
      // view means updating the field, the constructor parameter, its assignment and this call
      // together.
      return new ParticipantRecyclerItemTabBinding((ConstraintLayout) rootView, actionProgress,
          afternoonAttendance, afternoonAttendanceText, cDataAfternoon, cDataMorning,
          contentAfternoon, contentMorning, frameLayout, frameLayout2, frameLayout3,
          gAfternoonElement, gMorningElement, guideline7, iSignatureAfternoon, iSignatureMorning,
          mailIconAfternoon, mailIconMorning, mailStatutAfternoon, mailStatutLayoutAfternoon,
          mailStatutLayoutMorning, mailStatutMorning, mealIncluded, menuOptions, morningAttendance,
          morningAttendanceText, participantEstablishment, participantImage, participantName,
          progressBarAfternoon, progressBarMorning, tSignatureAfternoon, tSignatureMorning);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // The exception is a NullPointerException, not a custom type, so callers that want to catch it
    // must catch that class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
