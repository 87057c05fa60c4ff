/*
 * Binds the item_abs resource, a ConstraintLayout with three TextViews for first name, last name
 * and status, to typed final fields. The inflate overloads create the tree and pass it to bind,
 * which resolves every child once, so the texts can be filled without further lookups. getRoot
 * gives the view to place on screen.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class ItemAbsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tFirstName;

  @NonNull
  public final TextView tLastName;

  @NonNull
  public final TextView tStatus;

  private ItemAbsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tFirstName,
      @NonNull TextView tLastName, @NonNull TextView tStatus) {
    this.rootView = rootView;
    this.tFirstName = tFirstName;
    this.tLastName = tLastName;
    this.tStatus = tStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the returned root stays the layout's own view. The optional parent
    // still supplies matching layout params.
    View root = inflater.inflate(R.layout.item_abs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run t_first_name, t_last_name, t_status. id keeps the last one tried, which is the
    // missing one when a break jumps out.
    missingId: {
      id = R.id.t_first_name;
      TextView tFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tFirstName == null) {
        break missingId;
      }

      id = R.id.t_last_name;
      TextView tLastName = ViewBindings.findChildViewById(rootView, id);
      if (tLastName == null) {
        break missingId;
      }

      id = R.id.t_status;
      TextView tStatus = ViewBindings.findChildViewById(rootView, id);
      if (tStatus == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ItemAbsBinding((ConstraintLayout) rootView, tFirstName, tLastName, tStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
