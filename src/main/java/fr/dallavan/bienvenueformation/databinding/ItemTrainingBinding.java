/*
 * Binds the item_training layout to typed fields, so callers reach its seventeen child views
 * without repeated lookups. Either inflate overload loads the layout and passes the root to bind.
 * bind can also be called directly on a view that is already inflated; it resolves each child by
 * ID and builds the instance through the private constructor. Every child field is required, so a
 * successful bind guarantees all seventeen are non-null, and the root must be a ConstraintLayout.
 * The binding holds only these final references into the view tree.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.google.android.material.chip.ChipGroup;

import fr.dallavan.bienvenueformation.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances are made
 * only by bind, because the constructor is private.
 */
public final class ItemTrainingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView chipGroupLayout;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextView dashAddress;

  @NonNull
  public final TextView dashCode;

  @NonNull
  public final TextView dashDate;

  @NonNull
  public final TextView dashHourEnd;

  @NonNull
  public final TextView dashHourSpace;

  @NonNull
  public final TextView dashHourStart;

  @NonNull
  public final TextView dashName;

  @NonNull
  public final ConstraintLayout dashNbLayout;

  /**
   * Progress indicator from the circular progress library, found under dash_nb_trainee.
   */
  @NonNull
  public final CircularProgressIndicator dashNbTrainee;

  @NonNull
  public final TextView dashNbTraineeTotal;

  @NonNull
  public final TextView dashSubName;

  @NonNull
  public final ChipGroup dashTrainerChipGroup;

  @NonNull
  public final View separator;

  /**
   * Private, so every instance goes through bind, which has already checked that each argument is
   * non-null.
   */
  private ItemTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView chipGroupLayout, @NonNull TextView codeLabel,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull TextView dashAddress, @NonNull TextView dashCode, @NonNull TextView dashDate,
      @NonNull TextView dashHourEnd, @NonNull TextView dashHourSpace,
      @NonNull TextView dashHourStart, @NonNull TextView dashName,
      @NonNull ConstraintLayout dashNbLayout, @NonNull CircularProgressIndicator dashNbTrainee,
      @NonNull TextView dashNbTraineeTotal, @NonNull TextView dashSubName,
      @NonNull ChipGroup dashTrainerChipGroup, @NonNull View separator) {
    this.rootView = rootView;
    this.chipGroupLayout = chipGroupLayout;
    this.codeLabel = codeLabel;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.dashAddress = dashAddress;
    this.dashCode = dashCode;
    this.dashDate = dashDate;
    this.dashHourEnd = dashHourEnd;
    this.dashHourSpace = dashHourSpace;
    this.dashHourStart = dashHourStart;
    this.dashName = dashName;
    this.dashNbLayout = dashNbLayout;
    this.dashNbTrainee = dashNbTrainee;
    this.dashNbTraineeTotal = dashNbTraineeTotal;
    this.dashSubName = dashSubName;
    this.dashTrainerChipGroup = dashTrainerChipGroup;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the root's
    // layout attributes take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout parameters for the
    // root without adding it yet.
    View root = inflater.inflate(R.layout.item_training, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      // Attaching separately keeps root as the inflated layout itself; inflating with attach set
      // to true would return the parent instead.
      parent.addView(root);
    }
    // bind throws if a required child is absent, so a failed inflate never yields a half-built
    // binding.
    return bind(root);
  }

  @NonNull
  public static ItemTrainingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this labeled block while id still holds the ID that was not
    // found; only the fully successful path reaches the return inside.
    missingId: {
      id = R.id.chip_group_layout;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID. The typed assignment needs the found view to be of the declared class, or it
      // throws ClassCastException.
      HorizontalScrollView chipGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupLayout == null) {
        break missingId;
      }

      id = R.id.code_label;
      TextView codeLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeLabel == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of ID, which decides which absent view is reported
      // when several are missing.
      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.dash_address;
      TextView dashAddress = ViewBindings.findChildViewById(rootView, id);
      if (dashAddress == null) {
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

      id = R.id.dash_hour_end;
      TextView dashHourEnd = ViewBindings.findChildViewById(rootView, id);
      if (dashHourEnd == null) {
        break missingId;
      }

      id = R.id.dash_hour_space;
      TextView dashHourSpace = ViewBindings.findChildViewById(rootView, id);
      if (dashHourSpace == null) {
        break missingId;
      }

      id = R.id.dash_hour_start;
      TextView dashHourStart = ViewBindings.findChildViewById(rootView, id);
      if (dashHourStart == null) {
        break missingId;
      }

      id = R.id.dash_name;
      TextView dashName = ViewBindings.findChildViewById(rootView, id);
      if (dashName == null) {
        break missingId;
      }

      id = R.id.dash_nb_layout;
      ConstraintLayout dashNbLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashNbLayout == null) {
        break missingId;
      }

      id = R.id.dash_nb_trainee;
      CircularProgressIndicator dashNbTrainee = ViewBindings.findChildViewById(rootView, id);
      if (dashNbTrainee == null) {
        break missingId;
      }

      id = R.id.dash_nb_trainee_total;
      TextView dashNbTraineeTotal = ViewBindings.findChildViewById(rootView, id);
      if (dashNbTraineeTotal == null) {
        break missingId;
      }

      id = R.id.dash_sub_name;
      TextView dashSubName = ViewBindings.findChildViewById(rootView, id);
      if (dashSubName == null) {
        break missingId;
      }

      id = R.id.dash_trainer_chip_group;
      ChipGroup dashTrainerChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (dashTrainerChipGroup == null) {
        break missingId;
      }

      id = R.id.separator;
      // separator is typed as a plain View, so a widget of any class with this ID satisfies the
      // lookup.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; otherwise it throws
      // ClassCastException even after every child was found.
      return new ItemTrainingBinding((ConstraintLayout) rootView, chipGroupLayout, codeLabel,
          constraintLayout3, constraintLayout4, dashAddress, dashCode, dashDate, dashHourEnd,
          dashHourSpace, dashHourStart, dashName, dashNbLayout, dashNbTrainee, dashNbTraineeTotal,
          dashSubName, dashTrainerChipGroup, separator);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name; for
    // example, a missing dash_date gives a name ending in "id/dash_date".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is named; later ones in the order are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
