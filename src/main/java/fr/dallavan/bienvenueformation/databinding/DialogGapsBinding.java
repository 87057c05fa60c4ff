/*
 * Binds the views of the dialog_gaps layout: cancel and confirm buttons, a text input and its
 * layout, a progress bar and a title. inflate creates the tree. bind resolves the six children by
 * ID and builds the binding through the private constructor, or it throws naming the first ID it
 * could not find. No field is nullable.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.dallavan.bienvenueformation.R;

/**
 * A view binding for the dialog_gaps.xml layout.
 */
public final class DialogGapsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain Button while bConfirm is a MaterialButton; bind's typed lookup throws
     * ClassCastException if the view under an ID is not of the declared type.
     */
    @NonNull
    public final Button bCancel;

    @NonNull
    public final MaterialButton bConfirm;

    /**
     * Holds the entered text; tfGaps is the TextInputLayout where hints and errors are shown.
     */
    @NonNull
    public final TextInputEditText eGaps;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextInputLayout tfGaps;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind after all six lookups are non-null.
     */
    private DialogGapsBinding(@NonNull ConstraintLayout rootView, @NonNull Button bCancel,
            @NonNull MaterialButton bConfirm, @NonNull TextInputEditText eGaps,
            @NonNull ProgressBar progressBar, @NonNull TextInputLayout tfGaps,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.bCancel = bCancel;
        this.bConfirm = bConfirm;
        this.eGaps = eGaps;
        this.progressBar = progressBar;
        this.tfGaps = tfGaps;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root given to bind, which is the view to place in the dialog.
        return rootView;
    }

    @NonNull
    public static DialogGapsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the tree is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGapsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout params; attaching happens in the addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_gaps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGapsBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // Each failed check breaks to the throw with id holding the ID just tried. For example, if
        // tf_gaps is missing, id is R.id.tf_gaps, and title is never checked.
        missingId: {
            id = R.id.b_cancel;
            Button bCancel = ViewBindings.findChildViewById(rootView, id);
            if (bCancel == null) {
                break missingId;
            }

            id = R.id.b_confirm;
            MaterialButton bConfirm = ViewBindings.findChildViewById(rootView, id);
            if (bConfirm == null) {
                break missingId;
            }

            id = R.id.e_gaps;
            TextInputEditText eGaps = ViewBindings.findChildViewById(rootView, id);
            if (eGaps == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tf_gaps;
            TextInputLayout tfGaps = ViewBindings.findChildViewById(rootView, id);
            if (tfGaps == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new DialogGapsBinding((ConstraintLayout) rootView, bCancel, bConfirm, eGaps,
                    progressBar, tfGaps, title);
        }
        // Produces the full resource name of the missing ID, for example
        // "fr.dallavan.bienvenueformation:id/e_gaps".
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning a partly filled binding, so callers never see a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
