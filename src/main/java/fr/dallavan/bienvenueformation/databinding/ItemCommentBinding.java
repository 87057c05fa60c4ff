/*
 * Binds the item_comment resource to typed fields: a ConstraintLayout root containing a
 * MaterialCardView and three TextViews for the comment, its date and a name. The inflate overloads
 * build the tree and hand it to bind. bind resolves all four children once and either returns a
 * complete binding or throws, so no field is ever left null. getRoot supplies the view to display.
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

import com.google.android.material.card.MaterialCardView;

import fr.dallavan.bienvenueformation.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView tComment;

  @NonNull
  public final TextView tDate;

  @NonNull
  public final TextView tName;

  private ItemCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView tComment, @NonNull TextView tDate,
      @NonNull TextView tName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tComment = tComment;
    this.tDate = tDate;
    this.tName = tName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false during inflation and done afterwards, so the value passed to bind
    // is the item root even when attaching.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run card_view, t_comment, t_date, t_name. The first one returning null ends the
    // block with id still set to it.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.t_comment;
      TextView tComment = ViewBindings.findChildViewById(rootView, id);
      if (tComment == null) {
        break missingId;
      }

      id = R.id.t_date;
      TextView tDate = ViewBindings.findChildViewById(rootView, id);
      if (tDate == null) {
        break missingId;
      }

      id = R.id.t_name;
      TextView tName = ViewBindings.findChildViewById(rootView, id);
      if (tName == null) {
        break missingId;
      }

      // Requires the passed root itself to be a ConstraintLayout.
      return new ItemCommentBinding((ConstraintLayout) rootView, cardView, tComment, tDate, tName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
