/*
 * Binds the dialog_qr layout, exposing an image used as a back control, a surface view and a help
 * text. The two inflate methods and bind all return one instance whose three child fields bind has
 * already located.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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

/**
 * Holds only final references, so a binding stays tied to the one view tree it was built from.
 */
public final class DialogQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bBack;

  /**
   * Only the surface view widget is exposed; creating and drawing on its surface is left to the
   * code using it.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tHelp;

  private DialogQrBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bBack,
      @NonNull SurfaceView surfaceView, @NonNull TextView tHelp) {
    this.rootView = rootView;
    this.bBack = bBack;
    this.surfaceView = surfaceView;
    this.tHelp = tHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is done separately, and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.b_back;
      ImageView bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.t_help;
      TextView tHelp = ViewBindings.findChildViewById(rootView, id);
      if (tHelp == null) {
        break missingId;
      }

      // A ClassCastException results if the top view of the layout is not a ConstraintLayout.
      return new DialogQrBinding((ConstraintLayout) rootView, bBack, surfaceView, tHelp);
    }
    // The message names the id, e.g. "fr.dallavan.bienvenueformation:id/surface_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
