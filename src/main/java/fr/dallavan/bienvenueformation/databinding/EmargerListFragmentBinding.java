/*
 * Holds typed references to the views of the emarger_list_fragment layout: a FloatingActionButton,
 * a RecyclerView, two TextView fields, a MaterialButton, a nested ConstraintLayout and an
 * AppCompat SearchView. inflate creates the tree and routes it to bind. bind resolves each id in
 * order, stops at the first that is absent and reports it by resource name in a
 * NullPointerException. When all seven are found, the private constructor stores them with the
 * root in final fields, so the binding does not change after creation.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.dallavan.bienvenueformation.R;

public final class EmargerListFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the incoming view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addTrainee;

  @NonNull
  public final RecyclerView emargerList;

  @NonNull
  public final TextView emargerNbItem;

  @NonNull
  public final MaterialButton emargerNextButton;

  /**
   * Found by id below the root rather than being the root itself, so it and getRoot are different
   * views.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextView searchEmpty;

  @NonNull
  public final SearchView searchView;

  private EmargerListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addTrainee, @NonNull RecyclerView emargerList,
      @NonNull TextView emargerNbItem, @NonNull MaterialButton emargerNextButton,
      @NonNull ConstraintLayout header, @NonNull TextView searchEmpty,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.addTrainee = addTrainee;
    this.emargerList = emargerList;
    this.emargerNbItem = emargerNbItem;
    this.emargerNextButton = emargerNextButton;
    this.header = header;
    this.searchEmpty = searchEmpty;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmargerListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; otherwise addView is called on it and
   * throws NullPointerException.
   */
  @NonNull
  public static EmargerListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emarger_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmargerListFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Seven lookups, each searching the root's descendants; a root that is not a ViewGroup gives
    // null on the first lookup, so the error names add_trainee.
    missingId: {
      id = R.id.add_trainee;
      FloatingActionButton addTrainee = ViewBindings.findChildViewById(rootView, id);
      if (addTrainee == null) {
        break missingId;
      }

      id = R.id.emarger_list;
      RecyclerView emargerList = ViewBindings.findChildViewById(rootView, id);
      if (emargerList == null) {
        break missingId;
      }

      id = R.id.emarger_nb_item;
      TextView emargerNbItem = ViewBindings.findChildViewById(rootView, id);
      if (emargerNbItem == null) {
        break missingId;
      }

      id = R.id.emarger_next_button;
      MaterialButton emargerNextButton = ViewBindings.findChildViewById(rootView, id);
      if (emargerNextButton == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.search_empty;
      TextView searchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (searchEmpty == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the remaining way to fail is a ClassCastException if the
      // root is not a ConstraintLayout.
      return new EmargerListFragmentBinding((ConstraintLayout) rootView, addTrainee, emargerList,
          emargerNbItem, emargerNextButton, header, searchEmpty, searchView);
    }
    // id still holds the value set just before the failing lookup, for example R.id.search_view
    // when only the last check fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
