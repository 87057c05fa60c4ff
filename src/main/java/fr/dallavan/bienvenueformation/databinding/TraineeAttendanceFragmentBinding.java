/*
 * Binds the views of the trainee_attendance_fragment layout to final fields. inflate builds the
 * tree and passes its root to bind, which finds six views by id. bind stops at the first view that
 * is missing and throws with its resource name. The seventh field, main, is the root itself, so
 * main and getRoot return the same ConstraintLayout.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class TraineeAttendanceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView listEmpty;

  @NonNull
  public final TextView listError;

  /**
   * The same object as rootView, kept as a public field next to the views that are looked up.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView traineeAttendanceList;

  private TraineeAttendanceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView headerText,
      @NonNull TextView listEmpty, @NonNull TextView listError, @NonNull ConstraintLayout main,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView traineeAttendanceList) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.listEmpty = listEmpty;
    this.listError = listError;
    this.main = main;
    this.progressBar = progressBar;
    this.traineeAttendanceList = traineeAttendanceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeAttendanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are left unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeAttendanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params of the parent's kind. The attach, if
    // any, happens below.
    View root = inflater.inflate(R.layout.trainee_attendance_fragment, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeAttendanceFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Suppose list_empty were absent: header_layout and header_text pass, id becomes
      // R.id.list_empty, and the break reports that name.
      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.list_empty;
      TextView listEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listEmpty == null) {
        break missingId;
      }

      id = R.id.list_error;
      TextView listError = ViewBindings.findChildViewById(rootView, id);
      if (listError == null) {
        break missingId;
      }

      // Not a lookup. The root is taken as main directly, so there is no null check here and id is
      // not changed. A root of another class throws ClassCastException at this cast.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.trainee_attendance_list;
      RecyclerView traineeAttendanceList = ViewBindings.findChildViewById(rootView, id);
      if (traineeAttendanceList == null) {
        break missingId;
      }

      // rootView and main are the same reference, passed twice.
      return new TraineeAttendanceFragmentBinding((ConstraintLayout) rootView, headerLayout,
          headerText, listEmpty, listError, main, progressBar, traineeAttendanceList);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
