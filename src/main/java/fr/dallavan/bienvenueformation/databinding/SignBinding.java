/*
 * Binds the sign layout, which holds a gesture drawing surface and cancel and confirm buttons.
 * inflate builds it and passes the root to bind. bind looks up cancel, confirm and the overlay in
 * that order and wraps them with the root; any absent one throws with its resource name.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.gesture.GestureOverlayView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.dallavan.bienvenueformation.R;

public final class SignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton signCancel;

  @NonNull
  public final MaterialButton signConfirm;

  @NonNull
  public final GestureOverlayView signOverlay;

  private SignBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton signCancel,
      @NonNull MaterialButton signConfirm, @NonNull GestureOverlayView signOverlay) {
    this.rootView = rootView;
    this.signCancel = signCancel;
    this.signConfirm = signConfirm;
    this.signOverlay = signOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach off keeps the returned view the layout root even when a parent is
    // given, since bind needs that root and not the parent.
    View root = inflater.inflate(R.layout.sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // If sign_cancel and sign_confirm are found but sign_overlay is not, id still holds
    // R.id.sign_overlay when control falls out here, and that name ends up in the message.
    missingId: {
      id = R.id.sign_cancel;
      MaterialButton signCancel = ViewBindings.findChildViewById(rootView, id);
      if (signCancel == null) {
        break missingId;
      }

      id = R.id.sign_confirm;
      MaterialButton signConfirm = ViewBindings.findChildViewById(rootView, id);
      if (signConfirm == null) {
        break missingId;
      }

      id = R.id.sign_overlay;
      GestureOverlayView signOverlay = ViewBindings.findChildViewById(rootView, id);
      if (signOverlay == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; another type fails with a
      // ClassCastException.
      return new SignBinding((ConstraintLayout) rootView, signCancel, signConfirm, signOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
