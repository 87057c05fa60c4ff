/*
 * Binds the item_section_attendance resource to typed fields: a ConstraintLayout root holding a
 * MaterialCardView, two nested layouts, and four dash TextViews for a date and start, spacer and
 * end hours. It also holds a signature ImageView, a signature MaterialButton, a ProgressBar, a
 * status FrameLayout and a status TextView. The inflate overloads build the tree and hand it to
 * bind, which resolves all twelve children once. A binding is constructed only when every lookup
 * succeeds, so callers can use every field without null checks. getRoot gives the view to display.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.dallavan.bienvenueformation.R;

public final class ItemSectionAttendanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView bCard;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Held as a LinearLayout, so the view under R.id.constraintLayout4 must be a LinearLayout or a
   * subclass of it.
   */
  @NonNull
  public final LinearLayout constraintLayout4;

  @NonNull
  public final TextView dashDate;

  @NonNull
  public final TextView dashHourEnd;

  @NonNull
  public final TextView dashHourSpace;

  @NonNull
  public final TextView dashHourStart;

  @NonNull
  public final ImageView iSignature;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout statusLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final MaterialButton tTextSignature;

  /**
   * Parameters are positional and several share a type, such as the four dash TextViews. Their
   * order must match the call in bind, or fields would point at the wrong views.
   */
  private ItemSectionAttendanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView bCard, @NonNull ConstraintLayout constraintLayout3,
      @NonNull LinearLayout constraintLayout4, @NonNull TextView dashDate,
      @NonNull TextView dashHourEnd, @NonNull TextView dashHourSpace,
      @NonNull TextView dashHourStart, @NonNull ImageView iSignature,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout statusLayout,
      @NonNull TextView statusText, @NonNull MaterialButton tTextSignature) {
    this.rootView = rootView;
    this.bCard = bCard;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.dashDate = dashDate;
    this.dashHourEnd = dashHourEnd;
    this.dashHourSpace = dashHourSpace;
    this.dashHourStart = dashHourStart;
    this.iSignature = iSignature;
    this.progressBar = progressBar;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.tTextSignature = tTextSignature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the returned view is the item root that bind expects. The optional
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_section_attendance, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionAttendanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve lookups run in field order from b_card to t_text_signature, and id is reassigned
    // before each. A break therefore leaves id on the first absent view, for example
    // R.id.progressBar when the eight views before it exist.
    missingId: {
      id = R.id.b_card;
      MaterialCardView bCard = ViewBindings.findChildViewById(rootView, id);
      if (bCard == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      // The result is cast to LinearLayout at this assignment. A view of another class under that
      // id throws ClassCastException rather than breaking out.
      LinearLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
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

      id = R.id.i_signature;
      ImageView iSignature = ViewBindings.findChildViewById(rootView, id);
      if (iSignature == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status_layout;
      FrameLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.t_text_signature;
      MaterialButton tTextSignature = ViewBindings.findChildViewById(rootView, id);
      if (tTextSignature == null) {
        break missingId;
      }

      // Argument order mirrors the constructor. The root cast requires the passed view itself to
      // be a ConstraintLayout.
      return new ItemSectionAttendanceBinding((ConstraintLayout) rootView, bCard, constraintLayout3,
          constraintLayout4, dashDate, dashHourEnd, dashHourSpace, dashHourStart, iSignature,
          progressBar, statusLayout, statusText, tTextSignature);
    }
    // Reached only after a break. getResourceName turns the int id into a package:type/entry name,
    // so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
