/*
 * Binds the 23 child views of the include_debug_setting layout to final public fields, with a
 * LinearLayout root returned by getRoot. Both inflate overloads build the layout and pass the root
 * to bind. bind searches for each id in a fixed order, breaks out at the first one it cannot find,
 * and reports that id in a NullPointerException. When every child is present, it casts the root to
 * LinearLayout and passes all views to the private constructor, which only stores them.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class IncludeDebugSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven b-prefixed fields are typed as ConstraintLayout containers, not as a button class,
   * so only View and ViewGroup methods are available on them without a cast.
   */
  @NonNull
  public final ConstraintLayout bCleanDay;

  @NonNull
  public final ConstraintLayout bDeleteDay;

  @NonNull
  public final ConstraintLayout bDeletePref;

  @NonNull
  public final ConstraintLayout bMemoryClean;

  @NonNull
  public final ConstraintLayout bMicroLogin;

  @NonNull
  public final ConstraintLayout bNotificationGenerate;

  @NonNull
  public final ConstraintLayout bSynchroDate;

  /**
   * A child found by id under the root, separate from the root LinearLayout itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Names follow the layout ids as written (imageVie11 to imageVie17 and imageView10). bind refers
   * to R.id entries of the same names, so a field cannot be renamed alone without breaking those
   * references.
   */
  @NonNull
  public final ImageView imageVie11;

  @NonNull
  public final ImageView imageVie12;

  @NonNull
  public final ImageView imageVie13;

  @NonNull
  public final ImageView imageVie14;

  @NonNull
  public final ImageView imageVie15;

  @NonNull
  public final ImageView imageVie16;

  @NonNull
  public final ImageView imageVie17;

  @NonNull
  public final ImageView imageView10;

  /**
   * Declared as plain View, so whatever widget the layout uses under space3 is accepted. Only a
   * missing id makes binding fail here.
   */
  @NonNull
  public final View space3;

  @NonNull
  public final TextView tCleanDay;

  @NonNull
  public final TextView tConnectionMico;

  @NonNull
  public final TextView tConnectionStateTitle;

  @NonNull
  public final TextView tDebugSettingTitle;

  @NonNull
  public final TextView tMemoryClea;

  @NonNull
  public final TextView tSynchroDate;

  /**
   * Parameters arrive in bind's lookup order, and each is assigned unchanged, so construction
   * cannot fail once bind reaches it.
   */
  private IncludeDebugSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bCleanDay, @NonNull ConstraintLayout bDeleteDay,
      @NonNull ConstraintLayout bDeletePref, @NonNull ConstraintLayout bMemoryClean,
      @NonNull ConstraintLayout bMicroLogin, @NonNull ConstraintLayout bNotificationGenerate,
      @NonNull ConstraintLayout bSynchroDate, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageVie11, @NonNull ImageView imageVie12, @NonNull ImageView imageVie13,
      @NonNull ImageView imageVie14, @NonNull ImageView imageVie15, @NonNull ImageView imageVie16,
      @NonNull ImageView imageVie17, @NonNull ImageView imageView10, @NonNull View space3,
      @NonNull TextView tCleanDay, @NonNull TextView tConnectionMico,
      @NonNull TextView tConnectionStateTitle, @NonNull TextView tDebugSettingTitle,
      @NonNull TextView tMemoryClea, @NonNull TextView tSynchroDate) {
    this.rootView = rootView;
    this.bCleanDay = bCleanDay;
    this.bDeleteDay = bDeleteDay;
    this.bDeletePref = bDeletePref;
    this.bMemoryClean = bMemoryClean;
    this.bMicroLogin = bMicroLogin;
    this.bNotificationGenerate = bNotificationGenerate;
    this.bSynchroDate = bSynchroDate;
    this.constraintLayout = constraintLayout;
    this.imageVie11 = imageVie11;
    this.imageVie12 = imageVie12;
    this.imageVie13 = imageVie13;
    this.imageVie14 = imageVie14;
    this.imageVie15 = imageVie15;
    this.imageVie16 = imageVie16;
    this.imageVie17 = imageVie17;
    this.imageView10 = imageView10;
    this.space3 = space3;
    this.tCleanDay = tCleanDay;
    this.tConnectionMico = tConnectionMico;
    this.tConnectionStateTitle = tConnectionStateTitle;
    this.tDebugSettingTitle = tDebugSettingTitle;
    this.tMemoryClea = tMemoryClea;
    this.tSynchroDate = tSynchroDate;
  }

  /**
   * The return type is narrowed to LinearLayout, letting callers use its methods on the root
   * directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDebugSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the root in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDebugSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens separately through addView so that inflate returns the layout's own root
    // for bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.include_debug_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDebugSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // The first of 23 lookups. Each found view is cast to its declared type on assignment, so a
      // child of a different widget type throws ClassCastException.
      id = R.id.b_clean_day;
      ConstraintLayout bCleanDay = ViewBindings.findChildViewById(rootView, id);
      if (bCleanDay == null) {
        break missingId;
      }

      id = R.id.b_delete_day;
      ConstraintLayout bDeleteDay = ViewBindings.findChildViewById(rootView, id);
      if (bDeleteDay == null) {
        break missingId;
      }

      id = R.id.b_delete_pref;
      ConstraintLayout bDeletePref = ViewBindings.findChildViewById(rootView, id);
      if (bDeletePref == null) {
        break missingId;
      }

      id = R.id.b_memory_clean;
      ConstraintLayout bMemoryClean = ViewBindings.findChildViewById(rootView, id);
      if (bMemoryClean == null) {
        break missingId;
      }

      id = R.id.b_micro_login;
      ConstraintLayout bMicroLogin = ViewBindings.findChildViewById(rootView, id);
      if (bMicroLogin == null) {
        break missingId;
      }

      id = R.id.b_notification_generate;
      ConstraintLayout bNotificationGenerate = ViewBindings.findChildViewById(rootView, id);
      if (bNotificationGenerate == null) {
        break missingId;
      }

      id = R.id.b_synchro_date;
      ConstraintLayout bSynchroDate = ViewBindings.findChildViewById(rootView, id);
      if (bSynchroDate == null) {
        break missingId;
      }

      // This id has the same name as its field. It is a child under the root and is checked like
      // any other required view.
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageVie11;
      ImageView imageVie11 = ViewBindings.findChildViewById(rootView, id);
      if (imageVie11 == null) {
        break missingId;
      }

      id = R.id.imageVie12;
      ImageView imageVie12 = ViewBindings.findChildViewById(rootView, id);
      if (imageVie12 == null) {
        break missingId;
      }

      id = R.id.imageVie13;
      ImageView imageVie13 = ViewBindings.findChildViewById(rootView, id);
      if (imageVie13 == null) {
        break missingId;
      }

      id = R.id.imageVie14;
      ImageView imageVie14 = ViewBindings.findChildViewById(rootView, id);
      if (imageVie14 == null) {
        break missingId;
      }

      id = R.id.imageVie15;
      ImageView imageVie15 = ViewBindings.findChildViewById(rootView, id);
      if (imageVie15 == null) {
        break missingId;
      }

      id = R.id.imageVie16;
      ImageView imageVie16 = ViewBindings.findChildViewById(rootView, id);
      if (imageVie16 == null) {
        break missingId;
      }

      id = R.id.imageVie17;
      ImageView imageVie17 = ViewBindings.findChildViewById(rootView, id);
      if (imageVie17 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.space3;
      // Any View type passes this lookup, unlike the typed ones above. Only its absence sends
      // control to the error path.
      View space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.t_clean_day;
      TextView tCleanDay = ViewBindings.findChildViewById(rootView, id);
      if (tCleanDay == null) {
        break missingId;
      }

      id = R.id.t_connection_mico;
      TextView tConnectionMico = ViewBindings.findChildViewById(rootView, id);
      if (tConnectionMico == null) {
        break missingId;
      }

      id = R.id.t_connection_state_title;
      TextView tConnectionStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tConnectionStateTitle == null) {
        break missingId;
      }

      id = R.id.t_debug_setting_title;
      TextView tDebugSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tDebugSettingTitle == null) {
        break missingId;
      }

      id = R.id.t_memory_clea;
      TextView tMemoryClea = ViewBindings.findChildViewById(rootView, id);
      if (tMemoryClea == null) {
        break missingId;
      }

      // The final lookup. Passing it means every required child exists.
      id = R.id.t_synchro_date;
      TextView tSynchroDate = ViewBindings.findChildViewById(rootView, id);
      if (tSynchroDate == null) {
        break missingId;
      }

      // Requires the layout's top element to be a LinearLayout. Another root type throws
      // ClassCastException after all lookups succeeded.
      return new IncludeDebugSettingBinding((LinearLayout) rootView, bCleanDay, bDeleteDay,
          bDeletePref, bMemoryClean, bMicroLogin, bNotificationGenerate, bSynchroDate,
          constraintLayout, imageVie11, imageVie12, imageVie13, imageVie14, imageVie15, imageVie16,
          imageVie17, imageView10, space3, tCleanDay, tConnectionMico, tConnectionStateTitle,
          tDebugSettingTitle, tMemoryClea, tSynchroDate);
    }
    // Only reached via a break, with id holding the failed lookup. A missing t_synchro_date, for
    // instance, yields a message ending in id/t_synchro_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
