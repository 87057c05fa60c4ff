/*
 * Gives typed, ready-to-use references to the views of the day_header_fragment layout, so callers
 * do not repeat id lookups. Both inflate overloads build the view tree from that layout and pass
 * its root to bind. bind resolves each child by id and either returns a fully filled instance or
 * throws, naming the first required view it could not find. bind is public, so it can also wrap a
 * tree that was inflated elsewhere. Every field is final and set once by the private constructor,
 * so an instance only mirrors the tree it was bound to.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.stkent.amplify.prompt.CustomLayoutPromptView;

import fr.dallavan.bienvenueformation.R;

public final class DayHeaderFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value of getRoot; bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView absentCount;

  @NonNull
  public final ImageButton bRefresh;

  @NonNull
  public final TextView dayDateAt;

  @NonNull
  public final Button dayEmerger;

  @NonNull
  public final ImageButton dayMenuOptions;

  @NonNull
  public final TextView dayName;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references, so one call here
   * shows or hides a whole set of header views.
   */
  @NonNull
  public final Group gAllElement;

  @NonNull
  public final Group gDayStatusElement;

  @NonNull
  public final ConstraintLayout header;

  /**
   * The only field in this binding that may be null: bind stores whatever the lookup returns for
   * it without failing, so callers must check it before use.
   */
  @Nullable
  public final ImageButton iInfo;

  @NonNull
  public final ProgressBar progressBarStatus;

  @NonNull
  public final CustomLayoutPromptView promptView;

  @NonNull
  public final TextView sectionName;

  private DayHeaderFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView absentCount, @NonNull ImageButton bRefresh, @NonNull TextView dayDateAt,
      @NonNull Button dayEmerger, @NonNull ImageButton dayMenuOptions, @NonNull TextView dayName,
      @NonNull Group gAllElement, @NonNull Group gDayStatusElement,
      @NonNull ConstraintLayout header, @Nullable ImageButton iInfo,
      @NonNull ProgressBar progressBarStatus, @NonNull CustomLayoutPromptView promptView,
      @NonNull TextView sectionName) {
    this.rootView = rootView;
    this.absentCount = absentCount;
    this.bRefresh = bRefresh;
    this.dayDateAt = dayDateAt;
    this.dayEmerger = dayEmerger;
    this.dayMenuOptions = dayMenuOptions;
    this.dayName = dayName;
    this.gAllElement = gAllElement;
    this.gDayStatusElement = gDayStatusElement;
    this.header = header;
    this.iInfo = iInfo;
    this.progressBarStatus = progressBarStatus;
    this.promptView = promptView;
    this.sectionName = sectionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere; the caller adds it to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayHeaderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a given parent supply layout params without adding
    // the root yet; the add happens below only on request. If attachToParent is true, parent must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.day_header_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayHeaderFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each required lookup first stores its id in id, so breaking out of this block leaves id
    // naming the first view that was not found. Example: if absent_count is found but b_refresh is
    // not, id is R.id.b_refresh and the exception reports that name.
    missingId: {
      id = R.id.absent_count;
      TextView absentCount = ViewBindings.findChildViewById(rootView, id);
      if (absentCount == null) {
        break missingId;
      }

      id = R.id.b_refresh;
      ImageButton bRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bRefresh == null) {
        break missingId;
      }

      id = R.id.day_date_at;
      TextView dayDateAt = ViewBindings.findChildViewById(rootView, id);
      if (dayDateAt == null) {
        break missingId;
      }

      id = R.id.day_emerger;
      Button dayEmerger = ViewBindings.findChildViewById(rootView, id);
      if (dayEmerger == null) {
        break missingId;
      }

      id = R.id.day_menu_options;
      ImageButton dayMenuOptions = ViewBindings.findChildViewById(rootView, id);
      if (dayMenuOptions == null) {
        break missingId;
      }

      id = R.id.day_name;
      TextView dayName = ViewBindings.findChildViewById(rootView, id);
      if (dayName == null) {
        break missingId;
      }

      id = R.id.g_all_element;
      Group gAllElement = ViewBindings.findChildViewById(rootView, id);
      if (gAllElement == null) {
        break missingId;
      }

      id = R.id.g_day_status_element;
      Group gDayStatusElement = ViewBindings.findChildViewById(rootView, id);
      if (gDayStatusElement == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // This lookup does not update id and never breaks, because a null result is allowed; id
      // still holds R.id.header here, which does no harm since nothing breaks on this line.
      ImageButton iInfo = ViewBindings.findChildViewById(rootView, R.id.i_info);

      id = R.id.progress_bar_status;
      ProgressBar progressBarStatus = ViewBindings.findChildViewById(rootView, id);
      if (progressBarStatus == null) {
        break missingId;
      }

      id = R.id.prompt_view;
      CustomLayoutPromptView promptView = ViewBindings.findChildViewById(rootView, id);
      if (promptView == null) {
        break missingId;
      }

      id = R.id.section_name;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded; the cast throws a ClassCastException if
      // the given root is not a ConstraintLayout.
      return new DayHeaderFragmentBinding((ConstraintLayout) rootView, absentCount, bRefresh,
          dayDateAt, dayEmerger, dayMenuOptions, dayName, gAllElement, gDayStatusElement, header,
          iInfo, progressBarStatus, promptView, sectionName);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // which view id was missing instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
