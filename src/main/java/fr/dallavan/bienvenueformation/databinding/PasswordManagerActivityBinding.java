/*
 * Gives typed access to the password_manager_activity layout: a back ImageView, a header
 * ConstraintLayout and a header TextView, all under a ConstraintLayout root. The one-argument
 * inflate leaves the root detached so the caller can place it, for example as an activity's
 * content view. bind throws a NullPointerException naming the first of the three ids it cannot
 * find.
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

public final class PasswordManagerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bBack;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerText;

  private PasswordManagerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bBack, @NonNull ConstraintLayout headerLayout,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.bBack = bBack;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to the explicit addView
    // below, so bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.password_manager_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordManagerActivityBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block to the error below.
    int id;
    missingId: {
      id = R.id.b_back;
      ImageView bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // header_layout is a ConstraintLayout nested under the root. Since findChildViewById
      // searches each child's subtree, header_text is found whether it sits directly under the
      // root or inside header_layout.
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // All three lookups passed. The cast requires the root to be a ConstraintLayout, or it
      // throws ClassCastException.
      return new PasswordManagerActivityBinding((ConstraintLayout) rootView, bBack, headerLayout,
          headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
