/*
 * Binds the link-and-share screen so code can reach its back image, the two share buttons, the
 * share container, the QR code image, the progress bar and the error, link and title texts through
 * typed fields. inflate creates the view tree from the show_link_and_share_fragment layout and
 * passes the root to bind. bind resolves all nine children by id in a fixed order and builds the
 * object only when every one is found. The first absent child ends binding with a
 * NullPointerException carrying that view's resource name.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ShowLinkAndShareFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bBack;

  @NonNull
  public final MaterialButton bShareShare;

  @NonNull
  public final ConstraintLayout cShareButton;

  @NonNull
  public final ImageView iQrCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton shareEmail;

  @NonNull
  public final TextView tError;

  @NonNull
  public final TextView tLink;

  @NonNull
  public final TextView tTitle;

  private ShowLinkAndShareFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bBack, @NonNull MaterialButton bShareShare,
      @NonNull ConstraintLayout cShareButton, @NonNull ImageView iQrCode,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton shareEmail, @NonNull TextView tError,
      @NonNull TextView tLink, @NonNull TextView tTitle) {
    this.rootView = rootView;
    this.bBack = bBack;
    this.bShareShare = bShareShare;
    this.cShareButton = cShareButton;
    this.iQrCode = iQrCode;
    this.progressBar = progressBar;
    this.shareEmail = shareEmail;
    this.tError = tError;
    this.tLink = tLink;
    this.tTitle = tTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowLinkAndShareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowLinkAndShareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_link_and_share_fragment, parent, false);
    // With attachToParent set, the root becomes the parent's last child. This happens after
    // inflating with attach off, which keeps the layout root as the view bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowLinkAndShareFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.b_back;
      // findChildViewById returns whatever view type the assignment asks for. A view of another
      // type under b_back therefore surfaces as a ClassCastException on this line, not as the
      // missing-view error.
      ImageView bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.b_share_share;
      MaterialButton bShareShare = ViewBindings.findChildViewById(rootView, id);
      if (bShareShare == null) {
        break missingId;
      }

      id = R.id.c_share_button;
      ConstraintLayout cShareButton = ViewBindings.findChildViewById(rootView, id);
      if (cShareButton == null) {
        break missingId;
      }

      id = R.id.i_qr_code;
      ImageView iQrCode = ViewBindings.findChildViewById(rootView, id);
      if (iQrCode == null) {
        break missingId;
      }

      // Resolved under the progress_bar id, which the session layout also uses. The search covers
      // only views below this root, so the two screens do not interfere.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.share_email;
      MaterialButton shareEmail = ViewBindings.findChildViewById(rootView, id);
      if (shareEmail == null) {
        break missingId;
      }

      id = R.id.t_error;
      TextView tError = ViewBindings.findChildViewById(rootView, id);
      if (tError == null) {
        break missingId;
      }

      id = R.id.t_link;
      TextView tLink = ViewBindings.findChildViewById(rootView, id);
      if (tLink == null) {
        break missingId;
      }

      id = R.id.t_title;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. A root of another type than ConstraintLayout
      // fails this cast with a ClassCastException.
      return new ShowLinkAndShareFragmentBinding((ConstraintLayout) rootView, bBack, bShareShare,
          cShareButton, iQrCode, progressBar, shareEmail, tError, tLink, tTitle);
    }
    // getResourceName gives the full package:type/entry name of the id left by the failed lookup,
    // so the message shows a readable name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
