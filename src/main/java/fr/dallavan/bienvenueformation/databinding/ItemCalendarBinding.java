/*
 * Binds the item_calendar resource to typed fields: a ConstraintLayout root with the icColor
 * ImageView and the tSubtitle and tTile TextViews. Either inflate overload creates the tree and
 * passes it to bind, which resolves each child by id once. Callers then set images and text
 * through the fields and place getRoot on screen.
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

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icColor;

  @NonNull
  public final TextView tSubtitle;

  @NonNull
  public final TextView tTile;

  private ItemCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icColor,
      @NonNull TextView tSubtitle, @NonNull TextView tTile) {
    this.rootView = rootView;
    this.icColor = icColor;
    this.tSubtitle = tSubtitle;
    this.tTile = tTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the item's root. Passing a parent still
    // gives that root layout params that fit the container.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup skip construction. id is assigned first, so after
    // a break it holds, for example, R.id.t_subtitle when only that view is absent.
    missingId: {
      id = R.id.ic_color;
      ImageView icColor = ViewBindings.findChildViewById(rootView, id);
      if (icColor == null) {
        break missingId;
      }

      id = R.id.t_subtitle;
      TextView tSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tSubtitle == null) {
        break missingId;
      }

      id = R.id.t_tile;
      TextView tTile = ViewBindings.findChildViewById(rootView, id);
      if (tTile == null) {
        break missingId;
      }

      return new ItemCalendarBinding((ConstraintLayout) rootView, icColor, tSubtitle, tTile);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
