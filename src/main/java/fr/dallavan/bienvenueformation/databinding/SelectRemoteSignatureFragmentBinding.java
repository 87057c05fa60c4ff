/*
 * Holds typed references to the eight required child views of the select_remote_signature_fragment
 * layout, so callers use fields instead of repeated id lookups. Both inflate methods build the
 * view tree and pass its root to bind. bind looks up each child by id in a fixed order and stops
 * at the first one that is absent. Only bind calls the private constructor, so a returned instance
 * never holds a null view; a missing view ends in a NullPointerException that names its id.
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

import fr.dallavan.bienvenueformation.R;

/**
 * Every field is final and set once, so an instance stays tied to the single tree it was bound to.
 * The layout's root must be a ConstraintLayout, because bind casts it to that type.
 */
public final class SelectRemoteSignatureFragmentBinding implements ViewBinding {
  /**
   * Private, unlike the child fields; getRoot exposes it typed as ConstraintLayout rather than as
   * a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cButton;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final LinearLayout checkAllLayout;

  @NonNull
  public final MaterialButton confirm;

  @NonNull
  public final CheckBox mailCheckAll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView selectList;

  @NonNull
  public final TextView tTile;

  /**
   * Private and reached only from bind, which passes views it has already checked for null.
   */
  private SelectRemoteSignatureFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cButton, @NonNull MaterialButton cancel,
      @NonNull LinearLayout checkAllLayout, @NonNull MaterialButton confirm,
      @NonNull CheckBox mailCheckAll, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView selectList, @NonNull TextView tTile) {
    this.rootView = rootView;
    this.cButton = cButton;
    this.cancel = cancel;
    this.checkAllLayout = checkAllLayout;
    this.confirm = confirm;
    this.mailCheckAll = mailCheckAll;
    this.progressBar = progressBar;
    this.selectList = selectList;
    this.tTile = tTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectRemoteSignatureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a parent; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectRemoteSignatureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent. The parent only supplies layout params, and attaching happens below through addView.
    View root = inflater.inflate(R.layout.select_remote_signature_fragment, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectRemoteSignatureFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the view that was not found.
    // Because the checks run in this order, if cancel and confirm are both absent the error names
    // cancel, the first one reached.
    missingId: {
      id = R.id.c_button;
      // findChildViewById returns the view cast to the declared type. A view with this id but of
      // another class therefore throws ClassCastException here rather than yielding null.
      ConstraintLayout cButton = ViewBindings.findChildViewById(rootView, id);
      if (cButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.check_all_layout;
      LinearLayout checkAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkAllLayout == null) {
        break missingId;
      }

      id = R.id.confirm;
      MaterialButton confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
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

      id = R.id.select_list;
      RecyclerView selectList = ViewBindings.findChildViewById(rootView, id);
      if (selectList == null) {
        break missingId;
      }

      id = R.id.t_tile;
      TextView tTile = ViewBindings.findChildViewById(rootView, id);
      if (tTile == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws if the layout root is not a
      // ConstraintLayout.
      return new SelectRemoteSignatureFragmentBinding((ConstraintLayout) rootView, cButton, cancel,
          checkAllLayout, confirm, mailCheckAll, progressBar, selectList, tTile);
    }
    // Runs only after a break. getResourceName turns the int id into a name of the form
    // package:id/entry; for example, it ends in id/c_button when the very first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
