/*
 * Wraps the views of the dialog_delete_password layout: two buttons, a code input and its layout,
 * a resend button, a progress bar and two text views. The inflate overloads create the view tree,
 * and bind checks each required child by ID before calling the private constructor, so a returned
 * binding has every field non-null. bind also accepts a tree inflated elsewhere, as long as its
 * root is a ConstraintLayout.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.dallavan.bienvenueformation.R;

/**
 * A view binding for the dialog_delete_password.xml layout.
 */
public final class DialogDeletePasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain Button. The result of findChildViewById is generic and is cast at the
     * assignment in bind, so a view with this ID that is not a Button fails there with
     * ClassCastException.
     */
    @NonNull
    public final Button bCancel;

    @NonNull
    public final Button bConfirm;

    @NonNull
    public final TextInputLayout codeInputLayout;

    /**
     * Holds the entered text; codeInputLayout is the TextInputLayout on which hints and errors are
     * shown.
     */
    @NonNull
    public final TextInputEditText eCode;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Declared as AppCompatButton, unlike bCancel and bConfirm, which are plain Button.
     */
    @NonNull
    public final AppCompatButton resendCode;

    @NonNull
    public final TextView tInitPassword;

    @NonNull
    public final TextView tPasswordExplication;

    /**
     * Only bind calls this, after checking that every view argument is non-null.
     */
    private DialogDeletePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button bCancel,
            @NonNull Button bConfirm, @NonNull TextInputLayout codeInputLayout,
            @NonNull TextInputEditText eCode, @NonNull ProgressBar progressBar,
            @NonNull AppCompatButton resendCode, @NonNull TextView tInitPassword,
            @NonNull TextView tPasswordExplication) {
        this.rootView = rootView;
        this.bCancel = bCancel;
        this.bConfirm = bConfirm;
        this.codeInputLayout = codeInputLayout;
        this.eCode = eCode;
        this.progressBar = progressBar;
        this.resendCode = resendCode;
        this.tInitPassword = tInitPassword;
        this.tPasswordExplication = tPasswordExplication;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeletePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeletePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs the root's layout params; the addView below does the attaching
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_delete_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Called after any attach, so a missing view throws with the root already added to the
        // parent.
        return bind(root);
    }

    @NonNull
    public static DialogDeletePasswordBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // Each failed check breaks to the throw with id set to the ID that failed. For example, if
        // e_code is missing while code_input_layout is present, id is R.id.e_code, and
        // progress_bar and the later views are not checked.
        missingId: {
            id = R.id.b_cancel;
            Button bCancel = ViewBindings.findChildViewById(rootView, id);
            if (bCancel == null) {
                break missingId;
            }

            id = R.id.b_confirm;
            Button bConfirm = ViewBindings.findChildViewById(rootView, id);
            if (bConfirm == null) {
                break missingId;
            }

            id = R.id.code_input_layout;
            TextInputLayout codeInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (codeInputLayout == null) {
                break missingId;
            }

            id = R.id.e_code;
            TextInputEditText eCode = ViewBindings.findChildViewById(rootView, id);
            if (eCode == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.resend_code;
            AppCompatButton resendCode = ViewBindings.findChildViewById(rootView, id);
            if (resendCode == null) {
                break missingId;
            }

            id = R.id.t_initPassword;
            TextView tInitPassword = ViewBindings.findChildViewById(rootView, id);
            if (tInitPassword == null) {
                break missingId;
            }

            id = R.id.t_password_explication;
            TextView tPasswordExplication = ViewBindings.findChildViewById(rootView, id);
            if (tPasswordExplication == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast of the root throws
            // ClassCastException if it is not a ConstraintLayout.
            return new DialogDeletePasswordBinding((ConstraintLayout) rootView, bCancel, bConfirm,
                    codeInputLayout, eCode, progressBar, resendCode, tInitPassword,
                    tPasswordExplication);
        }
        // Gives the resource name of the first missing ID in lookup order, for example
        // "fr.dallavan.bienvenueformation:id/e_code".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
