/*
 * Binds the dialog_rss_update layout: a back image, a confirm button, a progress bar, a title and
 * a web view for the content. Both inflate paths call bind, which resolves all five children
 * before the private constructor stores them. An instance keeps only these references and has no
 * behaviour of its own beyond getRoot.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.dallavan.bienvenueformation.R;

public final class DialogRssUpdateBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers use it as the content view of whatever hosts the dialog.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bBack;

  @NonNull
  public final MaterialButton bConfirm;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tTitle;

  /**
   * The web view is handed over as found; no content, settings or client are configured here.
   */
  @NonNull
  public final WebView updateContent;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private DialogRssUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bBack,
      @NonNull MaterialButton bConfirm, @NonNull ProgressBar progressBar,
      @NonNull TextView tTitle, @NonNull WebView updateContent) {
    this.rootView = rootView;
    this.bBack = bBack;
    this.bConfirm = bConfirm;
    this.progressBar = progressBar;
    this.tTitle = tTitle;
    this.updateContent = updateContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRssUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRssUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the next line does it, so a null
    // parent in that case makes addView throw.
    View root = inflater.inflate(R.layout.dialog_rss_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRssUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.b_back;
      ImageView bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.b_confirm;
      MaterialButton bConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bConfirm == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.t_title;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      id = R.id.update_content;
      WebView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      // The root view is cast without a check, so a layout whose top view is not a
      // ConstraintLayout fails here with ClassCastException.
      return new DialogRssUpdateBinding((ConstraintLayout) rootView, bBack, bConfirm, progressBar,
          tTitle, updateContent);
    }
    // Names the missing view in full, e.g. "fr.dallavan.bienvenueformation:id/update_content".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
