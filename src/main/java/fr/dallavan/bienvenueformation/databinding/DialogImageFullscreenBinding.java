/*
 * Binds the single required image view of the dialog_image_fullscreen layout, either by inflating
 * the layout through inflate or by wrapping an existing tree through bind, and throws when that
 * view is absent.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class DialogImageFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iImage;

  private DialogImageFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iImage) {
    this.rootView = rootView;
    this.iImage = iImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects, even
    // when a parent is given for layout params.
    View root = inflater.inflate(R.layout.dialog_image_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageFullscreenBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.i_image;
      // Returns null if no child has this id. A child that has the id but is not an ImageView
      // fails this assignment with ClassCastException.
      ImageView iImage = ViewBindings.findChildViewById(rootView, id);
      if (iImage == null) {
        break missingId;
      }

      return new DialogImageFullscreenBinding((ConstraintLayout) rootView, iImage);
    }
    // Reached only when i_image was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
