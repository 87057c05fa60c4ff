/*
 * Binds the item_microsoft_team resource to typed fields: a ConstraintLayout root holding a
 * separator view and the tName TextView. Both inflate overloads create the tree and pass it to
 * bind, which finds each child by id once and either returns a complete binding or throws. Callers
 * then fill tName and display getRoot.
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

public final class ItemMicrosoftTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tName;

  private ItemMicrosoftTeamBinding(@NonNull ConstraintLayout rootView, @NonNull View separator,
      @NonNull TextView tName) {
    this.rootView = rootView;
    this.separator = separator;
    this.tName = tName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMicrosoftTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicrosoftTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done separately, so bind receives
    // the item's own root.
    View root = inflater.inflate(R.layout.item_microsoft_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicrosoftTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.separator;
      // Any view class is accepted for separator, since it is held as a plain View.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.t_name;
      TextView tName = ViewBindings.findChildViewById(rootView, id);
      if (tName == null) {
        break missingId;
      }

      return new ItemMicrosoftTeamBinding((ConstraintLayout) rootView, separator, tName);
    }
    // Reached after a break. For example, if the layout has no t_name, the message ends with the
    // name of id/t_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
