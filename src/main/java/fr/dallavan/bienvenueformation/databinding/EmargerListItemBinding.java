/*
 * Binds the emarger_list_item layout, exposing a TextView and an ImageView next to its
 * ConstraintLayout root. inflate builds the tree, and bind resolves both ids and throws with the
 * name of whichever is missing first.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class EmargerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emargerName;

  @NonNull
  public final ImageView icon;

  /**
   * Reached only from bind, once both lookups are non-null.
   */
  private EmargerListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emargerName,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.emargerName = emargerName;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmargerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmargerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflating with false, and only when attachToParent is
    // set; a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.emarger_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmargerListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // emarger_name is checked before icon, so when both are absent the message names emarger_name.
    missingId: {
      id = R.id.emarger_name;
      TextView emargerName = ViewBindings.findChildViewById(rootView, id);
      if (emargerName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Casts the root without a check, so a root of another type throws ClassCastException here
      // rather than the missing-view error.
      return new EmargerListItemBinding((ConstraintLayout) rootView, emargerName, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
