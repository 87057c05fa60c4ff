/*
 * Holds direct references to the views of the trainee_abs_detail_fragment layout, so callers never
 * look them up again. Either inflate overload builds the view tree from that layout and hands its
 * root to bind. bind finds the nineteen required views by id and checks each for null, and only
 * then calls the private constructor. A binding therefore exists only when every view was found,
 * and its fields stay tied to that one tree. getRoot returns the NestedScrollView at the top of
 * that tree.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import fr.dallavan.bienvenueformation.R;

/**
 * Instances never change: every field is final and the constructor is private, so bind is the only
 * way to create one.
 */
public final class TraineeAbsDetailFragmentBinding implements ViewBinding {
  /**
   * The top of the tree is kept private and exposed through getRoot with its exact
   * NestedScrollView type, so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView bBack;

  @NonNull
  public final Button bCancel;

  @NonNull
  public final Button bConfirm;

  @NonNull
  public final Button bFile;

  @NonNull
  public final ConstraintLayout cContent;

  @NonNull
  public final TextInputEditText eNote;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView iFile;

  @NonNull
  public final LinearLayout lHeader;

  @NonNull
  public final ProgressBar pConfirm;

  @NonNull
  public final LinearLayout rRaison;

  @NonNull
  public final Spinner sRaison;

  @NonNull
  public final TextView tDate;

  @NonNull
  public final TextView tFile;

  @NonNull
  public final TextView tHelp;

  @NonNull
  public final TextView tNote;

  @NonNull
  public final TextView tRaison;

  @NonNull
  public final TextView tSectionTitle;

  @NonNull
  public final TextView tStatus;

  private TraineeAbsDetailFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView bBack, @NonNull Button bCancel, @NonNull Button bConfirm,
      @NonNull Button bFile, @NonNull ConstraintLayout cContent, @NonNull TextInputEditText eNote,
      @NonNull LinearLayout headerLayout, @NonNull ImageView iFile, @NonNull LinearLayout lHeader,
      @NonNull ProgressBar pConfirm, @NonNull LinearLayout rRaison, @NonNull Spinner sRaison,
      @NonNull TextView tDate, @NonNull TextView tFile, @NonNull TextView tHelp,
      @NonNull TextView tNote, @NonNull TextView tRaison, @NonNull TextView tSectionTitle,
      @NonNull TextView tStatus) {
    this.rootView = rootView;
    this.bBack = bBack;
    this.bCancel = bCancel;
    this.bConfirm = bConfirm;
    this.bFile = bFile;
    this.cContent = cContent;
    this.eNote = eNote;
    this.headerLayout = headerLayout;
    this.iFile = iFile;
    this.lHeader = lHeader;
    this.pConfirm = pConfirm;
    this.rRaison = rRaison;
    this.sRaison = sRaison;
    this.tDate = tDate;
    this.tFile = tFile;
    this.tHelp = tHelp;
    this.tNote = tNote;
    this.tRaison = tRaison;
    this.tSectionTitle = tSectionTitle;
    this.tStatus = tStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TraineeAbsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params for, so the
    // root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraineeAbsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach lets it build layout params of the
    // parent's kind for the root. The add itself stays under this method's control.
    View root = inflater.inflate(R.layout.trainee_abs_detail_fragment, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    // When attachToParent is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup runs after any attach, so the binding covers the same tree whether or not the
    // tree was added.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, not only one from inflate. rootView must itself be a
   * NestedScrollView, or the final cast throws ClassCastException even after every lookup has
   * passed.
   */
  @NonNull
  public static TraineeAbsDetailFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it still holds the id that failed. For
      // example, if b_back is found but b_cancel is not, the error names b_cancel and the later
      // views are never searched.
      id = R.id.b_back;
      // findChildViewById searches the views under rootView. Its result is cast to the declared
      // type, so a view with the right id but another class throws ClassCastException here instead
      // of being reported as missing.
      ImageView bBack = ViewBindings.findChildViewById(rootView, id);
      if (bBack == null) {
        break missingId;
      }

      id = R.id.b_cancel;
      Button bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.b_confirm;
      Button bConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bConfirm == null) {
        break missingId;
      }

      id = R.id.b_file;
      Button bFile = ViewBindings.findChildViewById(rootView, id);
      if (bFile == null) {
        break missingId;
      }

      id = R.id.c_content;
      ConstraintLayout cContent = ViewBindings.findChildViewById(rootView, id);
      if (cContent == null) {
        break missingId;
      }

      id = R.id.e_note;
      TextInputEditText eNote = ViewBindings.findChildViewById(rootView, id);
      if (eNote == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.i_file;
      ImageView iFile = ViewBindings.findChildViewById(rootView, id);
      if (iFile == null) {
        break missingId;
      }

      id = R.id.l_header;
      LinearLayout lHeader = ViewBindings.findChildViewById(rootView, id);
      if (lHeader == null) {
        break missingId;
      }

      id = R.id.p_confirm;
      ProgressBar pConfirm = ViewBindings.findChildViewById(rootView, id);
      if (pConfirm == null) {
        break missingId;
      }

      id = R.id.r_raison;
      LinearLayout rRaison = ViewBindings.findChildViewById(rootView, id);
      if (rRaison == null) {
        break missingId;
      }

      id = R.id.s_raison;
      Spinner sRaison = ViewBindings.findChildViewById(rootView, id);
      if (sRaison == null) {
        break missingId;
      }

      id = R.id.t_date;
      TextView tDate = ViewBindings.findChildViewById(rootView, id);
      if (tDate == null) {
        break missingId;
      }

      id = R.id.t_file;
      TextView tFile = ViewBindings.findChildViewById(rootView, id);
      if (tFile == null) {
        break missingId;
      }

      id = R.id.t_help;
      TextView tHelp = ViewBindings.findChildViewById(rootView, id);
      if (tHelp == null) {
        break missingId;
      }

      id = R.id.t_note;
      TextView tNote = ViewBindings.findChildViewById(rootView, id);
      if (tNote == null) {
        break missingId;
      }

      id = R.id.t_raison;
      TextView tRaison = ViewBindings.findChildViewById(rootView, id);
      if (tRaison == null) {
        break missingId;
      }

      id = R.id.t_section_title;
      TextView tSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tSectionTitle == null) {
        break missingId;
      }

      id = R.id.t_status;
      TextView tStatus = ViewBindings.findChildViewById(rootView, id);
      if (tStatus == null) {
        break missingId;
      }

      // Reached only when all nineteen checks passed. The cast assumes the layout's top element is
      // a NestedScrollView.
      return new TraineeAbsDetailFragmentBinding((NestedScrollView) rootView, bBack, bCancel,
          bConfirm, bFile, cContent, eNote, headerLayout, iFile, lHeader, pConfirm, rRaison,
          sRaison, tDate, tFile, tHelp, tNote, tRaison, tSectionTitle, tStatus);
    }
    // Turns the failing int id into its full resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that is out of step with this class fails here, at bind time, instead of later at a
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
