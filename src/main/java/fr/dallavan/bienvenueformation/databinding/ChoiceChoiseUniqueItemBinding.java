/*
 * Binds the `choice_choise_unique_item` layout. `inflate` loads it and passes the root to `bind`,
 * which requires a check box, an image and a progress bar and returns them as typed fields. A
 * missing view throws with its resource name instead of yielding a partial holder.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class ChoiceChoiseUniqueItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox choiseCheck;

  @NonNull
  public final ImageView choiseImage;

  @NonNull
  public final ProgressBar progressBar;

  private ChoiceChoiseUniqueItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox choiseCheck, @NonNull ImageView choiseImage,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.choiseCheck = choiseCheck;
    this.choiseImage = choiseImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceChoiseUniqueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceChoiseUniqueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with attach false lets its layout params apply to the root;
    // `attachToParent` true needs a non-null parent, since `addView` is called on it.
    View root = inflater.inflate(R.layout.choice_choise_unique_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceChoiseUniqueItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Checked first, so if the check box and the image are both missing, `choise_check` is the
      // id reported.
      id = R.id.choise_check;
      CheckBox choiseCheck = ViewBindings.findChildViewById(rootView, id);
      if (choiseCheck == null) {
        break missingId;
      }

      id = R.id.choise_image;
      ImageView choiseImage = ViewBindings.findChildViewById(rootView, id);
      if (choiseImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new ChoiceChoiseUniqueItemBinding((ConstraintLayout) rootView, choiseCheck, choiseImage,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The name from `getResourceName` makes the missing id readable in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
