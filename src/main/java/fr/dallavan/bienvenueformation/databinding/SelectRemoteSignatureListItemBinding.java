/*
 * Binds one row of the select_remote_signature_list_item layout and exposes its four required
 * children as typed fields. Inflating builds the row and hands its root to bind. bind looks the
 * children up by id in order and either returns a fully populated instance or throws a
 * NullPointerException that names the first id it could not find.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class SelectRemoteSignatureListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentMail;

  @NonNull
  public final TextView emargerEmail;

  @NonNull
  public final TextView emargerName;

  @NonNull
  public final CheckBox mailCheck;

  /**
   * Private; only bind constructs instances, and only after all four views are found.
   */
  private SelectRemoteSignatureListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentMail, @NonNull TextView emargerEmail,
      @NonNull TextView emargerName, @NonNull CheckBox mailCheck) {
    this.rootView = rootView;
    this.contentMail = contentMail;
    this.emargerEmail = emargerEmail;
    this.emargerName = emargerName;
    this.mailCheck = mailCheck;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectRemoteSignatureListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is neither attached nor given parent layout params; a RecyclerView
    // adapter would normally use the three-argument form instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectRemoteSignatureListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated row itself reaches bind. When attachToParent is true
    // the row is added to parent by hand, which then must not be null.
    View root = inflater.inflate(R.layout.select_remote_signature_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectRemoteSignatureListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search so the failure path below can name the one missing view.
    // With content_mail present but emarger_email absent, the message names emarger_email.
    missingId: {
      id = R.id.content_mail;
      ConstraintLayout contentMail = ViewBindings.findChildViewById(rootView, id);
      if (contentMail == null) {
        break missingId;
      }

      id = R.id.emarger_email;
      TextView emargerEmail = ViewBindings.findChildViewById(rootView, id);
      if (emargerEmail == null) {
        break missingId;
      }

      id = R.id.emarger_name;
      TextView emargerName = ViewBindings.findChildViewById(rootView, id);
      if (emargerName == null) {
        break missingId;
      }

      id = R.id.mail_check;
      CheckBox mailCheck = ViewBindings.findChildViewById(rootView, id);
      if (mailCheck == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SelectRemoteSignatureListItemBinding((ConstraintLayout) rootView, contentMail,
          emargerEmail, emargerName, mailCheck);
    }
    // Turns the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
