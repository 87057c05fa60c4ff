/*
 * Binds the absent_fragment layout, whose root is a ConstraintLayout, to three typed fields: a
 * RecyclerView, a TextView and a ProgressBar. inflate builds the view tree and delegates to bind,
 * which finds the three children in order and stops at the first missing ID.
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

public final class AbsentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView absentList;

  @NonNull
  public final TextView absentText;

  @NonNull
  public final ProgressBar progressBar;

  private AbsentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView absentList, @NonNull TextView absentText,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.absentList = absentList;
    this.absentText = absentText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbsentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container-specific layout
    // parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbsentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachment happens only through the explicit addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.absent_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbsentFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported below.
    int id;
    // On break, id names the child that was not found. For example, with absent_list present but
    // absent_text missing, the message names absent_text and progress_bar is never searched for.
    missingId: {
      id = R.id.absent_list;
      RecyclerView absentList = ViewBindings.findChildViewById(rootView, id);
      if (absentList == null) {
        break missingId;
      }

      id = R.id.absent_text;
      TextView absentText = ViewBindings.findChildViewById(rootView, id);
      if (absentText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new AbsentFragmentBinding((ConstraintLayout) rootView, absentList, absentText,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
