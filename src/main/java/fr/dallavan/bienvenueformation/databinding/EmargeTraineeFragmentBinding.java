/*
 * Gives typed access to two MaterialButton views, an ImageView and a ProgressBar inside the
 * emarge_trainee_fragment layout, whose root must be a ConstraintLayout. inflate builds the view
 * tree and hands the root to bind, and bind can also be called on a root inflated elsewhere. bind
 * checks the four ids in order and constructs the binding only when all are present. Otherwise it
 * throws NullPointerException naming the first missing id.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.dallavan.bienvenueformation.R;

public final class EmargeTraineeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bAbs;

  @NonNull
  public final MaterialButton bPresence;

  @NonNull
  public final ImageView icTrainee;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this, after each lookup has returned non-null, so no field is ever null.
   */
  private EmargeTraineeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bAbs, @NonNull MaterialButton bPresence, @NonNull ImageView icTrainee,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.bAbs = bAbs;
    this.bPresence = bPresence;
    this.icTrainee = icTrainee;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmargeTraineeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmargeTraineeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, then adds the root itself;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.emarge_trainee_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmargeTraineeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Example: if b_abs is found but b_presence is not, the break happens with id equal to
    // R.id.b_presence, and the message ends with that resource's name.
    missingId: {
      id = R.id.b_abs;
      MaterialButton bAbs = ViewBindings.findChildViewById(rootView, id);
      if (bAbs == null) {
        break missingId;
      }

      id = R.id.b_presence;
      MaterialButton bPresence = ViewBindings.findChildViewById(rootView, id);
      if (bPresence == null) {
        break missingId;
      }

      id = R.id.ic_trainee;
      ImageView icTrainee = ViewBindings.findChildViewById(rootView, id);
      if (icTrainee == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it is
      // reached only after all four lookups succeed.
      return new EmargeTraineeFragmentBinding((ConstraintLayout) rootView, bAbs, bPresence,
          icTrainee, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
