/*
 * Binds the dialog_share_link layout, exposing two floating action buttons and two text views.
 * Inflating routes into bind, which locates all four children and builds the instance through the
 * private constructor. Instances hold only these fixed references.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.dallavan.bienvenueformation.R;

/**
 * Each instance is tied to the single view tree passed to bind.
 */
public final class DialogShareLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton bShare;

  @NonNull
  public final FloatingActionButton bShareMail;

  @NonNull
  public final TextView tDesc;

  @NonNull
  public final TextView tLink;

  /**
   * Private; only bind builds instances, so none of these fields can be null.
   */
  private DialogShareLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton bShare, @NonNull FloatingActionButton bShareMail,
      @NonNull TextView tDesc, @NonNull TextView tLink) {
    this.rootView = rootView;
    this.bShare = bShare;
    this.bShareMail = bShareMail;
    this.tDesc = tDesc;
    this.tLink = tLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the following branch adds the root to parent, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_share_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.b_share;
      FloatingActionButton bShare = ViewBindings.findChildViewById(rootView, id);
      if (bShare == null) {
        break missingId;
      }

      id = R.id.b_share_mail;
      FloatingActionButton bShareMail = ViewBindings.findChildViewById(rootView, id);
      if (bShareMail == null) {
        break missingId;
      }

      id = R.id.t_desc;
      TextView tDesc = ViewBindings.findChildViewById(rootView, id);
      if (tDesc == null) {
        break missingId;
      }

      id = R.id.t_link;
      TextView tLink = ViewBindings.findChildViewById(rootView, id);
      if (tLink == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogShareLinkBinding((ConstraintLayout) rootView, bShare, bShareMail, tDesc,
          tLink);
    }
    // Reports the id by full name, e.g. "fr.dallavan.bienvenueformation:id/t_link".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
