/*
 * Maps the views of the fragment_microsoft_choose_canal layout to final fields. inflate creates
 * the tree and passes it to bind, which looks up five children in order and calls the private
 * constructor only when all are found. On the first missing ID it throws a NullPointerException
 * that carries the ID's resource name. Afterwards the object just returns the stored references.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class FragmentMicrosoftChooseCanalBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so another root type
   * fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final Button bNext;

  public final ImageView bReturn;

  public final RecyclerView lTeam;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView tTitle;

  /**
   * Private so that only bind, after its null checks, can create instances.
   */
  private FragmentMicrosoftChooseCanalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bNext, @NonNull ImageView bReturn, @NonNull RecyclerView lTeam,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tTitle) {
    this.rootView = rootView;
    this.bNext = bNext;
    this.bReturn = bReturn;
    this.lTeam = lTeam;
    this.swipeRefresh = swipeRefresh;
    this.tTitle = tTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMicrosoftChooseCanalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicrosoftChooseCanalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the layout root itself is returned. A true attachToParent then requires
    // a non-null parent, or the next addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_microsoft_choose_canal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call repeats all five lookups and returns a new binding. Nothing is cached between calls.
   */
  @NonNull
  public static FragmentMicrosoftChooseCanalBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID for the error message.
    int id;
    missingId: {
      id = R.id.b_next;
      Button bNext = ViewBindings.findChildViewById(rootView, id);
      if (bNext == null) {
        break missingId;
      }

      id = R.id.b_return;
      ImageView bReturn = ViewBindings.findChildViewById(rootView, id);
      if (bReturn == null) {
        break missingId;
      }

      id = R.id.l_team;
      RecyclerView lTeam = ViewBindings.findChildViewById(rootView, id);
      if (lTeam == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.t_title;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed.
      return new FragmentMicrosoftChooseCanalBinding((ConstraintLayout) rootView, bNext, bReturn,
          lTeam, swipeRefresh, tTitle);
    }
    // Converts the ID into a readable resource name. With both b_next and t_title missing, only
    // b_next is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
