/*
 * Binds the item_custom_field resource to typed fields: a RelativeLayout root holding a
 * TextInputLayout and a TextInputEditText. The inflate overloads create the tree and hand it to
 * bind, which resolves both children once. Callers then work with eCustomField and itCustomField
 * directly, and getRoot gives the view to display.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.dallavan.bienvenueformation.R;

public final class ItemCustomFieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText eCustomField;

  @NonNull
  public final TextInputLayout itCustomField;

  private ItemCustomFieldBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText eCustomField, @NonNull TextInputLayout itCustomField) {
    this.rootView = rootView;
    this.eCustomField = eCustomField;
    this.itCustomField = itCustomField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the returned root stays the item's own RelativeLayout. The
    // optional parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_custom_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomFieldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The edit text is looked up before its layout. id tracks the current lookup, so a break names
    // whichever view was absent first.
    missingId: {
      id = R.id.e_custom_field;
      TextInputEditText eCustomField = ViewBindings.findChildViewById(rootView, id);
      if (eCustomField == null) {
        break missingId;
      }

      id = R.id.it_custom_field;
      TextInputLayout itCustomField = ViewBindings.findChildViewById(rootView, id);
      if (itCustomField == null) {
        break missingId;
      }

      // This cast requires the passed root to be a RelativeLayout rather than a ConstraintLayout;
      // any other class throws ClassCastException.
      return new ItemCustomFieldBinding((RelativeLayout) rootView, eCustomField, itCustomField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
