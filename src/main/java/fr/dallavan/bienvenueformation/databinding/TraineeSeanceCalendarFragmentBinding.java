/*
 * Binds the trainee_seance_calendar_fragment layout, whose root is a LinearLayout. inflate builds
 * the tree and hands its root to bind. bind finds the container FrameLayout and the
 * BottomNavigationView under the root, then stores them with the root. If either child is missing,
 * bind throws instead of returning a binding.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import fr.dallavan.bienvenueformation.R;

/**
 * The {@link ViewBinding} implementation that provides access to the resource views.
 */
public final class TraineeSeanceCalendarFragmentBinding implements ViewBinding {
    /**
     * The LinearLayout that is the root view.
     */
    private final LinearLayout rootView;

    /**
     * Neither public field is ever null, because the constructor is only reached after both
     * lookups succeed.
     */
    public final FrameLayout container;

    /**
     * The generic lookup is cast to this type when assigned. A view of another class under this id
     * therefore fails with ClassCastException, not with the missing-view exception.
     */
    public final BottomNavigationView navigationMenu;

    /**
     * Private constructor for this binding class.
     */
    private TraineeSeanceCalendarFragmentBinding(LinearLayout rootView, FrameLayout container, BottomNavigationView navigationMenu) {
        this.rootView = rootView;
        this.container = container;
        this.navigationMenu = navigationMenu;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TraineeSeanceCalendarFragmentBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root has no container layout params.
        return inflate(inflater, null, false);
    }

    public static TraineeSeanceCalendarFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                               boolean attachToParent) {
        // Inflated unattached so the layout's own root comes back; a given parent still supplies
        // layout params. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.trainee_seance_calendar_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TraineeSeanceCalendarFragmentBinding bind(View rootView) {
        // Breaking out of the block reports the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.navigation_menu;
            BottomNavigationView navigationMenu = ViewBindings.findChildViewById(rootView, id);
            if (navigationMenu == null) {
                break missingId;
            }

            // The root is cast without a null check, since it is the argument itself; a
            // non-LinearLayout root fails here with ClassCastException.
            return new TraineeSeanceCalendarFragmentBinding((LinearLayout) rootView, container,
                    navigationMenu);
        }
        // Lookups stop at the first miss, so if both views are absent the message names container
        // only.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
