/*
 * Gives typed references to the views of the day_info_page_fragment layout. Many of these views
 * are optional, so the fields fall into two kinds: required views, whose absence makes bind throw,
 * and nullable ones that are stored as found. The inflate overloads build the tree from the layout
 * and pass its root to bind. bind resolves every child by id in field order and hands the results
 * to the private constructor. That constructor stores them in final fields that getRoot and
 * callers read directly.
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

public final class DayInfoPageFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it must be a ConstraintLayout because bind casts
   * the given view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @Nullable
  public final TextView addressLabel;

  @Nullable
  public final TextView clientLabel;

  @Nullable
  public final TextView codeLabel;

  @Nullable
  public final LinearLayout contentAdress;

  @Nullable
  public final TextView dateLabel;

  /**
   * The three address lines are separate required views, checked in the order 1, 2, 3; if several
   * are missing, the error names the first of them.
   */
  @NonNull
  public final TextView dayAddress1;

  @NonNull
  public final TextView dayAddress2;

  @NonNull
  public final TextView dayAddress3;

  @NonNull
  public final TextView dayClient;

  @Nullable
  public final TextView dayClientLabel;

  @NonNull
  public final TextView dayCode;

  @NonNull
  public final TextView dayDate;

  @NonNull
  public final TextView dayDuration;

  @Nullable
  public final TextView durationLabel;

  /**
   * gMeals may be missing, while gMealsIncluded below is required. Both are ConstraintLayout
   * Groups, which set the visibility of the views they reference, so toggling one shows or hides a
   * whole set of meal views.
   */
  @Nullable
  public final Group gMeals;

  @NonNull
  public final Group gMealsIncluded;

  @Nullable
  public final LinearLayout linearLayout2;

  @Nullable
  public final LinearLayout linearLayout3;

  @Nullable
  public final TextView mealIncludedLabel;

  /**
   * mealsIncluded and mealsIncludedPresent are both required, so bind fails if either id is
   * missing even when the gMeals group is present.
   */
  @NonNull
  public final TextView mealsIncluded;

  @NonNull
  public final TextView mealsIncludedPresent;

  @NonNull
  public final TextView sectionCode;

  @NonNull
  public final TextView sessionCode;

  /**
   * The five Space fields are all optional and are stored as found; reading one needs a null check
   * like any other nullable field here.
   */
  @Nullable
  public final Space spaceDate;

  @Nullable
  public final Space spaceLocation;

  @Nullable
  public final Space spaceMeals;

  @Nullable
  public final Space spaceOrga;

  @Nullable
  public final Space spaceRef;

  @Nullable
  public final TextView tAddressLabel;

  @Nullable
  public final TextView tDateLabel;

  @Nullable
  public final TextView tDurationLabel;

  @Nullable
  public final LinearLayout tMealsContent;

  @Nullable
  public final TextView tMealsLabel;

  @Nullable
  public final LinearLayout tRefContent;

  @Nullable
  public final TextView tRefLabel;

  /**
   * bind is the only caller, and it passes its values in field order. A view added to or removed
   * from this binding must change the field, this parameter list, the assignments and the call in
   * bind together.
   */
  private DayInfoPageFragmentBinding(@NonNull ConstraintLayout rootView,
      @Nullable TextView addressLabel, @Nullable TextView clientLabel, @Nullable TextView codeLabel,
      @Nullable LinearLayout contentAdress, @Nullable TextView dateLabel,
      @NonNull TextView dayAddress1, @NonNull TextView dayAddress2, @NonNull TextView dayAddress3,
      @NonNull TextView dayClient, @Nullable TextView dayClientLabel, @NonNull TextView dayCode,
      @NonNull TextView dayDate, @NonNull TextView dayDuration, @Nullable TextView durationLabel,
      @Nullable Group gMeals, @NonNull Group gMealsIncluded, @Nullable LinearLayout linearLayout2,
      @Nullable LinearLayout linearLayout3, @Nullable TextView mealIncludedLabel,
      @NonNull TextView mealsIncluded, @NonNull TextView mealsIncludedPresent,
      @NonNull TextView sectionCode, @NonNull TextView sessionCode, @Nullable Space spaceDate,
      @Nullable Space spaceLocation, @Nullable Space spaceMeals, @Nullable Space spaceOrga,
      @Nullable Space spaceRef, @Nullable TextView tAddressLabel, @Nullable TextView tDateLabel,
      @Nullable TextView tDurationLabel, @Nullable LinearLayout tMealsContent,
      @Nullable TextView tMealsLabel, @Nullable LinearLayout tRefContent,
      @Nullable TextView tRefLabel) {
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.clientLabel = clientLabel;
    this.codeLabel = codeLabel;
    this.contentAdress = contentAdress;
    this.dateLabel = dateLabel;
    this.dayAddress1 = dayAddress1;
    this.dayAddress2 = dayAddress2;
    this.dayAddress3 = dayAddress3;
    this.dayClient = dayClient;
    this.dayClientLabel = dayClientLabel;
    this.dayCode = dayCode;
    this.dayDate = dayDate;
    this.dayDuration = dayDuration;
    this.durationLabel = durationLabel;
    this.gMeals = gMeals;
    this.gMealsIncluded = gMealsIncluded;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.mealIncludedLabel = mealIncludedLabel;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayInfoPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayInfoPageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so a given parent only supplies layout params; the add
    // happens next, and only on request. attachToParent set to true with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.day_info_page_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayInfoPageFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the return and goes to the throw below. This works because
    // each required lookup first stores its id in id, so the value left there names the failing
    // view.
    missingId: {
      // The first five lookups are optional: they never set id and never break, so a missing view
      // simply becomes null. id is first assigned at day_address_1, before any break can happen.
      TextView addressLabel = ViewBindings.findChildViewById(rootView, R.id.address_label);

      TextView clientLabel = ViewBindings.findChildViewById(rootView, R.id.client_label);

      TextView codeLabel = ViewBindings.findChildViewById(rootView, R.id.code_label);

      LinearLayout contentAdress = ViewBindings.findChildViewById(rootView, R.id.content_adress);

      TextView dateLabel = ViewBindings.findChildViewById(rootView, R.id.date_label);

      // Example: if day_address_1 and day_address_2 both exist but day_address_3 does not, id ends
      // as R.id.day_address_3 when the break runs, and the exception names that view.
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

      // The optional lookups placed between the required ones leave id unchanged; a later break
      // still reports the last required id that was set, which is the one that failed.
      TextView dayClientLabel = ViewBindings.findChildViewById(rootView, R.id.day_client_label);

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

      TextView durationLabel = ViewBindings.findChildViewById(rootView, R.id.duration_label);

      Group gMeals = ViewBindings.findChildViewById(rootView, R.id.g_meals);

      // Only the required Group is checked; the optional gMeals lookup just above may return null
      // without stopping bind.
      id = R.id.g_meals_included;
      Group gMealsIncluded = ViewBindings.findChildViewById(rootView, id);
      if (gMealsIncluded == null) {
        break missingId;
      }

      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, R.id.linearLayout2);

      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, R.id.linearLayout3);

      TextView mealIncludedLabel = ViewBindings.findChildViewById(rootView,
          R.id.meal_included_label);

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

      // The remaining lookups are all optional, so once section_code and session_code are found,
      // bind can no longer fail on a missing view.
      Space spaceDate = ViewBindings.findChildViewById(rootView, R.id.space_date);

      Space spaceLocation = ViewBindings.findChildViewById(rootView, R.id.space_location);

      Space spaceMeals = ViewBindings.findChildViewById(rootView, R.id.space_meals);

      Space spaceOrga = ViewBindings.findChildViewById(rootView, R.id.space_orga);

      Space spaceRef = ViewBindings.findChildViewById(rootView, R.id.space_ref);

      TextView tAddressLabel = ViewBindings.findChildViewById(rootView, R.id.t_address_label);

      TextView tDateLabel = ViewBindings.findChildViewById(rootView, R.id.t_date_label);

      TextView tDurationLabel = ViewBindings.findChildViewById(rootView, R.id.t_duration_label);

      LinearLayout tMealsContent = ViewBindings.findChildViewById(rootView, R.id.t_meals_content);

      TextView tMealsLabel = ViewBindings.findChildViewById(rootView, R.id.t_meals_label);

      LinearLayout tRefContent = ViewBindings.findChildViewById(rootView, R.id.t_ref_content);

      TextView tRefLabel = ViewBindings.findChildViewById(rootView, R.id.t_ref_label);

      // The root is cast only after every required lookup has succeeded; a root that is not a
      // ConstraintLayout throws a ClassCastException here.
      return new DayInfoPageFragmentBinding((ConstraintLayout) rootView, addressLabel, clientLabel,
          codeLabel, contentAdress, dateLabel, dayAddress1, dayAddress2, dayAddress3, dayClient,
          dayClientLabel, dayCode, dayDate, dayDuration, durationLabel, gMeals, gMealsIncluded,
          linearLayout2, linearLayout3, mealIncludedLabel, mealsIncluded, mealsIncludedPresent,
          sectionCode, sessionCode, spaceDate, spaceLocation, spaceMeals, spaceOrga, spaceRef,
          tAddressLabel, tDateLabel, tDurationLabel, tMealsContent, tMealsLabel, tRefContent,
          tRefLabel);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message
    // identifies the missing view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
