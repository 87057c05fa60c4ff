/*
 * Binds the account_header layout, a ConstraintLayout root holding a logout view and a header
 * TextView. bind looks up both in order and fails with the name of the first missing ID.
 * AccountFragmentBinding reaches this class by passing its include6 view to bind.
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

public final class AccountHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget carrying the b_logout ID is accepted without a cast failure.
   */
  @NonNull
  public final View bLogout;

  @NonNull
  public final TextView headerText;

  private AccountHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View bLogout,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.bLogout = bLogout;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported below.
    int id;
    // If b_logout is missing, the method throws at once and header_text is never searched for.
    missingId: {
      id = R.id.b_logout;
      View bLogout = ViewBindings.findChildViewById(rootView, id);
      if (bLogout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout root of this layout; when called from
      // AccountFragmentBinding, it is the include's root view.
      return new AccountHeaderBinding((ConstraintLayout) rootView, bLogout, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
