/*
 * Binds the include_amplify_thanks_layout, which needs just one child, a title TextView, under a
 * ConstraintLayout root.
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

import fr.dallavan.bienvenueformation.R;

public final class IncludeAmplifyThanksLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amplifyTitleTextView;

  private IncludeAmplifyThanksLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amplifyTitleTextView) {
    this.rootView = rootView;
    this.amplifyTitleTextView = amplifyTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAmplifyThanksLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAmplifyThanksLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.include_amplify_thanks_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAmplifyThanksLayoutBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block; the lookup is checked directly
    // against the amplify_title_text_view id.
    TextView amplifyTitleTextView = ViewBindings.findChildViewById(rootView, R.id.amplify_title_text_view);
    if (amplifyTitleTextView == null) {
      // Resolves the id to its resource name for the message, matching the error format used by
      // the multi-view bind methods.
      String missingId = rootView.getResources().getResourceName(R.id.amplify_title_text_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the passed view to be a ConstraintLayout; the title is the only field kept
    // besides the root.
    return new IncludeAmplifyThanksLayoutBinding((ConstraintLayout) rootView, amplifyTitleTextView);
  }
}
