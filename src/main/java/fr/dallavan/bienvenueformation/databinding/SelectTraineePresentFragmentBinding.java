/*
 * Holds typed references to the twelve required child views of the select_trainee_present_fragment
 * layout. These include two SwitchMaterial toggles, a RecyclerView, a CheckBox and several
 * TextViews. The two inflate methods build the view tree and send its root through bind, the
 * single place that checks every child. bind searches for the children by id one after another and
 * returns an instance only if all twelve are found. Otherwise it throws a NullPointerException
 * carrying the resource name of the first absent id. Because the constructor is private, no
 * instance can hold a null view.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import fr.dallavan.bienvenueformation.R;

/**
 * Every field is final and assigned once, so an instance stays bound to one inflated tree; a newly
 * inflated tree needs a new bind call.
 */
public final class SelectTraineePresentFragmentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bCancel;

  @NonNull
  public final MaterialButton bConfirm;

  @NonNull
  public final LinearLayout checkAllLayout;

  @NonNull
  public final CheckBox mailCheckAll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rListTrainee;

  @NonNull
  public final SwitchMaterial sIsConfidential;

  @NonNull
  public final SwitchMaterial sTeam;

  @NonNull
  public final TextView tDesc;

  @NonNull
  public final TextView tDescConfidentialMode;

  @NonNull
  public final TextView tSubTitle;

  @NonNull
  public final TextView tTitle;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private SelectTraineePresentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bCancel, @NonNull MaterialButton bConfirm,
      @NonNull LinearLayout checkAllLayout, @NonNull CheckBox mailCheckAll,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rListTrainee,
      @NonNull SwitchMaterial sIsConfidential, @NonNull SwitchMaterial sTeam,
      @NonNull TextView tDesc, @NonNull TextView tDescConfidentialMode, @NonNull TextView tSubTitle,
      @NonNull TextView tTitle) {
    this.rootView = rootView;
    this.bCancel = bCancel;
    this.bConfirm = bConfirm;
    this.checkAllLayout = checkAllLayout;
    this.mailCheckAll = mailCheckAll;
    this.progressBar = progressBar;
    this.rListTrainee = rListTrainee;
    this.sIsConfidential = sIsConfidential;
    this.sTeam = sTeam;
    this.tDesc = tDesc;
    this.tDescConfidentialMode = tDescConfidentialMode;
    this.tSubTitle = tSubTitle;
    this.tTitle = tTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTraineePresentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left unattached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTraineePresentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the call returns the layout root rather than
    // parent. Attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.select_trainee_present_fragment, parent, false);
    // attachToParent true requires a non-null parent, because addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTraineePresentFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id on the missing view. For
    // example, if b_cancel and b_confirm are found but check_all_layout is not, the break happens
    // at the third step and the message names check_all_layout.
    missingId: {
      id = R.id.b_cancel;
      // The generic return of findChildViewById is cast to MaterialButton on assignment. A view
      // with this id but of a different class throws ClassCastException instead of breaking out.
      MaterialButton bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.b_confirm;
      MaterialButton bConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bConfirm == null) {
        break missingId;
      }

      id = R.id.check_all_layout;
      LinearLayout checkAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkAllLayout == null) {
        break missingId;
      }

      id = R.id.mail_check_all;
      CheckBox mailCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (mailCheckAll == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.r_list_trainee;
      RecyclerView rListTrainee = ViewBindings.findChildViewById(rootView, id);
      if (rListTrainee == null) {
        break missingId;
      }

      // Both switches are required like every other view here, so removing either from the layout
      // makes bind throw.
      id = R.id.s_isConfidential;
      SwitchMaterial sIsConfidential = ViewBindings.findChildViewById(rootView, id);
      if (sIsConfidential == null) {
        break missingId;
      }

      id = R.id.s_team;
      SwitchMaterial sTeam = ViewBindings.findChildViewById(rootView, id);
      if (sTeam == null) {
        break missingId;
      }

      id = R.id.t_desc;
      TextView tDesc = ViewBindings.findChildViewById(rootView, id);
      if (tDesc == null) {
        break missingId;
      }

      id = R.id.t_descConfidential_mode;
      TextView tDescConfidentialMode = ViewBindings.findChildViewById(rootView, id);
      if (tDescConfidentialMode == null) {
        break missingId;
      }

      id = R.id.t_sub_title;
      TextView tSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tSubTitle == null) {
        break missingId;
      }

      id = R.id.t_title;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view. The cast requires the layout root to be
      // a ConstraintLayout.
      return new SelectTraineePresentFragmentBinding((ConstraintLayout) rootView, bCancel, bConfirm,
          checkAllLayout, mailCheckAll, progressBar, rListTrainee, sIsConfidential, sTeam, tDesc,
          tDescConfidentialMode, tSubTitle, tTitle);
    }
    // Runs only after a break and converts the failing int id into a name of the form
    // package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
