/*
 * Binds the nine views of the trainee_attendance_detail_fragment layout to final fields, so
 * callers reach them without lookups. The inflate overloads build the tree from that layout and
 * pass its root to bind. bind checks each view for null in turn; if one is missing, it throws with
 * the first missing id before any binding is built. The root is a ConstraintLayout, and getRoot
 * returns it with that type.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class TraineeAttendanceDetailFragmentBinding implements ViewBinding {
  /**
   * The same object bind received, cast once to its layout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tDate;

  @NonNull
  public final TextView tError;

  @NonNull
  public final TextView tLocation;

  @NonNull
  public final TextView tLocationInfo;

  @NonNull
  public final TextView tSectionSubtile;

  @NonNull
  public final TextView tSectionTitle;

  @NonNull
  public final RecyclerView traineeAttendanceRecyclerView;

  /**
   * Private, so that only bind can create a binding, and only after its null checks.
   */
  private TraineeAttendanceDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull ProgressBar progressBar, @NonNull TextView tDate,
      @NonNull TextView tError, @NonNull TextView tLocation, @NonNull TextView tLocationInfo,
      @NonNull TextView tSectionSubtile, @NonNull TextView tSectionTitle,
      @NonNull RecyclerView traineeAttendanceRecyclerView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.tDate = tDate;
    this.tError = tError;
    this.tLocation = tLocation;
    this.tLocationInfo = tLocationInfo;
    this.tSectionSubtile = tSectionSubtile;
    this.tSectionTitle = tSectionTitle;
    this.traineeAttendanceRecyclerView = traineeAttendanceRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeAttendanceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied until the root is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeAttendanceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is done by hand below rather than by the inflater. parent is still passed, so the
    // root gets layout params of the parent's kind.
    View root = inflater.inflate(R.layout.trainee_attendance_detail_fragment, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeAttendanceDetailFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Lookups run in field order. The first one that returns null ends the search and leaves its
      // id for the message, so the views after it are not checked.
      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.t_date;
      TextView tDate = ViewBindings.findChildViewById(rootView, id);
      if (tDate == null) {
        break missingId;
      }

      id = R.id.t_error;
      TextView tError = ViewBindings.findChildViewById(rootView, id);
      if (tError == null) {
        break missingId;
      }

      id = R.id.t_location;
      TextView tLocation = ViewBindings.findChildViewById(rootView, id);
      if (tLocation == null) {
        break missingId;
      }

      id = R.id.t_location_info;
      TextView tLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tLocationInfo == null) {
        break missingId;
      }

      id = R.id.t_section_subtile;
      TextView tSectionSubtile = ViewBindings.findChildViewById(rootView, id);
      if (tSectionSubtile == null) {
        break missingId;
      }

      id = R.id.t_section_title;
      TextView tSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tSectionTitle == null) {
        break missingId;
      }

      id = R.id.trainee_attendance_recycler_view;
      RecyclerView traineeAttendanceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (traineeAttendanceRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new TraineeAttendanceDetailFragmentBinding((ConstraintLayout) rootView, headerLayout,
          progressBar, tDate, tError, tLocation, tLocationInfo, tSectionSubtile, tSectionTitle,
          traineeAttendanceRecyclerView);
    }
    // If only t_error were absent, the five earlier lookups pass, and the message ends with the
    // resource name of t_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
