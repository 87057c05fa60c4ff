/*
 * Binds the dialog_error layout, whose views cover error texts, a report section with two text
 * inputs and their layouts, three buttons and a progress bar. Either inflate overload builds the
 * tree and calls bind. bind walks fifteen required IDs in alphabetical order and either builds the
 * binding or throws for the first ID that is absent. Every field is required and final, and
 * getRoot returns the ConstraintLayout root that the caller shows.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.dallavan.bienvenueformation.R;

/**
 * A view binding for the dialog_error.xml layout.
 */
public final class DialogErrorBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot; it is the cast result of the view given to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton bClose;

    @NonNull
    public final MaterialButton bReport;

    @NonNull
    public final MaterialButton bSend;

    /**
     * A ConstraintLayout nested inside the root, separate from rootView and found through
     * c_error_info.
     */
    @NonNull
    public final ConstraintLayout cErrorInfo;

    /**
     * A card container found through c_view_report; bind does not check which of the other fields
     * sit inside it.
     */
    @NonNull
    public final MaterialCardView cViewReport;

    /**
     * eHelp and eHelpEmail hold the typed text; tiHelp and tiHelpMail are the TextInputLayout
     * fields where hints and errors appear.
     */
    @NonNull
    public final TextInputEditText eHelp;

    @NonNull
    public final TextInputEditText eHelpEmail;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tContent;

    @NonNull
    public final TextView tError;

    @NonNull
    public final TextView tErrorInfo;

    @NonNull
    public final TextView tErrorOnfoTitle;

    @NonNull
    public final TextView tHelpIds;

    @NonNull
    public final TextInputLayout tiHelp;

    @NonNull
    public final TextInputLayout tiHelpMail;

    /**
     * Only bind builds instances. Five parameters are TextView and several share other types, so
     * the argument order in bind must match this list: swapping two TextView arguments would still
     * compile and would put views into the wrong fields.
     */
    private DialogErrorBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton bClose,
            @NonNull MaterialButton bReport, @NonNull MaterialButton bSend,
            @NonNull ConstraintLayout cErrorInfo, @NonNull MaterialCardView cViewReport,
            @NonNull TextInputEditText eHelp, @NonNull TextInputEditText eHelpEmail,
            @NonNull ProgressBar progressBar, @NonNull TextView tContent, @NonNull TextView tError,
            @NonNull TextView tErrorInfo, @NonNull TextView tErrorOnfoTitle,
            @NonNull TextView tHelpIds, @NonNull TextInputLayout tiHelp,
            @NonNull TextInputLayout tiHelpMail) {
        this.rootView = rootView;
        this.bClose = bClose;
        this.bReport = bReport;
        this.bSend = bSend;
        this.cErrorInfo = cErrorInfo;
        this.cViewReport = cViewReport;
        this.eHelp = eHelp;
        this.eHelpEmail = eHelpEmail;
        this.progressBar = progressBar;
        this.tContent = tContent;
        this.tError = tError;
        this.tErrorInfo = tErrorInfo;
        this.tErrorOnfoTitle = tErrorOnfoTitle;
        this.tHelpIds = tHelpIds;
        this.tiHelp = tiHelp;
        this.tiHelpMail = tiHelpMail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root comes back detached and its layout params
        // are not resolved against a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root; the addView below attaches it, and
        // it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing view throws after the root has already been
        // added.
        return bind(root);
    }

    @NonNull
    public static DialogErrorBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // A failed lookup breaks past the return with id still holding the ID it tried. For
        // example, if t_error is missing, id is R.id.t_error at the break, and t_error_info and
        // the later IDs are never looked up.
        missingId: {
            id = R.id.b_close;
            MaterialButton bClose = ViewBindings.findChildViewById(rootView, id);
            if (bClose == null) {
                break missingId;
            }

            id = R.id.b_report;
            MaterialButton bReport = ViewBindings.findChildViewById(rootView, id);
            if (bReport == null) {
                break missingId;
            }

            id = R.id.b_send;
            MaterialButton bSend = ViewBindings.findChildViewById(rootView, id);
            if (bSend == null) {
                break missingId;
            }

            id = R.id.c_error_info;
            ConstraintLayout cErrorInfo = ViewBindings.findChildViewById(rootView, id);
            if (cErrorInfo == null) {
                break missingId;
            }

            id = R.id.c_view_report;
            MaterialCardView cViewReport = ViewBindings.findChildViewById(rootView, id);
            if (cViewReport == null) {
                break missingId;
            }

            id = R.id.e_help;
            TextInputEditText eHelp = ViewBindings.findChildViewById(rootView, id);
            if (eHelp == null) {
                break missingId;
            }

            id = R.id.e_help_email;
            TextInputEditText eHelpEmail = ViewBindings.findChildViewById(rootView, id);
            if (eHelpEmail == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.t_content;
            TextView tContent = ViewBindings.findChildViewById(rootView, id);
            if (tContent == null) {
                break missingId;
            }

            id = R.id.t_error;
            TextView tError = ViewBindings.findChildViewById(rootView, id);
            if (tError == null) {
                break missingId;
            }

            id = R.id.t_error_info;
            TextView tErrorInfo = ViewBindings.findChildViewById(rootView, id);
            if (tErrorInfo == null) {
                break missingId;
            }

            id = R.id.t_error_onfo_title;
            TextView tErrorOnfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tErrorOnfoTitle == null) {
                break missingId;
            }

            id = R.id.t_help_ids;
            TextView tHelpIds = ViewBindings.findChildViewById(rootView, id);
            if (tHelpIds == null) {
                break missingId;
            }

            id = R.id.ti_help;
            TextInputLayout tiHelp = ViewBindings.findChildViewById(rootView, id);
            if (tiHelp == null) {
                break missingId;
            }

            id = R.id.ti_help_mail;
            TextInputLayout tiHelpMail = ViewBindings.findChildViewById(rootView, id);
            if (tiHelpMail == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; the root cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new DialogErrorBinding((ConstraintLayout) rootView, bClose, bReport, bSend,
                    cErrorInfo, cViewReport, eHelp, eHelpEmail, progressBar, tContent, tError,
                    tErrorInfo, tErrorOnfoTitle, tHelpIds, tiHelp, tiHelpMail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with that name, for example "Missing required view with
        // ID: fr.dallavan.bienvenueformation:id/t_help_ids".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
