/*
 * Binds the sign_trainee_fragment layout: an inner container, a progress bar, a scroll view, clear
 * and confirm buttons, a sign-here label, the gesture drawing overlay, a previous image and a help
 * text. inflate builds the tree and hands the root to bind, which resolves all nine children by id
 * in declaration order. The binding is built only when every lookup succeeds; otherwise a
 * NullPointerException names the first missing id. Callers reach the views through the public
 * fields and getRoot.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.gesture.GestureOverlayView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.dallavan.bienvenueformation.R;

public final class SignTraineeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like the other fields, so renaming or removing this container in the layout makes
   * bind throw with its id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton signClear;

  @NonNull
  public final MaterialButton signConfirm;

  @NonNull
  public final TextView signHere;

  @NonNull
  public final GestureOverlayView signOverlay;

  @NonNull
  public final ImageView signPrevious;

  @NonNull
  public final TextView tSignatureHelp;

  private SignTraineeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout9, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView, @NonNull MaterialButton signClear,
      @NonNull MaterialButton signConfirm, @NonNull TextView signHere,
      @NonNull GestureOverlayView signOverlay, @NonNull ImageView signPrevious,
      @NonNull TextView tSignatureHelp) {
    this.rootView = rootView;
    this.constraintLayout9 = constraintLayout9;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.signClear = signClear;
    this.signConfirm = signConfirm;
    this.signHere = signHere;
    this.signOverlay = signOverlay;
    this.signPrevious = signPrevious;
    this.tSignatureHelp = tSignatureHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignTraineeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignTraineeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; the parent only shapes the root's layout params.
    // addView below attaches when asked, so bind gets the layout root.
    View root = inflater.inflate(R.layout.sign_trainee_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignTraineeFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Lookups run from constraintLayout9 to t_signature_help. If, say, sign_clear and sign_here
    // are both absent, only sign_clear is reported because its lookup comes first.
    missingId: {
      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sign_clear;
      MaterialButton signClear = ViewBindings.findChildViewById(rootView, id);
      if (signClear == null) {
        break missingId;
      }

      id = R.id.sign_confirm;
      MaterialButton signConfirm = ViewBindings.findChildViewById(rootView, id);
      if (signConfirm == null) {
        break missingId;
      }

      id = R.id.sign_here;
      TextView signHere = ViewBindings.findChildViewById(rootView, id);
      if (signHere == null) {
        break missingId;
      }

      id = R.id.sign_overlay;
      // The overlay is fetched as a GestureOverlayView. Another view type under sign_overlay fails
      // with a ClassCastException at this assignment rather than in the missing-id path.
      GestureOverlayView signOverlay = ViewBindings.findChildViewById(rootView, id);
      if (signOverlay == null) {
        break missingId;
      }

      id = R.id.sign_previous;
      ImageView signPrevious = ViewBindings.findChildViewById(rootView, id);
      if (signPrevious == null) {
        break missingId;
      }

      id = R.id.t_signature_help;
      TextView tSignatureHelp = ViewBindings.findChildViewById(rootView, id);
      if (tSignatureHelp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, matching getRoot's return type; a different
      // top-level view type throws a ClassCastException.
      return new SignTraineeFragmentBinding((ConstraintLayout) rootView, constraintLayout9,
          progressBar, scrollView, signClear, signConfirm, signHere, signOverlay, signPrevious,
          tSignatureHelp);
    }
    // This is the resource name of the failed id; for example, a layout without scroll_view gives
    // a message ending in id/scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
