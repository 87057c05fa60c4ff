/*
 * Wraps the root of document_download_activity for typed access. The binding holds no child views,
 * so bind only checks the root for null and casts it to ConstraintLayout, and inflate passes its
 * result into bind.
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

public final class DocumentDownloadActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DocumentDownloadActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentDownloadActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentDownloadActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.document_download_activity, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentDownloadActivityBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard against a null root, and
    // it throws before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DocumentDownloadActivityBinding((ConstraintLayout) rootView);
  }
}
