/*
 * Binds the 26 child views of the include_day_info_landscape layout to final public fields, with
 * the ConstraintLayout root kept private behind getRoot. Both inflate overloads create the layout
 * and pass its root to bind. bind looks the children up one by one in a fixed order and stops at
 * the first absent id. Once all are found, it casts the root and hands every view to the private
 * constructor, so a returned binding never holds a null reference.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class IncludeDayInfoLandscapeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentAdress;

  @NonNull
  public final TextView dayAddress1;

  @NonNull
  public final TextView dayAddress2;

  @NonNull
  public final TextView dayAddress3;

  @NonNull
  public final TextView dayClient;

  @NonNull
  public final TextView dayClientLabel;

  @NonNull
  public final TextView dayCode;

  @NonNull
  public final TextView dayDate;

  @NonNull
  public final TextView dayDuration;

  /**
   * A ConstraintLayout Group is not drawn itself, but setting its visibility applies to every view
   * it references, so it acts on several views at once.
   */
  @NonNull
  public final Group gMeals;

  @NonNull
  public final TextView mealsIncluded;

  @NonNull
  public final TextView mealsIncludedPresent;

  @NonNull
  public final TextView sectionCode;

  @NonNull
  public final TextView sessionCode;

  /**
   * Space views draw nothing, but bind still requires each one, so removing a spacer from the
   * layout makes binding fail.
   */
  @NonNull
  public final Space spaceDate;

  @NonNull
  public final Space spaceLocation;

  @NonNull
  public final Space spaceMeals;

  @NonNull
  public final Space spaceOrga;

  @NonNull
  public final Space spaceRef;

  @NonNull
  public final TextView tAddressLabel;

  @NonNull
  public final TextView tDateLabel;

  @NonNull
  public final TextView tDurationLabel;

  /**
   * This field and tRefContent are LinearLayout containers rather than text views, so any text
   * they show lives in their children.
   */
  @NonNull
  public final LinearLayout tMealsContent;

  @NonNull
  public final TextView tMealsLabel;

  @NonNull
  public final LinearLayout tRefContent;

  @NonNull
  public final TextView tRefLabel;

  /**
   * Parameters follow the same order as the lookups in bind. Every value is stored unchanged, so
   * construction itself cannot fail.
   */
  private IncludeDayInfoLandscapeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentAdress, @NonNull TextView dayAddress1,
      @NonNull TextView dayAddress2, @NonNull TextView dayAddress3, @NonNull TextView dayClient,
      @NonNull TextView dayClientLabel, @NonNull TextView dayCode, @NonNull TextView dayDate,
      @NonNull TextView dayDuration, @NonNull Group gMeals, @NonNull TextView mealsIncluded,
      @NonNull TextView mealsIncludedPresent, @NonNull TextView sectionCode,
      @NonNull TextView sessionCode, @NonNull Space spaceDate, @NonNull Space spaceLocation,
      @NonNull Space spaceMeals, @NonNull Space spaceOrga, @NonNull Space spaceRef,
      @NonNull TextView tAddressLabel, @NonNull TextView tDateLabel,
      @NonNull TextView tDurationLabel, @NonNull LinearLayout tMealsContent,
      @NonNull TextView tMealsLabel, @NonNull LinearLayout tRefContent,
      @NonNull TextView tRefLabel) {
    this.rootView = rootView;
    this.contentAdress = contentAdress;
    this.dayAddress1 = dayAddress1;
    this.dayAddress2 = dayAddress2;
    this.dayAddress3 = dayAddress3;
    this.dayClient = dayClient;
    this.dayClientLabel = dayClientLabel;
    this.dayCode = dayCode;
    this.dayDate = dayDate;
    this.dayDuration = dayDuration;
    this.gMeals = gMeals;
    this.mealsIncluded = mealsIncluded;
    this.mealsIncludedPresent = mealsIncludedPresent;
    this.sectionCode = sectionCode;
    this.sessionCode = sessionCode;
    this.spaceDate = spaceDate;
    this.spaceLocation = spaceLocation;
    this.spaceMeals = spaceMeals;
    this.spaceOrga = spaceOrga;
    this.spaceRef = spaceRef;
    this.tAddressLabel = tAddressLabel;
    this.tDateLabel = tDateLabel;
    this.tDurationLabel = tDurationLabel;
    this.tMealsContent = tMealsContent;
    this.tMealsLabel = tMealsLabel;
    this.tRefContent = tRefContent;
    this.tRefLabel = tRefLabel;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers can use constraint-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDayInfoLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDayInfoLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment is done separately so that
    // inflate returns the layout's own root, which bind then inspects.
    View root = inflater.inflate(R.layout.include_day_info_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDayInfoLandscapeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // The first lookup. If content_adress is absent, no other child is searched for, and this id
      // is the one reported.
      id = R.id.content_adress;
      LinearLayout contentAdress = ViewBindings.findChildViewById(rootView, id);
      if (contentAdress == null) {
        break missingId;
      }

      // A found child must also match the declared type: the generic lookup result is cast on
      // assignment, so a different widget under this id throws ClassCastException.
      id = R.id.day_address_1;
      TextView dayAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (dayAddress1 == null) {
        break missingId;
      }

      id = R.id.day_address_2;
      TextView dayAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (dayAddress2 == null) {
        break missingId;
      }

      id = R.id.day_address_3;
      TextView dayAddress3 = ViewBindings.findChildViewById(rootView, id);
      if (dayAddress3 == null) {
        break missingId;
      }

      id = R.id.day_client;
      TextView dayClient = ViewBindings.findChildViewById(rootView, id);
      if (dayClient == null) {
        break missingId;
      }

      id = R.id.day_client_label;
      TextView dayClientLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayClientLabel == null) {
        break missingId;
      }

      id = R.id.day_code;
      TextView dayCode = ViewBindings.findChildViewById(rootView, id);
      if (dayCode == null) {
        break missingId;
      }

      id = R.id.day_date;
      TextView dayDate = ViewBindings.findChildViewById(rootView, id);
      if (dayDate == null) {
        break missingId;
      }

      id = R.id.day_duration;
      TextView dayDuration = ViewBindings.findChildViewById(rootView, id);
      if (dayDuration == null) {
        break missingId;
      }

      // The Group is checked like the visible widgets. A layout lacking g_meals fails here even
      // when every earlier child was found.
      id = R.id.g_meals;
      Group gMeals = ViewBindings.findChildViewById(rootView, id);
      if (gMeals == null) {
        break missingId;
      }

      id = R.id.meals_included;
      TextView mealsIncluded = ViewBindings.findChildViewById(rootView, id);
      if (mealsIncluded == null) {
        break missingId;
      }

      id = R.id.meals_included_present;
      TextView mealsIncludedPresent = ViewBindings.findChildViewById(rootView, id);
      if (mealsIncludedPresent == null) {
        break missingId;
      }

      id = R.id.section_code;
      TextView sectionCode = ViewBindings.findChildViewById(rootView, id);
      if (sectionCode == null) {
        break missingId;
      }

      id = R.id.session_code;
      TextView sessionCode = ViewBindings.findChildViewById(rootView, id);
      if (sessionCode == null) {
        break missingId;
      }

      // The five Space lookups from here on follow the same rule as the text views. The ids must
      // exist even though the views show nothing.
      id = R.id.space_date;
      Space spaceDate = ViewBindings.findChildViewById(rootView, id);
      if (spaceDate == null) {
        break missingId;
      }

      id = R.id.space_location;
      Space spaceLocation = ViewBindings.findChildViewById(rootView, id);
      if (spaceLocation == null) {
        break missingId;
      }

      id = R.id.space_meals;
      Space spaceMeals = ViewBindings.findChildViewById(rootView, id);
      if (spaceMeals == null) {
        break missingId;
      }

      id = R.id.space_orga;
      Space spaceOrga = ViewBindings.findChildViewById(rootView, id);
      if (spaceOrga == null) {
        break missingId;
      }

      id = R.id.space_ref;
      Space spaceRef = ViewBindings.findChildViewById(rootView, id);
      if (spaceRef == null) {
        break missingId;
      }

      id = R.id.t_address_label;
      TextView tAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tAddressLabel == null) {
        break missingId;
      }

      id = R.id.t_date_label;
      TextView tDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tDateLabel == null) {
        break missingId;
      }

      id = R.id.t_duration_label;
      TextView tDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tDurationLabel == null) {
        break missingId;
      }

      id = R.id.t_meals_content;
      LinearLayout tMealsContent = ViewBindings.findChildViewById(rootView, id);
      if (tMealsContent == null) {
        break missingId;
      }

      id = R.id.t_meals_label;
      TextView tMealsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tMealsLabel == null) {
        break missingId;
      }

      id = R.id.t_ref_content;
      LinearLayout tRefContent = ViewBindings.findChildViewById(rootView, id);
      if (tRefContent == null) {
        break missingId;
      }

      // The last lookup. Passing it means all 26 children exist, and only the root cast below
      // remains.
      id = R.id.t_ref_label;
      TextView tRefLabel = ViewBindings.findChildViewById(rootView, id);
      if (tRefLabel == null) {
        break missingId;
      }

      // Requires the layout's top element to be a ConstraintLayout. Otherwise this cast throws
      // ClassCastException instead of the missing-view NullPointerException.
      return new IncludeDayInfoLandscapeBinding((ConstraintLayout) rootView, contentAdress,
          dayAddress1, dayAddress2, dayAddress3, dayClient, dayClientLabel, dayCode, dayDate,
          dayDuration, gMeals, mealsIncluded, mealsIncludedPresent, sectionCode, sessionCode,
          spaceDate, spaceLocation, spaceMeals, spaceOrga, spaceRef, tAddressLabel, tDateLabel,
          tDurationLabel, tMealsContent, tMealsLabel, tRefContent, tRefLabel);
    }
    // Only reached via a break. getResourceName turns the failing integer id into a
    // package:type/entry name. For example, a missing t_ref_label gives a message ending in
    // id/t_ref_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
