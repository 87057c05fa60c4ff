/*
 * Gives typed access to the views of the trainer_sign_fragment layout. The two inflate overloads
 * build the tree, and bind, also callable on a tree inflated elsewhere, finds each named view
 * under the root. Every lookup is checked for null, in a fixed order, and the first miss aborts
 * with an exception naming that id. Only when every view is found does the private constructor
 * store them, so a binding never exists with a missing view. Unlike sibling bindings, no field
 * here aliases the root; every field is a descendant, and the root is reached only through
 * getRoot.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.gesture.GestureOverlayView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import fr.dallavan.bienvenueformation.R;

/**
 * The {@link ViewBinding} implementation that provides access to the resource views.
 */
public final class TrainerSignFragmentBinding implements ViewBinding {
    /**
     * The ConstraintLayout that is the root view.
     */
    private final ConstraintLayout rootView;

    /**
     * Every public field is assigned once in the constructor and is non-null, since bind
     * constructs only after all its checks pass.
     */
    public final ConstraintLayout cMailStatus;

    public final ConstraintLayout constraintLayout8;

    public final MaterialButton editTrainee;

    public final ImageView iBack;

    public final ImageView iMailStates;

    public final ProgressBar imageLoading;

    public final ProgressBar progressBar;

    public final ConstraintLayout rSign;

    public final ScrollView scrollView;

    public final MaterialButton sigDel;

    /**
     * Declared as a plain Button, unlike the MaterialButton fields. The lookup result is cast to
     * this type when assigned, so it must match what the layout declares or assignment throws
     * ClassCastException.
     */
    public final Button signClear;

    public final MaterialButton signConfirm;

    public final TextView signHere;

    public final ImageView signImage;

    public final TextView signInfoText;

    public final TextView signNameDisplay;

    /**
     * A platform view that captures touch gestures drawn over its children; the binding only
     * stores the reference.
     */
    public final GestureOverlayView signOverlay;

    public final ImageView signPrevious;

    public final MaterialButton signRe;

    public final TextView tMailStates;

    public final TextView tSignatureHelp;

    public final ConstraintLayout vBButtom;

    /**
     * A TabLayout, so code using it works with tabs rather than a single view's contents.
     */
    public final TabLayout vBday;

    /**
     * Private constructor for this binding class.
     */
    private TrainerSignFragmentBinding(ConstraintLayout rootView, ConstraintLayout cMailStatus,
                                       ConstraintLayout constraintLayout8,
                                       MaterialButton editTrainee, ImageView iBack,
                                       ImageView iMailStates, ProgressBar imageLoading,
                                       ProgressBar progressBar, ConstraintLayout rSign,
                                       ScrollView scrollView, MaterialButton sigDel, Button signClear,
                                       MaterialButton signConfirm, TextView signHere,
                                       ImageView signImage, TextView signInfoText,
                                       TextView signNameDisplay, GestureOverlayView signOverlay,
                                       ImageView signPrevious, MaterialButton signRe,
                                       TextView tMailStates, TextView tSignatureHelp,
                                       ConstraintLayout vBButtom, TabLayout vBday) {
        // Assignment order follows the parameter list, which bind fills in the same order as its
        // lookups.
        this.rootView = rootView;
        this.cMailStatus = cMailStatus;
        this.constraintLayout8 = constraintLayout8;
        this.editTrainee = editTrainee;
        this.iBack = iBack;
        this.iMailStates = iMailStates;
        this.imageLoading = imageLoading;
        this.progressBar = progressBar;
        this.rSign = rSign;
        this.scrollView = scrollView;
        this.sigDel = sigDel;
        this.signClear = signClear;
        this.signConfirm = signConfirm;
        this.signHere = signHere;
        this.signImage = signImage;
        this.signInfoText = signInfoText;
        this.signNameDisplay = signNameDisplay;
        this.signOverlay = signOverlay;
        this.signPrevious = signPrevious;
        this.signRe = signRe;
        this.tMailStates = tMailStates;
        this.tSignatureHelp = tSignatureHelp;
        this.vBButtom = vBButtom;
        this.vBday = vBday;
    }

    /**
     * Returns the view passed to bind, which the fields all sit beneath.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TrainerSignFragmentBinding inflate(LayoutInflater inflater) {
        // No parent means the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    public static TrainerSignFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot stays false because a true value would make inflate return parent, not the
        // layout root bind needs. Attaching is done by addView below, which requires a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.trainer_sign_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TrainerSignFragmentBinding bind(View rootView) {
        // Breaking out of the block reports the id of the first view that was not found.
        int id;
        // id is updated before each lookup, so when a break leaves this block it names the view
        // that was not found.
        missingId: {
            // Lookups go in the field order declared above. Reordering them only changes which id
            // is reported when several are missing.
            id = R.id.c_mail_status;
            // findChildViewById searches the views under rootView, never rootView itself. An id
            // carried only by the root would therefore count as missing.
            ConstraintLayout cMailStatus = ViewBindings.findChildViewById(rootView, id);
            if (cMailStatus == null) {
                break missingId;
            }

            id = R.id.constraintLayout8;
            ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout8 == null) {
                break missingId;
            }

            id = R.id.edit_trainee;
            MaterialButton editTrainee = ViewBindings.findChildViewById(rootView, id);
            if (editTrainee == null) {
                break missingId;
            }

            id = R.id.i_back;
            ImageView iBack = ViewBindings.findChildViewById(rootView, id);
            if (iBack == null) {
                break missingId;
            }

            id = R.id.i_mail_states;
            ImageView iMailStates = ViewBindings.findChildViewById(rootView, id);
            if (iMailStates == null) {
                break missingId;
            }

            id = R.id.image_loading;
            ProgressBar imageLoading = ViewBindings.findChildViewById(rootView, id);
            if (imageLoading == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.r_sign;
            ConstraintLayout rSign = ViewBindings.findChildViewById(rootView, id);
            if (rSign == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // sig_del, sign_clear and sign_re are each looked up separately. A missing one stops
            // binding even if later views exist.
            id = R.id.sig_del;
            MaterialButton sigDel = ViewBindings.findChildViewById(rootView, id);
            if (sigDel == null) {
                break missingId;
            }

            id = R.id.sign_clear;
            Button signClear = ViewBindings.findChildViewById(rootView, id);
            if (signClear == null) {
                break missingId;
            }

            id = R.id.sign_confirm;
            MaterialButton signConfirm = ViewBindings.findChildViewById(rootView, id);
            if (signConfirm == null) {
                break missingId;
            }

            id = R.id.sign_here;
            TextView signHere = ViewBindings.findChildViewById(rootView, id);
            if (signHere == null) {
                break missingId;
            }

            id = R.id.sign_image;
            ImageView signImage = ViewBindings.findChildViewById(rootView, id);
            if (signImage == null) {
                break missingId;
            }

            id = R.id.sign_info_text;
            TextView signInfoText = ViewBindings.findChildViewById(rootView, id);
            if (signInfoText == null) {
                break missingId;
            }

            id = R.id.sign_name_display;
            TextView signNameDisplay = ViewBindings.findChildViewById(rootView, id);
            if (signNameDisplay == null) {
                break missingId;
            }

            // Like every lookup, a view found under this id but of another class throws
            // ClassCastException on assignment, not the missing-view exception.
            id = R.id.sign_overlay;
            GestureOverlayView signOverlay = ViewBindings.findChildViewById(rootView, id);
            if (signOverlay == null) {
                break missingId;
            }

            id = R.id.sign_previous;
            ImageView signPrevious = ViewBindings.findChildViewById(rootView, id);
            if (signPrevious == null) {
                break missingId;
            }

            id = R.id.sign_re;
            MaterialButton signRe = ViewBindings.findChildViewById(rootView, id);
            if (signRe == null) {
                break missingId;
            }

            id = R.id.t_mail_states;
            TextView tMailStates = ViewBindings.findChildViewById(rootView, id);
            if (tMailStates == null) {
                break missingId;
            }

            id = R.id.t_signature_help;
            TextView tSignatureHelp = ViewBindings.findChildViewById(rootView, id);
            if (tSignatureHelp == null) {
                break missingId;
            }

            id = R.id.v_b_buttom;
            ConstraintLayout vBButtom = ViewBindings.findChildViewById(rootView, id);
            if (vBButtom == null) {
                break missingId;
            }

            // The last check: reaching past it means every lookup above returned non-null.
            id = R.id.v_bday;
            TabLayout vBday = ViewBindings.findChildViewById(rootView, id);
            if (vBday == null) {
                break missingId;
            }

            // The root is cast unchecked to ConstraintLayout; any other root type fails here. The
            // root is stored only as rootView, not as a field.
            return new TrainerSignFragmentBinding((ConstraintLayout) rootView, cMailStatus,
                    constraintLayout8, editTrainee, iBack, iMailStates, imageLoading, progressBar,
                    rSign, scrollView, sigDel, signClear, signConfirm, signHere, signImage,
                    signInfoText, signNameDisplay, signOverlay, signPrevious, signRe, tMailStates,
                    tSignatureHelp, vBButtom, vBday);
        }
        // Example: if only v_bday is absent, all earlier lookups succeed and the message ends with
        // the package:id/v_bday form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
