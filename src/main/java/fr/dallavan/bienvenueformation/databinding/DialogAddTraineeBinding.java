/*
 * Gives typed references to the views of the dialog_add_trainee layout: two fragment containers, a
 * tab bar and the root layout. inflate builds the tree and passes the root to bind. bind resolves
 * each required child or throws with the id of the first one missing. Because mainView is the root
 * itself, it and getRoot return the same object.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import fr.dallavan.bienvenueformation.R;

public final class DialogAddTraineeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fEdit;

  @NonNull
  public final FragmentContainerView mNavAddTrainee;

  /**
   * Same object as rootView: bind assigns the cast root here rather than looking it up among the
   * children.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TabLayout tabTop;

  private DialogAddTraineeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fEdit, @NonNull FragmentContainerView mNavAddTrainee,
      @NonNull ConstraintLayout mainView, @NonNull TabLayout tabTop) {
    this.rootView = rootView;
    this.fEdit = fEdit;
    this.mNavAddTrainee = mNavAddTrainee;
    this.mainView = mainView;
    this.tabTop = tabTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTraineeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTraineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; the root is added below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_trainee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTraineeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks to the throw with id still set to that view's id. Example: if f_edit
    // exists but m_nav_add_trainee does not, the message names m_nav_add_trainee.
    missingId: {
      id = R.id.f_edit;
      FragmentContainerView fEdit = ViewBindings.findChildViewById(rootView, id);
      if (fEdit == null) {
        break missingId;
      }

      id = R.id.m_nav_add_trainee;
      FragmentContainerView mNavAddTrainee = ViewBindings.findChildViewById(rootView, id);
      if (mNavAddTrainee == null) {
        break missingId;
      }

      // The root is taken directly, because the child lookup searches only below the root and
      // would not find the root itself; this cast throws if the root is not a ConstraintLayout.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.tab_top;
      TabLayout tabTop = ViewBindings.findChildViewById(rootView, id);
      if (tabTop == null) {
        break missingId;
      }

      return new DialogAddTraineeBinding((ConstraintLayout) rootView, fEdit, mNavAddTrainee,
          mainView, tabTop);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
