/*
 * Binds the four required views of the dialog_login layout: a cancel button, a RecyclerView and
 * two text views. inflate builds the tree and delegates to bind, which checks each id in field
 * order. bind either constructs the binding or throws at the first absent view. The RecyclerView
 * is only located here; nothing in this class sets its adapter or layout manager.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.b_cancel as a plain Button. Other dialogs look up the same id constant under
   * their own roots, with different view types.
   */
  @NonNull
  public final Button bCancel;

  @NonNull
  public final RecyclerView lConnectionMethod;

  @NonNull
  public final TextView tHello;

  @NonNull
  public final TextView tMessage;

  private DialogLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button bCancel,
      @NonNull RecyclerView lConnectionMethod, @NonNull TextView tHello,
      @NonNull TextView tMessage) {
    this.rootView = rootView;
    this.bCancel = bCancel;
    this.lConnectionMethod = lConnectionMethod;
    this.tHello = tHello;
    this.tMessage = tMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps bind's argument the layout root. attachToParent then adds the
    // root by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.b_cancel;
      Button bCancel = ViewBindings.findChildViewById(rootView, id);
      if (bCancel == null) {
        break missingId;
      }

      id = R.id.l_connection_method;
      // Example: if b_cancel exists but l_connection_method does not, id holds
      // R.id.l_connection_method at the break. t_hello and t_message are then never looked up.
      RecyclerView lConnectionMethod = ViewBindings.findChildViewById(rootView, id);
      if (lConnectionMethod == null) {
        break missingId;
      }

      id = R.id.t_hello;
      TextView tHello = ViewBindings.findChildViewById(rootView, id);
      if (tHello == null) {
        break missingId;
      }

      id = R.id.t_message;
      TextView tMessage = ViewBindings.findChildViewById(rootView, id);
      if (tMessage == null) {
        break missingId;
      }

      return new DialogLoginBinding((ConstraintLayout) rootView, bCancel, lConnectionMethod, tHello,
          tMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
