/*
 * Binds the info_trainee_layout resource to typed references: a ConstraintLayout root holding the
 * email and textView2 TextViews, the infoLoading ProgressBar and a RecyclerView. Both inflate
 * overloads build the tree and pass it to bind, which finds each child by id once and keeps it in
 * a final field. getRoot returns the top view for the caller to attach or display.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class InfoTraineeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final ProgressBar infoLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView2;

  private InfoTraineeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView email,
      @NonNull ProgressBar infoLoading, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.email = email;
    this.infoLoading = infoLoading;
    this.recyclerView = recyclerView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoTraineeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoTraineeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attachment is done by hand below so that
    // bind gets the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.info_trainee_layout, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoTraineeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so at a break it names the first view not found, checking in
    // order from email to textView2.
    missingId: {
      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.info_loading;
      ProgressBar infoLoading = ViewBindings.findChildViewById(rootView, id);
      if (infoLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new InfoTraineeLayoutBinding((ConstraintLayout) rootView, email, infoLoading,
          recyclerView, textView2);
    }
    // Reached only on a break. If info_loading is absent, for example, the message names the
    // resource ending in id/info_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
