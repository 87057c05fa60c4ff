/*
 * Binds the calendar fragment layout. `inflate` loads it and hands the root to `bind`, which looks
 * up six required views, including the WeekView calendar widget, in a fixed order and returns an
 * immutable holder. Any absent view stops binding with an exception naming its id, so callers
 * never see a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alamkanak.weekview.WeekView;
import com.google.android.material.button.MaterialButton;

import fr.dallavan.bienvenueformation.R;

public final class CalendarFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bSyncCalendar;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerText;

  /**
   * Typed only as View, so callers get no specific widget type for `item_position`.
   */
  @NonNull
  public final View itemPosition;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WeekView weekView;

  private CalendarFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bSyncCalendar, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView headerText, @NonNull View itemPosition, @NonNull ProgressBar progressBar,
      @NonNull WeekView weekView) {
    this.rootView = rootView;
    this.bSyncCalendar = bSyncCalendar;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.itemPosition = itemPosition;
    this.progressBar = progressBar;
    this.weekView = weekView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attach false keeps its layout params while the flag decides
    // attachment; a null parent with `attachToParent` true fails at `addView`.
    View root = inflater.inflate(R.layout.calendar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // `id` is set before each search, so on a break it still holds the missing view's id; when
      // the sync button and the week view are both absent, `b_sync_calendar` is reported.
      id = R.id.b_sync_calendar;
      MaterialButton bSyncCalendar = ViewBindings.findChildViewById(rootView, id);
      if (bSyncCalendar == null) {
        break missingId;
      }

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

      id = R.id.item_position;
      View itemPosition = ViewBindings.findChildViewById(rootView, id);
      if (itemPosition == null) {
        break missingId;
      }

      // Uses the id `progressBar`, a separate resource from the `progress_bar` id used by other
      // bindings in this package.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.weekView;
      WeekView weekView = ViewBindings.findChildViewById(rootView, id);
      if (weekView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new CalendarFragmentBinding((ConstraintLayout) rootView, bSyncCalendar, headerLayout,
          headerText, itemPosition, progressBar, weekView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
