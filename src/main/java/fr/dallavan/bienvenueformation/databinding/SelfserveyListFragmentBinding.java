/*
 * Holds typed references to the seven required child views of the selfservey_list_fragment layout,
 * whose root is a ConstraintLayout. The inflate methods build the tree and hand its root to bind.
 * bind checks each child by id in order and returns an instance only when all seven are present.
 * On the first missing child it throws a NullPointerException naming that id. No instance can hold
 * a null view, since only bind reaches the private constructor.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.dallavan.bienvenueformation.R;

/**
 * Fields are final and set once, so an instance belongs to the single tree it was bound to.
 */
public final class SelfserveyListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emargerNbItem;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton quitButton;

  @NonNull
  public final TextView searchEmpty;

  /**
   * Typed as the androidx.appcompat SearchView. The view with this id in the layout must be that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView traineeList;

  /**
   * Private; bind calls it only after all seven views were found.
   */
  private SelfserveyListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emargerNbItem, @NonNull ConstraintLayout header,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton quitButton,
      @NonNull TextView searchEmpty, @NonNull SearchView searchView,
      @NonNull RecyclerView traineeList) {
    this.rootView = rootView;
    this.emargerNbItem = emargerNbItem;
    this.header = header;
    this.progressBar = progressBar;
    this.quitButton = quitButton;
    this.searchEmpty = searchEmpty;
    this.searchView = searchView;
    this.traineeList = traineeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfserveyListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfserveyListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root instead of parent, which bind
    // needs. Any attaching happens below.
    View root = inflater.inflate(R.layout.selfservey_list_fragment, parent, false);
    // attachToParent true requires a non-null parent, because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfserveyListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that a break leaves it holding the missing view's id. If
    // emarger_nb_item and header exist but progress_bar does not, the block exits at the third
    // step and the message names progress_bar.
    missingId: {
      id = R.id.emarger_nb_item;
      // Each lookup's result is cast to the declared type on assignment; a view of the wrong class
      // throws ClassCastException rather than breaking out.
      TextView emargerNbItem = ViewBindings.findChildViewById(rootView, id);
      if (emargerNbItem == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quit_button;
      MaterialButton quitButton = ViewBindings.findChildViewById(rootView, id);
      if (quitButton == null) {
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

      id = R.id.trainee_list;
      RecyclerView traineeList = ViewBindings.findChildViewById(rootView, id);
      if (traineeList == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new SelfserveyListFragmentBinding((ConstraintLayout) rootView, emargerNbItem, header,
          progressBar, quitButton, searchEmpty, searchView, traineeList);
    }
    // Runs only after a break and converts the failing int id into a package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
