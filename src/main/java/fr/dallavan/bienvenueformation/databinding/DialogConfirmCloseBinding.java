/*
 * Holds typed references to the views of the dialog_confirm_close layout, so callers reach the
 * buttons, texts, list and progress bar without doing their own ID lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind resolves each required child by ID and
 * passes the results to the private constructor; it can also wrap a tree that was inflated
 * elsewhere. Every field is final and set once, so a binding stays tied to the tree it was built
 * from. The offline section is the only child that may come back null.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.dallavan.bienvenueformation.R;

/**
 * A view binding for the dialog_confirm_close.xml layout.
 */
public final class DialogConfirmCloseBinding implements ViewBinding {
    /**
     * Root of the bound tree, exposed only through getRoot; bind casts the given root to
     * ConstraintLayout, so a root of any other type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton bCancel;

    @NonNull
    public final MaterialButton bComment;

    @NonNull
    public final MaterialButton bConfirm;

    @NonNull
    public final MaterialButton bViewSignature;

    /**
     * A ConstraintLayout Group, which sets the visibility of the widgets it references together
     * instead of holding them as children.
     */
    @NonNull
    public final Group groupRecap;

    /**
     * Null when the tree has no i_offline_layout view; otherwise a nested binding built by
     * OfflineLayoutBinding.bind over that subtree, so callers must check for null before using it.
     */
    @Nullable
    public final OfflineLayoutBinding iOfflineLayout;

    @NonNull
    public final ImageView iUpdateComment;

    /**
     * RecyclerView bound as found; no adapter is attached here.
     */
    @NonNull
    public final RecyclerView lAbs;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * A ConstraintLayout nested inside the tree, separate from rootView and found through the
     * r_abs ID.
     */
    @NonNull
    public final ConstraintLayout rAbs;

    @NonNull
    public final TextView tNbAbs;

    @NonNull
    public final TextView tSertification;

    @NonNull
    public final TextView title;

    /**
     * Private so that instances come only from bind, after every required argument has been
     * checked for null.
     */
    private DialogConfirmCloseBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton bCancel, @NonNull MaterialButton bComment,
            @NonNull MaterialButton bConfirm, @NonNull MaterialButton bViewSignature,
            @NonNull Group groupRecap, @Nullable OfflineLayoutBinding iOfflineLayout,
            @NonNull ImageView iUpdateComment, @NonNull RecyclerView lAbs,
            @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rAbs,
            @NonNull TextView tNbAbs, @NonNull TextView tSertification, @NonNull TextView title) {
        this.rootView = rootView;
        this.bCancel = bCancel;
        this.bComment = bComment;
        this.bConfirm = bConfirm;
        this.bViewSignature = bViewSignature;
        this.groupRecap = groupRecap;
        this.iOfflineLayout = iOfflineLayout;
        this.iUpdateComment = iUpdateComment;
        this.lAbs = lAbs;
        this.progressBar = progressBar;
        this.rAbs = rAbs;
        this.tNbAbs = tNbAbs;
        this.tSertification = tSertification;
        this.title = title;
    }

    /**
     * Returns the same root that was inflated or passed to bind; this is the view to hand to a
     * dialog or parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument overload with no parent and no attach, which gives a detached tree
     * whose root layout params are not resolved against any parent.
     */
    @NonNull
    public static DialogConfirmCloseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmCloseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params from it.
        // Attaching is left false here and done by the addView below, so attachToParent true needs
        // a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_confirm_close, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing the exception is thrown while the
        // root is already inside the parent.
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches the children of rootView and their subtrees. Lookups
     * run in alphabetical order of ID name, so when several views are missing, the alphabetically
     * first one is named.
     */
    @NonNull
    public static DialogConfirmCloseBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // Each failed check breaks out past the return to the code after the block, and id still
        // holds the ID that was just tried. For example, if b_comment is absent, id equals
        // R.id.b_comment when the break runs, and no later view is checked.
        missingId: {
            id = R.id.b_cancel;
            MaterialButton bCancel = ViewBindings.findChildViewById(rootView, id);
            if (bCancel == null) {
                break missingId;
            }

            id = R.id.b_comment;
            MaterialButton bComment = ViewBindings.findChildViewById(rootView, id);
            if (bComment == null) {
                break missingId;
            }

            id = R.id.b_confirm;
            MaterialButton bConfirm = ViewBindings.findChildViewById(rootView, id);
            if (bConfirm == null) {
                break missingId;
            }

            id = R.id.b_view_signature;
            MaterialButton bViewSignature = ViewBindings.findChildViewById(rootView, id);
            if (bViewSignature == null) {
                break missingId;
            }

            id = R.id.group_recap;
            Group groupRecap = ViewBindings.findChildViewById(rootView, id);
            if (groupRecap == null) {
                break missingId;
            }

            // The offline layout is optional.
            id = R.id.i_offline_layout;
            // No break on null here, and id is overwritten by the next assignment, so this ID can
            // never appear in the missing-view message.
            View iOfflineLayout = ViewBindings.findChildViewById(rootView, id);
            OfflineLayoutBinding binding_iOfflineLayout = iOfflineLayout != null
                    ? OfflineLayoutBinding.bind(iOfflineLayout) : null;

            id = R.id.i_update_comment;
            ImageView iUpdateComment = ViewBindings.findChildViewById(rootView, id);
            if (iUpdateComment == null) {
                break missingId;
            }

            id = R.id.l_abs;
            RecyclerView lAbs = ViewBindings.findChildViewById(rootView, id);
            if (lAbs == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.r_abs;
            ConstraintLayout rAbs = ViewBindings.findChildViewById(rootView, id);
            if (rAbs == null) {
                break missingId;
            }

            id = R.id.t_nb_abs;
            TextView tNbAbs = ViewBindings.findChildViewById(rootView, id);
            if (tNbAbs == null) {
                break missingId;
            }

            id = R.id.t_sertification;
            TextView tSertification = ViewBindings.findChildViewById(rootView, id);
            if (tSertification == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all twelve required lookups succeeded.
            return new DialogConfirmCloseBinding((ConstraintLayout) rootView, bCancel, bComment,
                    bConfirm, bViewSignature, groupRecap, binding_iOfflineLayout, iUpdateComment,
                    lAbs, progressBar, rAbs, tNbAbs, tSertification, title);
        }
        // Turns the numeric ID into its full resource name, such as
        // "fr.dallavan.bienvenueformation:id/b_cancel", so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partial binding, so a binding object exists only with all
        // of its required fields non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
