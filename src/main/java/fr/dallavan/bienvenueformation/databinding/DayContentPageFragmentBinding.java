/*
 * Turns an inflated page layout into an object with one final field for each of its eight required
 * child views. bind checks all eight ids in a fixed order and throws NullPointerException on the
 * first one it cannot find, so callers can use every field without null checks. The root must be a
 * ConstraintLayout and the search field must be the AppCompat widget, or a ClassCastException is
 * thrown instead.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class DayContentPageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout afternoonTab;

  @NonNull
  public final TextView afternoonText;

  @NonNull
  public final FrameLayout morningTab;

  @NonNull
  public final TextView morningText;

  @NonNull
  public final RecyclerView participantRecycler;

  /**
   * This is the AppCompat SearchView, so a framework android.widget.SearchView under this id fails
   * at the assignment in bind.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LinearLayout subHeader;

  @NonNull
  public final TextView tErrorSearch;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private DayContentPageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout afternoonTab, @NonNull TextView afternoonText,
      @NonNull FrameLayout morningTab, @NonNull TextView morningText,
      @NonNull RecyclerView participantRecycler, @NonNull SearchView searchView,
      @NonNull LinearLayout subHeader, @NonNull TextView tErrorSearch) {
    this.rootView = rootView;
    this.afternoonTab = afternoonTab;
    this.afternoonText = afternoonText;
    this.morningTab = morningTab;
    this.morningText = morningText;
    this.participantRecycler = participantRecycler;
    this.searchView = searchView;
    this.subHeader = subHeader;
    this.tErrorSearch = tErrorSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayContentPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayContentPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching is done by hand on the next lines,
    // which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.day_content_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayContentPageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was missing.
    missingId: {
      id = R.id.afternoon_tab;
      FrameLayout afternoonTab = ViewBindings.findChildViewById(rootView, id);
      if (afternoonTab == null) {
        break missingId;
      }

      id = R.id.afternoon_text;
      TextView afternoonText = ViewBindings.findChildViewById(rootView, id);
      if (afternoonText == null) {
        break missingId;
      }

      id = R.id.morning_tab;
      FrameLayout morningTab = ViewBindings.findChildViewById(rootView, id);
      if (morningTab == null) {
        break missingId;
      }

      id = R.id.morning_text;
      TextView morningText = ViewBindings.findChildViewById(rootView, id);
      if (morningText == null) {
        break missingId;
      }

      id = R.id.participant_recycler;
      RecyclerView participantRecycler = ViewBindings.findChildViewById(rootView, id);
      if (participantRecycler == null) {
        break missingId;
      }

      id = R.id.search_view;
      // The lookup is generic, so the declared type here decides the cast. A view of another class
      // under search_view throws ClassCastException rather than breaking.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sub_header;
      LinearLayout subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.t_error_search;
      TextView tErrorSearch = ViewBindings.findChildViewById(rootView, id);
      if (tErrorSearch == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view. The root cast throws if the root is not
      // a ConstraintLayout.
      return new DayContentPageFragmentBinding((ConstraintLayout) rootView, afternoonTab,
          afternoonText, morningTab, morningText, participantRecycler, searchView, subHeader,
          tErrorSearch);
    }
    // For example, if only the error text is missing, the message ends in "id/t_error_search".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
