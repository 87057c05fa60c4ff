/*
 * Connects the views of the user_survey_item layout to typed fields. The inflate methods build the
 * layout, may add it to a parent, and then pass the root to bind. bind looks up each required
 * child by ID and builds the binding only if all of them are found; otherwise it throws, naming
 * the first missing view. The root must be a ConstraintLayout, and it is returned by getRoot and
 * also held as mainView.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import fr.dallavan.bienvenueformation.R;

public final class UserSurveyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView baseAttendanceText;

  @NonNull
  public final ConstraintLayout contentMail;

  @NonNull
  public final MaterialCheckBox mailCheck;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView sendStatus;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  /**
   * Only bind calls this, and only after every child lookup has returned a non-null view.
   */
  private UserSurveyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView baseAttendanceText, @NonNull ConstraintLayout contentMail,
      @NonNull MaterialCheckBox mailCheck, @NonNull ConstraintLayout mainView,
      @NonNull TextView sendStatus, @NonNull TextView userEmail, @NonNull TextView userName) {
    this.rootView = rootView;
    this.baseAttendanceText = baseAttendanceText;
    this.contentMail = contentMail;
    this.mailCheck = mailCheck;
    this.mainView = mainView;
    this.sendStatus = sendStatus;
    this.userEmail = userEmail;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserSurveyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned view is not attached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserSurveyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView separately means bind always gets the inflated
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.user_survey_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserSurveyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    // Any failed lookup leaves this labeled block with id still holding the ID that failed; the
    // block is left normally only through the return.
    missingId: {
      id = R.id.base_attendance_text;
      TextView baseAttendanceText = ViewBindings.findChildViewById(rootView, id);
      if (baseAttendanceText == null) {
        break missingId;
      }

      id = R.id.content_mail;
      ConstraintLayout contentMail = ViewBindings.findChildViewById(rootView, id);
      if (contentMail == null) {
        break missingId;
      }

      id = R.id.mail_check;
      MaterialCheckBox mailCheck = ViewBindings.findChildViewById(rootView, id);
      if (mailCheck == null) {
        break missingId;
      }

      // mainView is the root itself, so it needs no lookup or ID check; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.send_status;
      TextView sendStatus = ViewBindings.findChildViewById(rootView, id);
      if (sendStatus == null) {
        break missingId;
      }

      id = R.id.user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new UserSurveyItemBinding((ConstraintLayout) rootView, baseAttendanceText,
          contentMail, mailCheck, mainView, sendStatus, userEmail, userName);
    }
    // For example, if mail_check is absent, the two earlier lookups succeed, id is
    // R.id.mail_check, and the message gives that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
