/*
 * Collects typed references to the form_fragment layout, whose root is a ScrollView rather than a
 * ConstraintLayout. It holds two Button views, five TextInputEditText fields, a Guideline, a
 * ProgressBar and a TextView. inflate inflates the layout and passes the root to bind, which finds
 * the ten children by id in a fixed order and builds the binding only if all exist. A missing
 * child stops the lookups at once and surfaces as a NullPointerException carrying that id's
 * resource name, so callers never receive a binding with null fields.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import fr.dallavan.bienvenueformation.R;

public final class FormFragmentBinding implements ViewBinding {
  /**
   * A ScrollView, so getRoot here returns ScrollView and bind casts to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button bCancel;

  @NonNull
  public final Button bConfirm;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText establishment;

  @NonNull
  public final TextInputEditText firstname;

  /**
   * Guideline is a ConstraintLayout helper view, but it is still required, so its absence fails
   * bind like any other child.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final TextInputEditText lastname;

  @NonNull
  public final ProgressBar pConfirm;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final TextView tTitle;

  /**
   * Parameter order matches the order of lookups in bind and the argument list at its return;
   * adding a view means changing all three together.
   */
  private FormFragmentBinding(@NonNull ScrollView rootView, @NonNull Button bCancel,
      @NonNull Button bConfirm, @NonNull TextInputEditText email,
      @NonNull TextInputEditText establishment, @NonNull TextInputEditText firstname,
      @NonNull Guideline guidelineEnd, @NonNull TextInputEditText lastname,
      @NonNull ProgressBar pConfirm, @NonNull TextInputEditText phone, @NonNull TextView tTitle) {
    this.rootView = rootView;
    this.bCancel = bCancel;
    this.bConfirm = bConfirm;
    this.email = email;
    this.establishment = establishment;
    this.firstname = firstname;
    this.guidelineEnd = guidelineEnd;
    this.lastname = lastname;
    this.pConfirm = pConfirm;
    this.phone = phone;
    this.tTitle = tTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps parent available for layout params;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.form_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Example: with every view present except p_confirm, the first seven lookups succeed, id
    // becomes R.id.p_confirm, and the break skips phone and t_title entirely.
    missingId: {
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

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.establishment;
      TextInputEditText establishment = ViewBindings.findChildViewById(rootView, id);
      if (establishment == null) {
        break missingId;
      }

      id = R.id.firstname;
      TextInputEditText firstname = ViewBindings.findChildViewById(rootView, id);
      if (firstname == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.lastname;
      TextInputEditText lastname = ViewBindings.findChildViewById(rootView, id);
      if (lastname == null) {
        break missingId;
      }

      id = R.id.p_confirm;
      ProgressBar pConfirm = ViewBindings.findChildViewById(rootView, id);
      if (pConfirm == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.t_title;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      // A root of any type other than ScrollView throws ClassCastException here, after all ten
      // lookups have passed.
      return new FormFragmentBinding((ScrollView) rootView, bCancel, bConfirm, email, establishment,
          firstname, guidelineEnd, lastname, pConfirm, phone, tTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
