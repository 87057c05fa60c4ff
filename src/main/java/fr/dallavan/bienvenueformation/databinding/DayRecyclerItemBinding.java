/*
 * Gives typed references to the views of the day_recycler_item layout, which a list row can hold
 * so it reaches its views without searching on every use. inflate builds the tree from the layout
 * and passes the root to bind. bind resolves each child by id in field order: a missing required
 * view makes it throw, and the three optional frames are stored as found. The private constructor
 * fixes all references in final fields, so one instance stays tied to one inflated row tree.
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

public final class DayRecyclerItemBinding implements ViewBinding {
  /**
   * Root of the row tree, returned by getRoot; bind casts the passed view to ConstraintLayout, so
   * it must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first frame is required, while frameLayout2 to frameLayout4 below may be null and need a
   * check before use.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @Nullable
  public final FrameLayout frameLayout2;

  @Nullable
  public final FrameLayout frameLayout3;

  @Nullable
  public final FrameLayout frameLayout4;

  @NonNull
  public final TextView numDay;

  @NonNull
  public final TextView numSection;

  @NonNull
  public final TextView numSession;

  /**
   * statusLayout and statusText are both required, so bind fails if either is missing from the
   * layout.
   */
  @NonNull
  public final FrameLayout statusLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSection;

  @NonNull
  public final TextView textSession;

  @NonNull
  public final TextView textSubName;

  private DayRecyclerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @Nullable FrameLayout frameLayout2,
      @Nullable FrameLayout frameLayout3, @Nullable FrameLayout frameLayout4,
      @NonNull TextView numDay, @NonNull TextView numSection, @NonNull TextView numSession,
      @NonNull FrameLayout statusLayout, @NonNull TextView statusText, @NonNull TextView textDate,
      @NonNull TextView textDay, @NonNull TextView textName, @NonNull TextView textSection,
      @NonNull TextView textSession, @NonNull TextView textSubName) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.frameLayout4 = frameLayout4;
    this.numDay = numDay;
    this.numSection = numSection;
    this.numSession = numSession;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.textDate = textDate;
    this.textDay = textDay;
    this.textName = textName;
    this.textSection = textSection;
    this.textSession = textSession;
    this.textSubName = textSubName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent provide layout params without adding the
    // root; attachToParent set to true then adds it, and a null parent there throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.day_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayRecyclerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each required lookup records its id before searching, so a break leaves id set to the first
    // required view that was not found. Example: with frame_layout present but num_day missing, id
    // is R.id.num_day when the exception is built.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // These three lookups never update id or break, so missing frames become null; frame_layout
      // remains the id in id until num_day is looked up.
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, R.id.frameLayout2);

      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, R.id.frameLayout3);

      FrameLayout frameLayout4 = ViewBindings.findChildViewById(rootView, R.id.frameLayout4);

      id = R.id.num_day;
      TextView numDay = ViewBindings.findChildViewById(rootView, id);
      if (numDay == null) {
        break missingId;
      }

      id = R.id.num_section;
      TextView numSection = ViewBindings.findChildViewById(rootView, id);
      if (numSection == null) {
        break missingId;
      }

      id = R.id.num_session;
      TextView numSession = ViewBindings.findChildViewById(rootView, id);
      if (numSession == null) {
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

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_day;
      TextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_section;
      TextView textSection = ViewBindings.findChildViewById(rootView, id);
      if (textSection == null) {
        break missingId;
      }

      id = R.id.text_session;
      TextView textSession = ViewBindings.findChildViewById(rootView, id);
      if (textSession == null) {
        break missingId;
      }

      id = R.id.text_sub_name;
      TextView textSubName = ViewBindings.findChildViewById(rootView, id);
      if (textSubName == null) {
        break missingId;
      }

      // Reached only after every required view was found; the cast throws a ClassCastException for
      // a root that is not a ConstraintLayout.
      return new DayRecyclerItemBinding((ConstraintLayout) rootView, frameLayout, frameLayout2,
          frameLayout3, frameLayout4, numDay, numSection, numSession, statusLayout, statusText,
          textDate, textDay, textName, textSection, textSession, textSubName);
    }
    // getResourceName gives the id's package:type/entry name, so the message points to the missing
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
