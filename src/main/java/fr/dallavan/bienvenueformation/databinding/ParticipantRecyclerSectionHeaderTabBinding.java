/*
 * Wraps the participant_recycler_section_header_tab layout and exposes its nine child views that
 * have ids as final fields beside the ConstraintLayout root. The inflate overloads create the
 * layout, add it to a parent if asked, and hand it to bind. bind looks up each id in a fixed order
 * and either builds the object through the private constructor or throws a NullPointerException
 * naming the first missing id. Here the two attendance containers are LinearLayouts, not
 * FrameLayouts, so these fields cannot stand in for the item binding's fields of the same name.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class ParticipantRecyclerSectionHeaderTabBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout afternoonAttendance;

  @NonNull
  public final TextView dayNbParticipants;

  /**
   * Each Group passes a visibility change on to all the views it references, so one call shows or
   * hides its whole set.
   */
  @NonNull
  public final Group gAfternoonElement;

  @NonNull
  public final Group gMorningElement;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final LinearLayout morningAttendance;

  @NonNull
  public final TextView participantAfternoonHour;

  @NonNull
  public final TextView participantMorningHour;

  /**
   * A Space is an empty view that only takes up room in the layout; it is exposed because it has
   * an id in the layout.
   */
  @NonNull
  public final Space space;

  /**
   * Only bind calls this constructor, and only after every view has been found, so no field is
   * ever null; the arguments must stay in the same order as the call at the end of bind.
   */
  private ParticipantRecyclerSectionHeaderTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout afternoonAttendance, @NonNull TextView dayNbParticipants,
      @NonNull Group gAfternoonElement, @NonNull Group gMorningElement,
      @NonNull Guideline guideline7, @NonNull LinearLayout morningAttendance,
      @NonNull TextView participantAfternoonHour, @NonNull TextView participantMorningHour,
      @NonNull Space space) {
    this.rootView = rootView;
    this.afternoonAttendance = afternoonAttendance;
    this.dayNbParticipants = dayNbParticipants;
    this.gAfternoonElement = gAfternoonElement;
    this.gMorningElement = gMorningElement;
    this.guideline7 = guideline7;
    this.morningAttendance = morningAttendance;
    this.participantAfternoonHour = participantAfternoonHour;
    this.participantMorningHour = participantMorningHour;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantRecyclerSectionHeaderTabBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantRecyclerSectionHeaderTabBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand below, never inside the inflater, so the value passed to bind is
    // always the header root. A true attachToParent needs a non-null parent, because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.participant_recycler_section_header_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantRecyclerSectionHeaderTabBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block to the error below.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing. For
    // example, if the first five ids are found but morning_attendance is not, the message names
    // morning_attendance.
    missingId: {
      id = R.id.afternoon_attendance;
      LinearLayout afternoonAttendance = ViewBindings.findChildViewById(rootView, id);
      if (afternoonAttendance == null) {
        break missingId;
      }

      id = R.id.day_nb_participants;
      TextView dayNbParticipants = ViewBindings.findChildViewById(rootView, id);
      if (dayNbParticipants == null) {
        break missingId;
      }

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

      id = R.id.morning_attendance;
      LinearLayout morningAttendance = ViewBindings.findChildViewById(rootView, id);
      if (morningAttendance == null) {
        break missingId;
      }

      id = R.id.participant_afternoon_hour;
      TextView participantAfternoonHour = ViewBindings.findChildViewById(rootView, id);
      if (participantAfternoonHour == null) {
        break missingId;
      }

      id = R.id.participant_morning_hour;
      TextView participantMorningHour = ViewBindings.findChildViewById(rootView, id);
      if (participantMorningHour == null) {
        break missingId;
      }

      id = R.id.space;
      // Space is the last lookup; reaching the return below means all nine children were found.
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new ParticipantRecyclerSectionHeaderTabBinding((ConstraintLayout) rootView,
          afternoonAttendance, dayNbParticipants, gAfternoonElement, gMorningElement, guideline7,
          morningAttendance, participantAfternoonHour, participantMorningHour, space);
    }
    // getResourceName gives the package:type/name form of the failed id, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
