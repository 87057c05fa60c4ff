/*
 * Binds the absent_pager_item layout, rooted in a RelativeLayout, to five typed views: two
 * buttons, a name TextView, a CircularImageView from an external library and an inner
 * ConstraintLayout. bind looks them up in declaration order and either builds the object with all
 * five or throws naming the first absent ID. inflate is only a wrapper that creates the view tree
 * first.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;

import fr.dallavan.bienvenueformation.R;

/**
 * All fields are final and assigned once in the private constructor, so a binding always refers to
 * one specific inflated item view.
 */
public final class AbsentPagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button absentConfirm;

  @NonNull
  public final TextView absentName;

  @NonNull
  public final Button absentSign;

  @NonNull
  public final CircularImageView circularImageView;

  @NonNull
  public final ConstraintLayout mainContent;

  private AbsentPagerItemBinding(@NonNull RelativeLayout rootView, @NonNull Button absentConfirm,
      @NonNull TextView absentName, @NonNull Button absentSign,
      @NonNull CircularImageView circularImageView, @NonNull ConstraintLayout mainContent) {
    this.rootView = rootView;
    this.absentConfirm = absentConfirm;
    this.absentName = absentName;
    this.absentSign = absentSign;
    this.circularImageView = circularImageView;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbsentPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbsentPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here. The view is added to it only when
    // attachToParent is true, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.absent_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbsentPagerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported below.
    int id;
    // The labeled block lets every missing view share one error path; id is overwritten before
    // each lookup, so it always names the last view attempted.
    missingId: {
      id = R.id.absent_confirm;
      Button absentConfirm = ViewBindings.findChildViewById(rootView, id);
      if (absentConfirm == null) {
        break missingId;
      }

      id = R.id.absent_name;
      TextView absentName = ViewBindings.findChildViewById(rootView, id);
      if (absentName == null) {
        break missingId;
      }

      id = R.id.absent_sign;
      Button absentSign = ViewBindings.findChildViewById(rootView, id);
      if (absentSign == null) {
        break missingId;
      }

      id = R.id.circularImageView;
      // The search is by ID only, and the CircularImageView type is applied on assignment, so a
      // view with this ID of another type would fail with ClassCastException.
      CircularImageView circularImageView = ViewBindings.findChildViewById(rootView, id);
      if (circularImageView == null) {
        break missingId;
      }

      id = R.id.main_content;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      return new AbsentPagerItemBinding((RelativeLayout) rootView, absentConfirm, absentName,
          absentSign, circularImageView, mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
