/*
 * Binds the trainee_select_fargment layout, which includes a nested layout. inflate builds the
 * tree and passes its root to bind. bind finds the direct views by id, and passes the included
 * subtree's root to IncludeFullScreenLoadingBinding.bind, storing the nested binding rather than a
 * view. The root itself doubles as mainContent. A missing required view stops bind with an
 * exception naming its id.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.dallavan.bienvenueformation.R;

/**
 * The {@link ViewBinding} implementation that provides access to the resource views.
 */
public final class TraineeSelectFargmentBinding implements ViewBinding {
    /**
     * The ConstraintLayout that is the root view.
     */
    private final ConstraintLayout rootView;

    /**
     * Every public field is assigned once in the constructor, which only bind calls after all
     * lookups succeed, so none is null.
     */
    public final ImageView bBack;

    public final MaterialButton bFullDownload;

    /**
     * Holds a nested binding object, not a view; the included layout's views are reached through
     * it.
     */
    public final IncludeFullScreenLoadingBinding iIncludeFullScreenLoading;

    /**
     * The same object as getRoot returns, since bind passes the root for both.
     */
    public final ConstraintLayout mainContent;

    public final ProgressBar progressBar;

    public final RecyclerView surveyRecycledView;

    public final TextView tError;

    public final TextView tTitle;

    /**
     * Private constructor for this binding class.
     */
    private TraineeSelectFargmentBinding(ConstraintLayout rootView, ImageView bBack,
                                         MaterialButton bFullDownload,
                                         IncludeFullScreenLoadingBinding iIncludeFullScreenLoading,
                                         ConstraintLayout mainContent, ProgressBar progressBar,
                                         RecyclerView surveyRecycledView, TextView tError,
                                         TextView tTitle) {
        this.rootView = rootView;
        this.bBack = bBack;
        this.bFullDownload = bFullDownload;
        this.iIncludeFullScreenLoading = iIncludeFullScreenLoading;
        this.mainContent = mainContent;
        this.progressBar = progressBar;
        this.surveyRecycledView = surveyRecycledView;
        this.tError = tError;
        this.tTitle = tTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TraineeSelectFargmentBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static TraineeSelectFargmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's root rather than parent.
        // Any requested attach happens through addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.trainee_select_fargment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TraineeSelectFargmentBinding bind(View rootView) {
        // Breaking out of the block reports the id of the first view that was not found.
        int id;
        // Lookups run in field order, and the first null skips the rest. A layout lacking both
        // b_back and t_title therefore reports only b_back.
        missingId: {
            id = R.id.b_back;
            ImageView bBack = ViewBindings.findChildViewById(rootView, id);
            if (bBack == null) {
                break missingId;
            }

            id = R.id.b_full_download;
            MaterialButton bFullDownload = ViewBindings.findChildViewById(rootView, id);
            if (bFullDownload == null) {
                break missingId;
            }

            id = R.id.i_include_full_screen_loading;
            // Looked up as a plain View, because only its presence is checked here; its typed
            // contents are left to the nested binding.
            View iIncludeFullScreenLoading = ViewBindings.findChildViewById(rootView, id);
            if (iIncludeFullScreenLoading == null) {
                break missingId;
            }
            // This runs only once the include's root is known to be non-null. The nested bind then
            // resolves the views inside the included layout.
            IncludeFullScreenLoadingBinding binditIncludeFullScreenLoading = IncludeFullScreenLoadingBinding.bind(iIncludeFullScreenLoading);

            // findChildViewById never returns the root itself, so the root is cast here instead of
            // looked up; a non-ConstraintLayout root throws ClassCastException.
            ConstraintLayout mainContent = (ConstraintLayout) rootView;

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.survey_recycled_view;
            RecyclerView surveyRecycledView = ViewBindings.findChildViewById(rootView, id);
            if (surveyRecycledView == null) {
                break missingId;
            }

            id = R.id.t_error;
            TextView tError = ViewBindings.findChildViewById(rootView, id);
            if (tError == null) {
                break missingId;
            }

            id = R.id.t_title;
            TextView tTitle = ViewBindings.findChildViewById(rootView, id);
            if (tTitle == null) {
                break missingId;
            }

            // The same root object is passed twice, once as rootView and once as mainContent.
            return new TraineeSelectFargmentBinding((ConstraintLayout) rootView, bBack,
                    bFullDownload, binditIncludeFullScreenLoading, mainContent, progressBar,
                    surveyRecycledView, tError, tTitle);
        }
        // id still holds the failed lookup; getResourceName turns it into the package:id/name form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
