/*
 * Binds the item_trainee layout to a holder exposing a card view and three text views. The inflate
 * overloads create the view tree, optionally attach it to a parent, and then delegate to bind.
 * bind resolves each child by ID below the root and either returns a complete instance or throws
 * on the first child it cannot find.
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

public final class ItemTraineeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView tEmail;

  @NonNull
  public final TextView tFirsname;

  @NonNull
  public final TextView tLastname;

  private ItemTraineeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView tEmail, @NonNull TextView tFirsname,
      @NonNull TextView tLastname) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tEmail = tEmail;
    this.tFirsname = tFirsname;
    this.tLastname = tLastname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTraineeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTraineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's LayoutParams; the attachment happens below, so
    // attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.item_trainee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTraineeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    // The order is card_view, t_email, t_firsname, t_lastname. If t_email is missing, card_view is
    // found and id becomes R.id.t_email, and the break skips the last two lookups. The exception
    // then names t_email.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.t_email;
      TextView tEmail = ViewBindings.findChildViewById(rootView, id);
      if (tEmail == null) {
        break missingId;
      }

      id = R.id.t_firsname;
      TextView tFirsname = ViewBindings.findChildViewById(rootView, id);
      if (tFirsname == null) {
        break missingId;
      }

      id = R.id.t_lastname;
      TextView tLastname = ViewBindings.findChildViewById(rootView, id);
      if (tLastname == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout for this cast to succeed.
      return new ItemTraineeBinding((ConstraintLayout) rootView, cardView, tEmail, tFirsname,
          tLastname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
