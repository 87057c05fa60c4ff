/*
 * Binds the item_trainee_abs layout to a holder with one typed field per required child view.
 * inflate builds the tree from the layout and, if asked, adds it to a parent, then always ends in
 * bind. bind looks up ten children below the root in a fixed order and fails on the first one it
 * cannot find. Callers get a fully populated instance or an exception, never a partial binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

/**
 * Every public field is non-null once bind returns, because bind throws rather than build an
 * instance with a missing view.
 */
public final class ItemTraineeAbsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cTime;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView iTime;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tCode;

  @NonNull
  public final TextView tTime;

  @NonNull
  public final TextView textDateEnd;

  @NonNull
  public final TextView textDateStart;

  @NonNull
  public final TextView textName;

  private ItemTraineeAbsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cTime, @NonNull FrameLayout frameLayout,
      @NonNull Guideline guideline8, @NonNull ImageView iTime, @NonNull TextView statusText,
      @NonNull TextView tCode, @NonNull TextView tTime, @NonNull TextView textDateEnd,
      @NonNull TextView textDateStart, @NonNull TextView textName) {
    this.rootView = rootView;
    this.cTime = cTime;
    this.frameLayout = frameLayout;
    this.guideline8 = guideline8;
    this.iTime = iTime;
    this.statusText = statusText;
    this.tCode = tCode;
    this.tTime = tTime;
    this.textDateEnd = textDateEnd;
    this.textDateStart = textDateStart;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTraineeAbsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTraineeAbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; it is attached separately below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_trainee_abs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTraineeAbsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported below.
    int id;
    // Lookups run from c_time to text_name, and a null at any step leaves the block with id still
    // holding that step's ID. For example, if status_text is absent, the four views before it are
    // found and id ends as R.id.status_text. The lookups after it are skipped, and the exception
    // names status_text.
    missingId: {
      id = R.id.c_time;
      ConstraintLayout cTime = ViewBindings.findChildViewById(rootView, id);
      if (cTime == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.i_time;
      ImageView iTime = ViewBindings.findChildViewById(rootView, id);
      if (iTime == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.t_code;
      TextView tCode = ViewBindings.findChildViewById(rootView, id);
      if (tCode == null) {
        break missingId;
      }

      id = R.id.t_time;
      TextView tTime = ViewBindings.findChildViewById(rootView, id);
      if (tTime == null) {
        break missingId;
      }

      id = R.id.text_date_end;
      TextView textDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (textDateEnd == null) {
        break missingId;
      }

      id = R.id.text_date_start;
      TextView textDateStart = ViewBindings.findChildViewById(rootView, id);
      if (textDateStart == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The root itself is not searched by the lookups; it is cast here and must be a
      // ConstraintLayout, or a ClassCastException is thrown.
      return new ItemTraineeAbsBinding((ConstraintLayout) rootView, cTime, frameLayout, guideline8,
          iTime, statusText, tCode, tTime, textDateEnd, textDateStart, textName);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
