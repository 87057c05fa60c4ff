/*
 * Binds the item_trainee_section layout to a holder with thirteen required child views: a card,
 * several containers and a set of text views. The inflate overloads inflate the layout, optionally
 * attach it to the given parent, and always finish in bind. bind searches below the root for each
 * child in a fixed order, stops at the first absent ID and throws with that ID's resource name.
 * Because of this, a binding that is returned has every field populated.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.dallavan.bienvenueformation.R;

/**
 * All public fields are final and set once by the private constructor, which only bind calls after
 * every lookup has succeeded.
 */
public final class ItemTraineeSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView bCard;

  @NonNull
  public final LinearLayout cDataSection;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final LinearLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextView dashCode;

  @NonNull
  public final TextView dashDate;

  @NonNull
  public final TextView dashHour;

  @NonNull
  public final TextView dashName;

  @NonNull
  public final TextView dashSubName;

  @NonNull
  public final LinearLayout laRef;

  @NonNull
  public final TextView tAddress;

  @NonNull
  public final TextView tLocationr;

  private ItemTraineeSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView bCard, @NonNull LinearLayout cDataSection,
      @NonNull TextView codeLabel, @NonNull LinearLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout4, @NonNull TextView dashCode,
      @NonNull TextView dashDate, @NonNull TextView dashHour, @NonNull TextView dashName,
      @NonNull TextView dashSubName, @NonNull LinearLayout laRef, @NonNull TextView tAddress,
      @NonNull TextView tLocationr) {
    this.rootView = rootView;
    this.bCard = bCard;
    this.cDataSection = cDataSection;
    this.codeLabel = codeLabel;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.dashCode = dashCode;
    this.dashDate = dashDate;
    this.dashHour = dashHour;
    this.dashName = dashName;
    this.dashSubName = dashSubName;
    this.laRef = laRef;
    this.tAddress = tAddress;
    this.tLocationr = tLocationr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTraineeSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTraineeSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams at this point; when attachToParent is true
    // the root is added by hand below, so parent must not be null.
    View root = inflater.inflate(R.layout.item_trainee_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTraineeSectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    // The thirteen lookups run from b_card to t_locationr, and the first null leaves the block
    // with id set to that step's ID. For example, if dash_date is absent, the six views before it
    // are found and id ends as R.id.dash_date. The remaining six lookups are skipped, and the
    // exception names dash_date.
    missingId: {
      id = R.id.b_card;
      MaterialCardView bCard = ViewBindings.findChildViewById(rootView, id);
      if (bCard == null) {
        break missingId;
      }

      id = R.id.c_data_section;
      LinearLayout cDataSection = ViewBindings.findChildViewById(rootView, id);
      if (cDataSection == null) {
        break missingId;
      }

      id = R.id.code_label;
      TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      // The generic lookup is cast to whatever type it is assigned, so the view under this ID must
      // be a LinearLayout, or a ClassCastException is thrown instead of the missing-view error.
      LinearLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.dash_code;
      TextView dashCode = ViewBindings.findChildViewById(rootView, id);
      if (dashCode == null) {
        break missingId;
      }

      id = R.id.dash_date;
      TextView dashDate = ViewBindings.findChildViewById(rootView, id);
      if (dashDate == null) {
        break missingId;
      }

      id = R.id.dash_hour;
      TextView dashHour = ViewBindings.findChildViewById(rootView, id);
      if (dashHour == null) {
        break missingId;
      }

      id = R.id.dash_name;
      TextView dashName = ViewBindings.findChildViewById(rootView, id);
      if (dashName == null) {
        break missingId;
      }

      id = R.id.dash_sub_name;
      TextView dashSubName = ViewBindings.findChildViewById(rootView, id);
      if (dashSubName == null) {
        break missingId;
      }

      id = R.id.la_ref;
      LinearLayout laRef = ViewBindings.findChildViewById(rootView, id);
      if (laRef == null) {
        break missingId;
      }

      id = R.id.t_address;
      TextView tAddress = ViewBindings.findChildViewById(rootView, id);
      if (tAddress == null) {
        break missingId;
      }

      id = R.id.t_locationr;
      TextView tLocationr = ViewBindings.findChildViewById(rootView, id);
      if (tLocationr == null) {
        break missingId;
      }

      // The root is not among the looked-up children; it is cast directly and must be a
      // ConstraintLayout.
      return new ItemTraineeSectionBinding((ConstraintLayout) rootView, bCard, cDataSection,
          codeLabel, constraintLayout3, constraintLayout4, dashCode, dashDate, dashHour, dashName,
          dashSubName, laRef, tAddress, tLocationr);
    }
    // id keeps the value from the step that broke out, so the message always names the first view
    // that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
