/*
 * Holds typed references to the views of the pdf_view_activity layout so callers can reach them
 * without repeated lookups. Both inflate methods inflate that layout and pass the result to bind;
 * callers with an already inflated root call bind directly. bind finds all nine required child
 * views by id and passes them to the private constructor. The result is either fully built or an
 * exception is thrown, so every public field is set exactly once.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.dallavan.bienvenueformation.R;

public final class PdfViewActivityBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bBack;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FloatingActionButton share;

  @NonNull
  public final FloatingActionButton shareMail;

  @NonNull
  public final FloatingActionButton sharePrint;

  @NonNull
  public final FloatingActionButton shareShare;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private PdfViewActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bBack,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView headerText,
      @NonNull PDFView pdfView, @NonNull ProgressBar progressBar,
      @NonNull FloatingActionButton share, @NonNull FloatingActionButton shareMail,
      @NonNull FloatingActionButton sharePrint, @NonNull FloatingActionButton shareShare) {
    this.rootView = rootView;
    this.bBack = bBack;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.pdfView = pdfView;
    this.progressBar = progressBar;
    this.share = share;
    this.shareMail = shareMail;
    this.sharePrint = sharePrint;
    this.shareShare = shareShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build the root's
    // layout params from that container.
    View root = inflater.inflate(R.layout.pdf_view_activity, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a caller asking to attach must supply a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing aborts with its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at any break it names the view that was not found.
      // For example, if header_text is absent, b_back and header_layout pass, id equals
      // R.id.header_text at the break, and the message names header_text.
      id = R.id.b_back;
      ImageView bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.share;
      FloatingActionButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_mail;
      FloatingActionButton shareMail = ViewBindings.findChildViewById(rootView, id);
      if (shareMail == null) {
        break missingId;
      }

      id = R.id.share_print;
      FloatingActionButton sharePrint = ViewBindings.findChildViewById(rootView, id);
      if (sharePrint == null) {
        break missingId;
      }

      id = R.id.share_share;
      FloatingActionButton shareShare = ViewBindings.findChildViewById(rootView, id);
      if (shareShare == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new PdfViewActivityBinding((ConstraintLayout) rootView, bBack, headerLayout,
          headerText, pdfView, progressBar, share, shareMail, sharePrint, shareShare);
    }
    // Reached only through a break. getResourceName yields the full name, e.g.
    // "fr.dallavan.bienvenueformation:id/b_back".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required id therefore fails when bind runs, not later when the field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
