/*
 * Connects the about_fragment layout to typed fields. The inflate methods build the view tree and
 * hand its root to bind, which looks up eighteen child views by ID. bind then passes them, with
 * the root cast to ScrollView, to the private constructor. Lookups run in a fixed order and stop
 * at the first absent view, so a layout lacking several IDs reports only the earliest one in that
 * order. The object keeps nothing beyond these final references, so callers read the fields
 * directly once bind returns.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

/**
 * Instances come only from inflate or bind, since the constructor is private; every public field
 * is final and non-null once bind has succeeded.
 */
public final class AboutFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView api;

  @NonNull
  public final ConstraintLayout apiLayout;

  @NonNull
  public final ImageView bBack;

  @NonNull
  public final ConstraintLayout bConfidential;

  @NonNull
  public final ConstraintLayout bResetAccont;

  @NonNull
  public final ImageView confidentialImageView;

  @NonNull
  public final TextView confidentialTitle;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayout constraintLayout5;

  @NonNull
  public final ImageView imageViewContact;

  @NonNull
  public final TextView lastSynchro;

  @NonNull
  public final TextView lastSynchroLabel;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView sCopyright;

  @NonNull
  public final ImageView syncImageView;

  @NonNull
  public final ConstraintLayout syncNow;

  @NonNull
  public final ProgressBar syncProgress;

  @NonNull
  public final TextView version;

  /**
   * Takes the views in the same order bind finds them and checks nothing itself, so the non-null
   * guarantee comes entirely from bind.
   */
  private AboutFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView api,
      @NonNull ConstraintLayout apiLayout, @NonNull ImageView bBack,
      @NonNull ConstraintLayout bConfidential, @NonNull ConstraintLayout bResetAccont,
      @NonNull ImageView confidentialImageView, @NonNull TextView confidentialTitle,
      @NonNull ConstraintLayout constraintLayout2, @NonNull LinearLayout constraintLayout5,
      @NonNull ImageView imageViewContact, @NonNull TextView lastSynchro,
      @NonNull TextView lastSynchroLabel, @NonNull LinearLayout linearLayout3,
      @NonNull TextView sCopyright, @NonNull ImageView syncImageView,
      @NonNull ConstraintLayout syncNow, @NonNull ProgressBar syncProgress,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.api = api;
    this.apiLayout = apiLayout;
    this.bBack = bBack;
    this.bConfidential = bConfidential;
    this.bResetAccont = bResetAccont;
    this.confidentialImageView = confidentialImageView;
    this.confidentialTitle = confidentialTitle;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout5 = constraintLayout5;
    this.imageViewContact = imageViewContact;
    this.lastSynchro = lastSynchro;
    this.lastSynchroLabel = lastSynchroLabel;
    this.linearLayout3 = linearLayout3;
    this.sCopyright = sCopyright;
    this.syncImageView = syncImageView;
    this.syncNow = syncNow;
    this.syncProgress = syncProgress;
    this.version = version;
  }

  /**
   * Returns the ScrollView itself, narrowing the View type declared by ViewBinding, so
   * scroll-specific methods need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters that fit
    // parent while leaving the view detached, so attaching is decided separately below.
    View root = inflater.inflate(R.layout.about_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookups as any view passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static AboutFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported below.
    int id;
    // Every successful path returns from inside this block, and leaving it through break means id
    // still holds the ID whose lookup came back null. For example, if b_back is absent, id equals
    // R.id.b_back when control reaches the code after the block, and the later views are never
    // searched.
    missingId: {
      id = R.id.api;
      TextView api = ViewBindings.findChildViewById(rootView, id);
      if (api == null) {
        break missingId;
      }

      id = R.id.api_layout;
      ConstraintLayout apiLayout = ViewBindings.findChildViewById(rootView, id);
      if (apiLayout == null) {
        break missingId;
      }

      id = R.id.b_back;
      ImageView bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.b_confidential;
      ConstraintLayout bConfidential = ViewBindings.findChildViewById(rootView, id);
      if (bConfidential == null) {
        break missingId;
      }

      id = R.id.b_reset_accont;
      ConstraintLayout bResetAccont = ViewBindings.findChildViewById(rootView, id);
      if (bResetAccont == null) {
        break missingId;
      }

      id = R.id.confidential_imageView;
      ImageView confidentialImageView = ViewBindings.findChildViewById(rootView, id);
      if (confidentialImageView == null) {
        break missingId;
      }

      id = R.id.confidential_title;
      TextView confidentialTitle = ViewBindings.findChildViewById(rootView, id);
      if (confidentialTitle == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      LinearLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.imageView_contact;
      ImageView imageViewContact = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContact == null) {
        break missingId;
      }

      id = R.id.last_synchro;
      TextView lastSynchro = ViewBindings.findChildViewById(rootView, id);
      if (lastSynchro == null) {
        break missingId;
      }

      id = R.id.last_synchro_label;
      TextView lastSynchroLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastSynchroLabel == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.s_copyright;
      TextView sCopyright = ViewBindings.findChildViewById(rootView, id);
      if (sCopyright == null) {
        break missingId;
      }

      id = R.id.sync_imageView;
      ImageView syncImageView = ViewBindings.findChildViewById(rootView, id);
      if (syncImageView == null) {
        break missingId;
      }

      id = R.id.sync_now;
      ConstraintLayout syncNow = ViewBindings.findChildViewById(rootView, id);
      if (syncNow == null) {
        break missingId;
      }

      id = R.id.sync_progress;
      ProgressBar syncProgress = ViewBindings.findChildViewById(rootView, id);
      if (syncProgress == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast assumes the view passed in is the layout's ScrollView root; a view of another
      // type fails here with ClassCastException even when all eighteen children were found.
      return new AboutFragmentBinding((ScrollView) rootView, api, apiLayout, bBack, bConfidential,
          bResetAccont, confidentialImageView, confidentialTitle, constraintLayout2,
          constraintLayout5, imageViewContact, lastSynchro, lastSynchroLabel, linearLayout3,
          sCopyright, syncImageView, syncNow, syncProgress, version);
    }
    // getResourceName turns the numeric ID into its full package:id/entry name, for instance
    // ending in id/last_synchro, which makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
