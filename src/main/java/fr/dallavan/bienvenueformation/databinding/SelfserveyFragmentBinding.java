/*
 * Holds typed references to the twelve required children of the selfservey_fragment layout. Its
 * root is a NestedScrollView rather than a ConstraintLayout. The two inflate methods create the
 * tree and pass its root to bind. bind finds each child by id in a fixed order and either returns
 * an instance with every field set or throws a NullPointerException naming the first id it could
 * not find. Instances come only from bind, because the constructor is private.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

/**
 * All fields are final and set once, so each instance reflects exactly one inflated tree.
 */
public final class SelfserveyFragmentBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as ImageView, unlike the three Button fields, so only View-level methods such as click
   * listeners are available on it.
   */
  @NonNull
  public final ImageView bBack;

  @NonNull
  public final Button bNext;

  @NonNull
  public final Button bPrev;

  @NonNull
  public final Button bSend;

  @NonNull
  public final ConstraintLayout cConfirm;

  @NonNull
  public final ConstraintLayout cPading;

  @NonNull
  public final ConstraintLayout cTitle;

  @NonNull
  public final CheckBox confirmCheckBox;

  @NonNull
  public final ProgressBar confirmProgressBar;

  @NonNull
  public final RecyclerView listQuestion;

  /**
   * Even this Space view is required. Deleting it from the layout makes bind throw, just as
   * deleting any other bound view would.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tTitle;

  /**
   * Private; bind calls it only after every one of the twelve lookups has returned a non-null
   * view.
   */
  private SelfserveyFragmentBinding(@NonNull NestedScrollView rootView, @NonNull ImageView bBack,
      @NonNull Button bNext, @NonNull Button bPrev, @NonNull Button bSend,
      @NonNull ConstraintLayout cConfirm, @NonNull ConstraintLayout cPading,
      @NonNull ConstraintLayout cTitle, @NonNull CheckBox confirmCheckBox,
      @NonNull ProgressBar confirmProgressBar, @NonNull RecyclerView listQuestion,
      @NonNull Space space, @NonNull TextView tTitle) {
    this.rootView = rootView;
    this.bBack = bBack;
    this.bNext = bNext;
    this.bPrev = bPrev;
    this.bSend = bSend;
    this.cConfirm = cConfirm;
    this.cPading = cPading;
    this.cTitle = cTitle;
    this.confirmCheckBox = confirmCheckBox;
    this.confirmProgressBar = confirmProgressBar;
    this.listQuestion = listQuestion;
    this.space = space;
    this.tTitle = tTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfserveyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root unattached; the caller adds getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfserveyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the scroll view root, not parent. Attaching
    // happens through addView below.
    View root = inflater.inflate(R.layout.selfservey_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfserveyFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every search so that a break leaves it on the view that was missing.
    // If b_back is found but b_next is not, the block exits at the second step and the message
    // names b_next.
    missingId: {
      id = R.id.b_back;
      // The result is cast to ImageView on assignment, so a view with this id but of another class
      // throws ClassCastException rather than breaking out.
      ImageView bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.b_next;
      Button bNext = ViewBindings.findChildViewById(rootView, id);
      if (bNext == null) {
        break missingId;
      }

      id = R.id.b_prev;
      Button bPrev = ViewBindings.findChildViewById(rootView, id);
      if (bPrev == null) {
        break missingId;
      }

      id = R.id.b_send;
      Button bSend = ViewBindings.findChildViewById(rootView, id);
      if (bSend == null) {
        break missingId;
      }

      id = R.id.c_confirm;
      ConstraintLayout cConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cConfirm == null) {
        break missingId;
      }

      id = R.id.c_pading;
      ConstraintLayout cPading = ViewBindings.findChildViewById(rootView, id);
      if (cPading == null) {
        break missingId;
      }

      id = R.id.c_title;
      ConstraintLayout cTitle = ViewBindings.findChildViewById(rootView, id);
      if (cTitle == null) {
        break missingId;
      }

      id = R.id.confirm_checkBox;
      CheckBox confirmCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (confirmCheckBox == null) {
        break missingId;
      }

      id = R.id.confirm_progress_bar;
      ProgressBar confirmProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (confirmProgressBar == null) {
        break missingId;
      }

      id = R.id.list_question;
      RecyclerView listQuestion = ViewBindings.findChildViewById(rootView, id);
      if (listQuestion == null) {
        break missingId;
      }

      // A null here also breaks out, even though this view only takes up space in the layout.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.t_title;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // layout root is not a NestedScrollView.
      return new SelfserveyFragmentBinding((NestedScrollView) rootView, bBack, bNext, bPrev, bSend,
          cConfirm, cPading, cTitle, confirmCheckBox, confirmProgressBar, listQuestion, space,
          tTitle);
    }
    // Runs only after a break; getResourceName gives a readable package:id/entry name for the id
    // left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
