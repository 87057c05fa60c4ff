/*
 * Gives typed, non-null access to the views of the nav_bar layout, whose root is a
 * ConstraintLayout. inflate builds the view tree from R.layout.nav_bar, can add it to a parent,
 * then passes it to bind. bind looks up each of the 25 child views by ID and hands them, with the
 * cast root, to the private constructor. A caller gets either a fully filled binding or a
 * NullPointerException naming the first ID not found, so no field is null once an instance exists.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

/**
 * All view fields are final and set once by the private constructor; getRoot from ViewBinding
 * exposes the root so code that only knows the interface can still attach or inspect it.
 */
public final class NavBarBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot; bind casts the passed view to ConstraintLayout only
   * after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final FrameLayout frameLayout5;

  @NonNull
  public final FrameLayout frameLayout6;

  @NonNull
  public final FrameLayout frameLayout7;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView logoImg;

  @NonNull
  public final ConstraintLayout navBarAccount;

  @NonNull
  public final TextView navBarAccountText;

  @NonNull
  public final ConstraintLayout navBarCalendar;

  @NonNull
  public final ConstraintLayout navBarDashboard;

  @NonNull
  public final ConstraintLayout navBarNotifications;

  @NonNull
  public final ConstraintLayout navBarOffline;

  @NonNull
  public final ConstraintLayout navBarSessions;

  @NonNull
  public final ConstraintLayout navBarSurvey;

  /**
   * This is androidx.legacy.widget.Space, not android.widget.Space; if the view found under
   * R.id.space is of another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tNbNotification;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView todayDay;

  @NonNull
  public final TextView todayMonth;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor stores references and does no lookup or check of its own.
   */
  private NavBarBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout4,
      @NonNull FrameLayout frameLayout5, @NonNull FrameLayout frameLayout6,
      @NonNull FrameLayout frameLayout7, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView7,
      @NonNull ImageView logoImg, @NonNull ConstraintLayout navBarAccount,
      @NonNull TextView navBarAccountText, @NonNull ConstraintLayout navBarCalendar,
      @NonNull ConstraintLayout navBarDashboard, @NonNull ConstraintLayout navBarNotifications,
      @NonNull ConstraintLayout navBarOffline, @NonNull ConstraintLayout navBarSessions,
      @NonNull ConstraintLayout navBarSurvey, @NonNull Space space,
      @NonNull TextView tNbNotification, @NonNull TextView textView3, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView todayDay,
      @NonNull TextView todayMonth) {
    this.rootView = rootView;
    this.frameLayout4 = frameLayout4;
    this.frameLayout5 = frameLayout5;
    this.frameLayout6 = frameLayout6;
    this.frameLayout7 = frameLayout7;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView7 = imageView7;
    this.logoImg = logoImg;
    this.navBarAccount = navBarAccount;
    this.navBarAccountText = navBarAccountText;
    this.navBarCalendar = navBarCalendar;
    this.navBarDashboard = navBarDashboard;
    this.navBarNotifications = navBarNotifications;
    this.navBarOffline = navBarOffline;
    this.navBarSessions = navBarSessions;
    this.navBarSurvey = navBarSurvey;
    this.space = space;
    this.tNbNotification = tNbNotification;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.todayDay = todayDay;
    this.todayMonth = todayMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static NavBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true, so inflate returns the
    // layout's own root rather than the parent; the parent, if given, still supplies matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.nav_bar, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavBarBinding bind(@NonNull View rootView) {
    // Resolve each required child view; stop at the first one missing.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed, so the
    // code after it can name that view; reaching the return inside the block skips the throw.
    missingId: {
      id = R.id.frameLayout4;
      // A view found under this ID but of another class throws ClassCastException at this
      // assignment instead of breaking out. Lookups run in the order written, so if frameLayout5
      // and textView3 are both absent, only frameLayout5 is reported.
      FrameLayout frameLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout4 == null) {
        break missingId;
      }

      id = R.id.frameLayout5;
      FrameLayout frameLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout5 == null) {
        break missingId;
      }

      id = R.id.frameLayout6;
      FrameLayout frameLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout6 == null) {
        break missingId;
      }

      id = R.id.frameLayout7;
      FrameLayout frameLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout7 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.logo_img;
      ImageView logoImg = ViewBindings.findChildViewById(rootView, id);
      if (logoImg == null) {
        break missingId;
      }

      id = R.id.nav_bar_account;
      ConstraintLayout navBarAccount = ViewBindings.findChildViewById(rootView, id);
      if (navBarAccount == null) {
        break missingId;
      }

      id = R.id.nav_bar_account_text;
      TextView navBarAccountText = ViewBindings.findChildViewById(rootView, id);
      if (navBarAccountText == null) {
        break missingId;
      }

      id = R.id.nav_bar_calendar;
      ConstraintLayout navBarCalendar = ViewBindings.findChildViewById(rootView, id);
      if (navBarCalendar == null) {
        break missingId;
      }

      id = R.id.nav_bar_dashboard;
      ConstraintLayout navBarDashboard = ViewBindings.findChildViewById(rootView, id);
      if (navBarDashboard == null) {
        break missingId;
      }

      id = R.id.nav_bar_notifications;
      ConstraintLayout navBarNotifications = ViewBindings.findChildViewById(rootView, id);
      if (navBarNotifications == null) {
        break missingId;
      }

      id = R.id.nav_bar_offline;
      ConstraintLayout navBarOffline = ViewBindings.findChildViewById(rootView, id);
      if (navBarOffline == null) {
        break missingId;
      }

      id = R.id.nav_bar_sessions;
      ConstraintLayout navBarSessions = ViewBindings.findChildViewById(rootView, id);
      if (navBarSessions == null) {
        break missingId;
      }

      id = R.id.nav_bar_survey;
      ConstraintLayout navBarSurvey = ViewBindings.findChildViewById(rootView, id);
      if (navBarSurvey == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.t_nb_notification;
      TextView tNbNotification = ViewBindings.findChildViewById(rootView, id);
      if (tNbNotification == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.today_day;
      TextView todayDay = ViewBindings.findChildViewById(rootView, id);
      if (todayDay == null) {
        break missingId;
      }

      id = R.id.today_month;
      TextView todayMonth = ViewBindings.findChildViewById(rootView, id);
      if (todayMonth == null) {
        break missingId;
      }

      return new NavBarBinding((ConstraintLayout) rootView, frameLayout4, frameLayout5, frameLayout6,
          frameLayout7, imageView3, imageView4, imageView5, imageView7, logoImg, navBarAccount,
          navBarAccountText, navBarCalendar, navBarDashboard, navBarNotifications, navBarOffline,
          navBarSessions, navBarSurvey, space, tNbNotification, textView3, textView5, textView6,
          textView7, todayDay, todayMonth);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message; for
    // example, if only today_month is absent, id holds R.id.today_month and the message ends with
    // that ID's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try/catch; its message is the only
    // report of which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
