/*
 * Gives typed access to the views of the trainee_orga_dialog layout. Both inflate overloads build
 * the view tree and pass its root to bind, which can also be called on a tree inflated elsewhere.
 * bind looks up each child by id and either fills every field or throws, so a binding is never
 * partly filled. After construction the object only holds references, and they never change.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

/**
 * The {@link ViewBinding} implementation that provides access to the resource views.
 */
public final class TraineeOrgaDialogBinding implements ViewBinding {
    /**
     * The ConstraintLayout that is the root view.
     */
    private final ConstraintLayout rootView;

    /**
     * Each public view field is set once by the private constructor, which only bind calls, and
     * only after every lookup has returned non-null, so none of these fields is ever null.
     */
    public final ImageView bBack;

    public final ImageView iIconOrga;

    public final ProgressBar iconLoading;

    /**
     * This is the same object that getRoot returns, not a separate child view.
     */
    public final ConstraintLayout mainContent;

    public final TextView tName;

    public final TextView tOrga;

    private TraineeOrgaDialogBinding(ConstraintLayout rootView, ImageView bBack, ImageView iIconOrga, ProgressBar iconLoading, ConstraintLayout mainContent, TextView tName, TextView tOrga) {
        this.rootView = rootView;
        this.bBack = bBack;
        this.iIconOrga = iIconOrga;
        this.iconLoading = iconLoading;
        this.mainContent = mainContent;
        this.tName = tName;
        this.tOrga = tOrga;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TraineeOrgaDialogBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    public static TraineeOrgaDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot stays false because inflating with true would return parent rather than the
        // layout's root, and bind needs that root. Attaching is instead done by addView below.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.trainee_orga_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TraineeOrgaDialogBinding bind(View rootView) {
        // Breaking out of the block reports the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.b_back;
            ImageView bBack = ViewBindings.findChildViewById(rootView, id);
            if (bBack == null) {
                break missingId;
            }

            id = R.id.i_icon_orga;
            ImageView iIconOrga = ViewBindings.findChildViewById(rootView, id);
            if (iIconOrga == null) {
                break missingId;
            }

            id = R.id.icon_loading;
            ProgressBar iconLoading = ViewBindings.findChildViewById(rootView, id);
            if (iconLoading == null) {
                break missingId;
            }

            // findChildViewById searches only below the root, so the root itself is cast to serve
            // as mainContent instead of being looked up. If the layout root is not a
            // ConstraintLayout, the cast throws ClassCastException.
            ConstraintLayout mainContent = (ConstraintLayout) rootView;

            id = R.id.t_name;
            TextView tName = ViewBindings.findChildViewById(rootView, id);
            if (tName == null) {
                break missingId;
            }

            id = R.id.t_orga;
            TextView tOrga = ViewBindings.findChildViewById(rootView, id);
            if (tOrga == null) {
                break missingId;
            }

            return new TraineeOrgaDialogBinding((ConstraintLayout) rootView, bBack, iIconOrga,
                    iconLoading, mainContent, tName, tOrga);
        }
        // Reached only through a break, so id holds the lookup that failed. For example, if t_name
        // is absent, the three earlier lookups succeed and the message names t_name in the
        // package:id/t_name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
