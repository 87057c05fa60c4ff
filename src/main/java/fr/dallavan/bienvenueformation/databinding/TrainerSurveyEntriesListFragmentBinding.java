/*
 * Binds the trainer_survey_entries_list_fragment layout, whose root is a ConstraintLayout. inflate
 * creates the tree and passes its root to bind. bind finds the header, the empty-list text, the
 * RecyclerView, the SwipeRefreshLayout and the TabLayout under that root, checking each for null
 * in turn. If all are found they are stored as final public fields. Otherwise the first missing id
 * is reported through a NullPointerException and no binding is returned.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import fr.dallavan.bienvenueformation.R;

/**
 * The {@link ViewBinding} implementation that provides access to the resource views.
 */
public final class TrainerSurveyEntriesListFragmentBinding implements ViewBinding {
    /**
     * The ConstraintLayout that is the root view.
     */
    private final ConstraintLayout rootView;

    /**
     * The constructor only runs after every lookup in bind succeeds, so every public field is
     * non-null for the binding's lifetime.
     */
    public final LinearLayout headerLayout;

    public final TextView headerText;

    /**
     * Looked up and stored like the list; the binding sets no visibility on it or on rList.
     */
    public final TextView listEmpty;

    public final RecyclerView rList;

    /**
     * A SwipeRefreshLayout child found by id like the others; the binding only holds the
     * reference.
     */
    public final SwipeRefreshLayout swipeRefresh;

    public final TabLayout tabStatus;

    /**
     * Private constructor for this binding class.
     */
    private TrainerSurveyEntriesListFragmentBinding(ConstraintLayout rootView,
                                                    LinearLayout headerLayout, TextView headerText,
                                                    TextView listEmpty, RecyclerView rList,
                                                    SwipeRefreshLayout swipeRefresh,
                                                    TabLayout tabStatus) {
        // Fields are final, so a binding always refers to the views of the one tree it was built
        // from. A new tree needs a new binding.
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.headerText = headerText;
        this.listEmpty = listEmpty;
        this.rList = rList;
        this.swipeRefresh = swipeRefresh;
        this.tabStatus = tabStatus;
    }

    /**
     * The same view passed to bind, cast to ConstraintLayout there.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TrainerSurveyEntriesListFragmentBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static TrainerSurveyEntriesListFragmentBinding inflate(LayoutInflater inflater,
                                                                  ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns this layout's root, not parent; any
        // requested attach is done by addView below. parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.trainer_survey_entries_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TrainerSurveyEntriesListFragmentBinding bind(View rootView) {
        // Breaking out of the block reports the id of the first view that was not found.
        int id;
        // The block runs the lookups in a fixed order and breaks at the first null. Code after it
        // runs only on failure.
        missingId: {
            id = R.id.header_layout;
            // findChildViewById searches below rootView, not the root itself. The result is cast
            // to the declared type on assignment, so a wrong view class throws ClassCastException.
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.list_empty;
            TextView listEmpty = ViewBindings.findChildViewById(rootView, id);
            if (listEmpty == null) {
                break missingId;
            }

            id = R.id.r_list;
            RecyclerView rList = ViewBindings.findChildViewById(rootView, id);
            if (rList == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The last lookup; passing it means all earlier lookups returned non-null.
            id = R.id.tab_status;
            TabLayout tabStatus = ViewBindings.findChildViewById(rootView, id);
            if (tabStatus == null) {
                break missingId;
            }

            // The unchecked cast requires a ConstraintLayout root. Any other root type throws
            // ClassCastException here.
            return new TrainerSurveyEntriesListFragmentBinding((ConstraintLayout) rootView,
                    headerLayout, headerText, listEmpty, rList, swipeRefresh, tabStatus);
        }
        // Example: if list_empty and r_list are both absent, the loop stops at list_empty, and
        // only that id appears in the message, in the package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
