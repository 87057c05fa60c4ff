/*
 * Wraps the account_header_trainee layout root, a ConstraintLayout, with no child view fields, so
 * bind only checks and casts the root.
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

public final class AccountHeaderTraineeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AccountHeaderTraineeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountHeaderTraineeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountHeaderTraineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the view is attached only through addView when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.account_header_trainee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountHeaderTraineeBinding bind(@NonNull View rootView) {
    // With no children to look up there is no labeled block, and a null root is rejected here with
    // the message "rootView" instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
    return new AccountHeaderTraineeBinding((ConstraintLayout) rootView);
  }
}
