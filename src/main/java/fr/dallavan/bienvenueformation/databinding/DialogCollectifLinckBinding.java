/*
 * Wraps the dialog_collectif_linck layout, whose binding keeps no child views. bind only checks
 * the root for null and casts it to ConstraintLayout, and the inflate overloads build the layout
 * and defer to bind.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fr.dallavan.bienvenueformation.R;

public final class DialogCollectifLinckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogCollectifLinckBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectifLinckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectifLinckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_collectif_linck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectifLinckBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check turns a null argument into a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups happen, so any non-null View is accepted unless the cast fails, which
    // throws ClassCastException for a root that is not a ConstraintLayout.
    return new DialogCollectifLinckBinding((ConstraintLayout) rootView);
  }
}
