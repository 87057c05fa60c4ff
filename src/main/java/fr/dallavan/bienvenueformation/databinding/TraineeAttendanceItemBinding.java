/*
 * Holds the eight views of one trainee_attendance_item tree, found by bind, as final fields. Each
 * inflate call creates a new tree from that layout and a new binding around it. A binding never
 * changes which views it holds. bind refuses to build a binding unless every view is present,
 * throwing with the first id it cannot find.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class TraineeAttendanceItemBinding implements ViewBinding {
  /**
   * The root of the tree, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout statusLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tCode;

  @NonNull
  public final TextView textDateEnd;

  @NonNull
  public final TextView textDateStart;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSubName;

  /**
   * Private, so that every instance comes from bind with all eight views already checked for null.
   */
  private TraineeAttendanceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull FrameLayout statusLayout,
      @NonNull TextView statusText, @NonNull TextView tCode, @NonNull TextView textDateEnd,
      @NonNull TextView textDateStart, @NonNull TextView textName, @NonNull TextView textSubName) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.tCode = tCode;
    this.textDateEnd = textDateEnd;
    this.textDateStart = textDateStart;
    this.textName = textName;
    this.textSubName = textSubName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeAttendanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the root is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeAttendanceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given and attachToParent is false, the root gets layout params of the
    // parent's kind but stays unattached.
    View root = inflater.inflate(R.layout.trainee_attendance_item, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraineeAttendanceItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // This id is camel case, unlike the snake_case ids below, so the layout must keep exactly
      // this name or bind fails here.
      id = R.id.frameLayout;
      // The result is cast to FrameLayout. A view with this id but another class throws
      // ClassCastException rather than counting as missing.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.status_layout;
      FrameLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.t_code;
      TextView tCode = ViewBindings.findChildViewById(rootView, id);
      if (tCode == null) {
        break missingId;
      }

      id = R.id.text_date_end;
      TextView textDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (textDateEnd == null) {
        break missingId;
      }

      id = R.id.text_date_start;
      TextView textDateStart = ViewBindings.findChildViewById(rootView, id);
      if (textDateStart == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_sub_name;
      TextView textSubName = ViewBindings.findChildViewById(rootView, id);
      if (textSubName == null) {
        break missingId;
      }

      // Reached only after all eight checks passed. The cast requires the layout's top element to
      // be a ConstraintLayout.
      return new TraineeAttendanceItemBinding((ConstraintLayout) rootView, frameLayout,
          statusLayout, statusText, tCode, textDateEnd, textDateStart, textName, textSubName);
    }
    // The message carries the full resource name of the last id tried, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
