/*
 * Binds the notification_fragment layout, whose root is a ConstraintLayout. inflate builds the
 * tree and passes it to bind. bind finds the RecyclerView list, the header layout and text, the
 * empty-list text and the TabLayout by ID, then returns a binding or throws naming the first ID
 * not found. The root is exposed twice, as getRoot() and as the field main, and both hold the same
 * object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import fr.dallavan.bienvenueformation.R;

public final class NotificationFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dashboardNotificationList;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView listEmpty;

  @NonNull
  public final TabLayout mType;

  /**
   * Same object as rootView; bind casts the root for it rather than looking it up, so it can never
   * be reported as missing.
   */
  @NonNull
  public final ConstraintLayout main;

  private NotificationFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dashboardNotificationList, @NonNull LinearLayout headerLayout,
      @NonNull TextView headerText, @NonNull TextView listEmpty, @NonNull TabLayout mType,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.dashboardNotificationList = dashboardNotificationList;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.listEmpty = listEmpty;
    this.mType = mType;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; attaching, if
    // requested, is done by the next step.
    View root = inflater.inflate(R.layout.notification_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationFragmentBinding bind(@NonNull View rootView) {
    // Resolve each required child view; stop at the first one missing.
    int id;
    missingId: {
      id = R.id.dashboard_notification_list;
      RecyclerView dashboardNotificationList = ViewBindings.findChildViewById(rootView, id);
      if (dashboardNotificationList == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.list_empty;
      TextView listEmpty = ViewBindings.findChildViewById(rootView, id);
      if (listEmpty == null) {
        break missingId;
      }

      id = R.id.m_type;
      // TabLayout comes from the Material Components library; a view of another class under
      // R.id.m_type throws ClassCastException here.
      TabLayout mType = ViewBindings.findChildViewById(rootView, id);
      if (mType == null) {
        break missingId;
      }

      // No lookup is done; this cast throws ClassCastException if the root is not a
      // ConstraintLayout, after all five child lookups have passed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new NotificationFragmentBinding((ConstraintLayout) rootView,
          dashboardNotificationList, headerLayout, headerText, listEmpty, mType, main);
    }
    // id still holds the ID of the lookup that failed, e.g. R.id.list_empty if the first three
    // views were found but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
