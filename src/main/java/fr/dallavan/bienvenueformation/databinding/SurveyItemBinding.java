/*
 * Gives typed access to the views of one survey_item layout. inflate creates the layout and passes
 * its root to bind, and bind looks up each required child in a fixed order. A missing child stops
 * binding with an exception naming that view's id. The root doubles as mainContent, so both
 * references point to the same ConstraintLayout.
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

public final class SurveyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iLeft;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tType;

  @NonNull
  public final View view3;

  private SurveyItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iLeft,
      @NonNull ConstraintLayout mainContent, @NonNull TextView name, @NonNull TextView tType,
      @NonNull View view3) {
    this.rootView = rootView;
    this.iLeft = iLeft;
    this.mainContent = mainContent;
    this.name = name;
    this.tType = tType;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here and is never attached by the inflater. With
    // attachToParent true the explicit addView attaches the root, so parent must not be null in
    // that case.
    View root = inflater.inflate(R.layout.survey_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is set before each search, so breaking out leaves it holding the view that
    // was not found. Checks stop at the first failure.
    missingId: {
      id = R.id.i_left;
      ImageView iLeft = ViewBindings.findChildViewById(rootView, id);
      if (iLeft == null) {
        break missingId;
      }

      // Taken from the root by cast, not searched for, so this step cannot break out of the block;
      // a non-ConstraintLayout root throws ClassCastException here instead.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.t_type;
      TextView tType = ViewBindings.findChildViewById(rootView, id);
      if (tType == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new SurveyItemBinding((ConstraintLayout) rootView, iLeft, mainContent, name, tType,
          view3);
    }
    // Runs only after a failed lookup; the resource name, such as one ending in id/t_type, makes
    // the error point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
