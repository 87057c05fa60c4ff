/*
 * Holds typed references to the views of the doc_section_item layout, so callers can use them
 * without their own id lookups. A caller either inflates the layout through inflate, which passes
 * the root to bind, or hands an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed order and builds the instance only when all are found. Otherwise
 * it throws, naming the first id it could not find. Every field is final and set once by the
 * private constructor.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class DocSectionItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as mainContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View frameLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Points to the root itself, not to a child found by id; see the cast in bind.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final TextView numDay;

  @NonNull
  public final TextView numSection;

  @NonNull
  public final TextView numSession;

  @NonNull
  public final TextView tDate;

  @NonNull
  public final TextView tName;

  @NonNull
  public final TextView textDay;

  @NonNull
  public final TextView textSection;

  @NonNull
  public final TextView textSession;

  /**
   * Private, so instances only come from bind, which has already checked that no argument is null.
   */
  private DocSectionItemBinding(@NonNull ConstraintLayout rootView, @NonNull View frameLayout,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ConstraintLayout mainContent, @NonNull TextView numDay,
      @NonNull TextView numSection, @NonNull TextView numSession, @NonNull TextView tDate,
      @NonNull TextView tName, @NonNull TextView textDay, @NonNull TextView textSection,
      @NonNull TextView textSession) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.mainContent = mainContent;
    this.numDay = numDay;
    this.numSection = numSection;
    this.numSession = numSession;
    this.tDate = tDate;
    this.tName = tName;
    this.textDay = textDay;
    this.textSection = textSection;
    this.textSession = textSession;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below; passing parent still lets the inflater
    // build layout params for the root from it. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.doc_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the root has already been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout that holds every id below; a root of another type
   * fails with ClassCastException once the lookups reach the cast.
   */
  @NonNull
  public static DocSectionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run in this order, so when several views are missing the exception names the
    // earliest one; for example, if both num_day and t_name are absent, id still holds
    // R.id.num_day at the break.
    missingId: {
      id = R.id.frameLayout;
      View frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      // The root doubles as mainContent, so this step needs no lookup and adds no missing-view
      // failure, but it does need the root to be a ConstraintLayout.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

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

      id = R.id.t_date;
      TextView tDate = ViewBindings.findChildViewById(rootView, id);
      if (tDate == null) {
        break missingId;
      }

      id = R.id.t_name;
      TextView tName = ViewBindings.findChildViewById(rootView, id);
      if (tName == null) {
        break missingId;
      }

      id = R.id.text_day;
      TextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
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

      return new DocSectionItemBinding((ConstraintLayout) rootView, frameLayout, guidelineEnd,
          guidelineStart, mainContent, numDay, numSection, numSession, tDate, tName, textDay,
          textSection, textSession);
    }
    // Reached only through a break, where id holds the id that failed; getResourceName turns it
    // into a readable name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
