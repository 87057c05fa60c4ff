/*
 * Gives typed access to the views of the dialog_add_trainee_exist layout: a cancel button, a
 * Group, a progress bar, a search field, an error text and a RecyclerView. Both inflate overloads
 * build the layout and pass its root to bind. bind looks up the six children by id in a fixed
 * order, then either returns an instance holding all of them or throws, naming the first id it
 * could not find. All fields are final and set only in the private constructor, so every instance
 * comes out of bind.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.dallavan.bienvenueformation.R;

public final class DialogAddTraineeExistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bCancel;

  /**
   * A ConstraintLayout Group does not contain views; it sets the visibility of the views it
   * references all at once.
   */
  @NonNull
  public final Group gAllElement;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView tError;

  @NonNull
  public final RecyclerView traineeList;

  private DialogAddTraineeExistBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bCancel, @NonNull Group gAllElement,
      @NonNull ProgressBar progressBar, @NonNull SearchView searchView, @NonNull TextView tError,
      @NonNull RecyclerView traineeList) {
    this.rootView = rootView;
    this.bCancel = bCancel;
    this.gAllElement = gAllElement;
    this.progressBar = progressBar;
    this.searchView = searchView;
    this.tError = tError;
    this.traineeList = traineeList;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout, so callers can use the root as a
   * ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTraineeExistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTraineeExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root rather than
    // parent, which bind needs; parent still supplies layout parameters. Attaching is then done by
    // hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_trainee_exist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTraineeExistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block while id still holds the constant that failed, so
    // only the first missing view is reported even when several are absent. A view found under the
    // right id but of another class fails at the assignment with ClassCastException instead.
    missingId: {
      id = R.id.b_cancel;
      MaterialButton bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.g_all_element;
      Group gAllElement = ViewBindings.findChildViewById(rootView, id);
      if (gAllElement == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.t_error;
      TextView tError = ViewBindings.findChildViewById(rootView, id);
      if (tError == null) {
        break missingId;
      }

      id = R.id.trainee_list;
      RecyclerView traineeList = ViewBindings.findChildViewById(rootView, id);
      if (traineeList == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new DialogAddTraineeExistBinding((ConstraintLayout) rootView, bCancel, gAllElement,
          progressBar, searchView, tError, traineeList);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing t_error
    // gives a message ending in id/t_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
