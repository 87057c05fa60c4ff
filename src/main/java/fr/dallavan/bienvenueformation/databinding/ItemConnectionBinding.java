/*
 * Binds the item_connection resource to typed fields: a ConstraintLayout root with a separator
 * view and the tType and tValue TextViews. Both inflate overloads create the tree and pass it
 * through bind, which resolves each child once and either returns a complete binding or throws.
 * Callers then use the fields directly and show getRoot.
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

public final class ItemConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tType;

  @NonNull
  public final TextView tValue;

  private ItemConnectionBinding(@NonNull ConstraintLayout rootView, @NonNull View separator,
      @NonNull TextView tType, @NonNull TextView tValue) {
    this.rootView = rootView;
    this.separator = separator;
    this.tType = tType;
    this.tValue = tValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here. Any attaching happens
    // in the next step, so the item root reaches bind.
    View root = inflater.inflate(R.layout.item_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConnectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the missing view, for example
    // R.id.t_type when the separator exists but t_type does not.
    missingId: {
      id = R.id.separator;
      // Typed as plain View, so whatever widget class carries the separator id is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.t_type;
      TextView tType = ViewBindings.findChildViewById(rootView, id);
      if (tType == null) {
        break missingId;
      }

      id = R.id.t_value;
      TextView tValue = ViewBindings.findChildViewById(rootView, id);
      if (tValue == null) {
        break missingId;
      }

      return new ItemConnectionBinding((ConstraintLayout) rootView, separator, tType, tValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
