/*
 * Gives typed access to the views of the fragment_microsoft_choose_team layout: a close image, a
 * next button, a team RecyclerView, a SwipeRefreshLayout and a title text. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up each required child by id and stops at
 * the first one that is absent, throwing with its name. The resulting object only holds
 * references, so callers read its public fields and use getRoot() wherever they need the tree.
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

public final class FragmentMicrosoftChooseTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bClose;

  @NonNull
  public final Button bNext;

  @NonNull
  public final RecyclerView lTeam;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tTitle;

  private FragmentMicrosoftChooseTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bClose, @NonNull Button bNext, @NonNull RecyclerView lTeam,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tTitle) {
    this.rootView = rootView;
    this.bClose = bClose;
    this.bNext = bNext;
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
  public static FragmentMicrosoftChooseTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMicrosoftChooseTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent still supplies
    // layout params while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_microsoft_choose_team, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicrosoftChooseTeamBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes the id it is about to check into id before the lookup, so a break carries
    // that id out; for example, if b_close exists but b_next does not, the exception below names
    // b_next.
    missingId: {
      id = R.id.b_close;
      ImageView bClose = ViewBindings.findChildViewById(rootView, id);
      if (bClose == null) {
        break missingId;
      }

      id = R.id.b_next;
      Button bNext = ViewBindings.findChildViewById(rootView, id);
      if (bNext == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type gives a
      // ClassCastException here.
      return new FragmentMicrosoftChooseTeamBinding((ConstraintLayout) rootView, bClose, bNext,
          lTeam, swipeRefresh, tTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
