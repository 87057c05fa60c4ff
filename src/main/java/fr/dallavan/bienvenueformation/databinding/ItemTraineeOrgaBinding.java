/*
 * Binds the item_trainee_orga layout to a holder whose root is a RelativeLayout. The holder
 * exposes an icon, a progress bar, a content container and two text views. The inflate overloads
 * inflate the layout, optionally add it to a parent, and hand the root to bind. bind finds the
 * five required children in a fixed order and throws naming the first absent one, so a returned
 * instance always has every field set.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class ItemTraineeOrgaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iIconOrga;

  @NonNull
  public final ProgressBar iconLoading;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final TextView tName;

  @NonNull
  public final TextView tOrga;

  private ItemTraineeOrgaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iIconOrga,
      @NonNull ProgressBar iconLoading, @NonNull ConstraintLayout mainContent,
      @NonNull TextView tName, @NonNull TextView tOrga) {
    this.rootView = rootView;
    this.iIconOrga = iIconOrga;
    this.iconLoading = iconLoading;
    this.mainContent = mainContent;
    this.tName = tName;
    this.tOrga = tOrga;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTraineeOrgaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTraineeOrgaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false keeps the parent's LayoutParams on the root without
    // attaching it; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trainee_orga, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTraineeOrgaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    // Lookups go i_icon_orga, icon_loading, main_content, t_name, t_orga. If main_content is
    // absent, the first two views are found and id is left as R.id.main_content. t_name and t_orga
    // are never searched, and the exception names main_content.
    missingId: {
      id = R.id.i_icon_orga;
      ImageView iIconOrga = ViewBindings.findChildViewById(rootView, id);
      if (iIconOrga == null) {
        break missingId;
      }

      id = R.id.icon_loading;
      ProgressBar iconLoading = ViewBindings.findChildViewById(rootView, id);
      if (iconLoading == null) {
        break missingId;
      }

      id = R.id.main_content;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.t_name;
      TextView tName = ViewBindings.findChildViewById(rootView, id);
      if (tName == null) {
        break missingId;
      }

      id = R.id.t_orga;
      TextView tOrga = ViewBindings.findChildViewById(rootView, id);
      if (tOrga == null) {
        break missingId;
      }

      // Unlike a ConstraintLayout root, this layout's root must be a RelativeLayout, or this cast
      // throws ClassCastException.
      return new ItemTraineeOrgaBinding((RelativeLayout) rootView, iIconOrga, iconLoading,
          mainContent, tName, tOrga);
    }
    // Only reached through a break, with id holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
