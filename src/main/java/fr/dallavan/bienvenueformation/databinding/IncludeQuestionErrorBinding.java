/*
 * Binds the include_question_error layout, giving typed access to an error icon and an error text
 * inside a ConstraintLayout root. Either inflate overload loads the layout and calls bind, which
 * requires i_error and then t_error under the root and throws, naming the first one missing.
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

public final class IncludeQuestionErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iError;

  @NonNull
  public final TextView tError;

  private IncludeQuestionErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iError,
      @NonNull TextView tError) {
    this.rootView = rootView;
    this.iError = iError;
    this.tError = tError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeQuestionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeQuestionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_question_error, parent, false);
    // Attaching is done by hand after inflating detached, so bind still receives the layout's own
    // root; a null parent with true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeQuestionErrorBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its resource id for the exception below.
    int id;
    missingId: {
      id = R.id.i_error;
      ImageView iError = ViewBindings.findChildViewById(rootView, id);
      if (iError == null) {
        break missingId;
      }

      id = R.id.t_error;
      TextView tError = ViewBindings.findChildViewById(rootView, id);
      if (tError == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, so neither field is null; the root cast throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new IncludeQuestionErrorBinding((ConstraintLayout) rootView, iError, tError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
