/*
 * Binds the form_trainer_fragment layout, a ScrollView root holding two Button views, a Guideline
 * and one TextInputEditText. inflate produces the tree and hands it to bind. bind resolves the
 * four ids in order and either returns a binding with every field non-null or throws
 * NullPointerException naming the first absent id.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import fr.dallavan.bienvenueformation.R;

public final class FormTrainerFragmentBinding implements ViewBinding {
  /**
   * Typed as ScrollView, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final TextInputEditText phone;

  private FormTrainerFragmentBinding(@NonNull ScrollView rootView, @NonNull Button cancel,
      @NonNull Button confirm, @NonNull Guideline guidelineEnd, @NonNull TextInputEditText phone) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.guidelineEnd = guidelineEnd;
    this.phone = phone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FormTrainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormTrainerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only; it is attached below when asked, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.form_trainer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormTrainerFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Order is cancel, confirm, guideline_end, phone; if confirm and phone are both absent, the
    // break comes at confirm and the message names it.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // All four lookups have passed; only a root that is not a ScrollView can still fail, with
      // ClassCastException.
      return new FormTrainerFragmentBinding((ScrollView) rootView, cancel, confirm, guidelineEnd,
          phone);
    }
    // Turns the saved id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
