/*
 * Binds the dialog_create_canal layout: two text inputs with their TextInputLayout wrappers, a
 * title TextView, and the root ConstraintLayout. inflate builds the tree and passes it to bind,
 * which looks up each required child and creates the binding through the private constructor.
 * Every field is required and none is nullable.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.dallavan.bienvenueformation.R;

/**
 * A view binding for the dialog_create_canal.xml layout.
 */
public final class DialogCreateCanalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText edChannelDesc;

    @NonNull
    public final TextInputEditText edChannelTitle;

    /**
     * Same object as rootView; bind takes it by casting the root rather than by an ID lookup, so
     * it can never be reported missing.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView tTitle;

    /**
     * The TextInputLayout fields show hints and errors, while the typed text is read from the
     * TextInputEditText fields.
     */
    @NonNull
    public final TextInputLayout tiChannelDesc;

    @NonNull
    public final TextInputLayout tiChannelTitle;

    /**
     * Private, so only bind creates instances, after its null checks.
     */
    private DialogCreateCanalBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText edChannelDesc, @NonNull TextInputEditText edChannelTitle,
            @NonNull ConstraintLayout main, @NonNull TextView tTitle,
            @NonNull TextInputLayout tiChannelDesc, @NonNull TextInputLayout tiChannelTitle) {
        this.rootView = rootView;
        this.edChannelDesc = edChannelDesc;
        this.edChannelTitle = edChannelTitle;
        this.main = main;
        this.tTitle = tTitle;
        this.tiChannelDesc = tiChannelDesc;
        this.tiChannelTitle = tiChannelTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCreateCanalBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root comes back detached, ready to be taken through
        // getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCreateCanalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout params; attaching is done by the addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_create_canal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCreateCanalBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // A failed lookup breaks to the throw after the block with id still set to the ID just
        // tried. For example, a missing ti_channel_desc leaves id at R.id.ti_channel_desc, and
        // ti_channel_title is never looked up.
        missingId: {
            id = R.id.ed_channel_desc;
            TextInputEditText edChannelDesc = ViewBindings.findChildViewById(rootView, id);
            if (edChannelDesc == null) {
                break missingId;
            }

            id = R.id.ed_channel_title;
            TextInputEditText edChannelTitle = ViewBindings.findChildViewById(rootView, id);
            if (edChannelTitle == null) {
                break missingId;
            }

            // The cast runs before tTitle is checked and throws ClassCastException if the root is
            // not a ConstraintLayout; main and the rootView passed to the constructor are the same
            // reference.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.t_title;
            TextView tTitle = ViewBindings.findChildViewById(rootView, id);
            if (tTitle == null) {
                break missingId;
            }

            id = R.id.ti_channel_desc;
            TextInputLayout tiChannelDesc = ViewBindings.findChildViewById(rootView, id);
            if (tiChannelDesc == null) {
                break missingId;
            }

            id = R.id.ti_channel_title;
            TextInputLayout tiChannelTitle = ViewBindings.findChildViewById(rootView, id);
            if (tiChannelTitle == null) {
                break missingId;
            }

            return new DialogCreateCanalBinding((ConstraintLayout) rootView, edChannelDesc,
                    edChannelTitle, main, tTitle, tiChannelDesc, tiChannelTitle);
        }
        // Turns the failing ID into its package-qualified resource name, for example
        // "fr.dallavan.bienvenueformation:id/t_title", which goes into the NullPointerException
        // message below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
