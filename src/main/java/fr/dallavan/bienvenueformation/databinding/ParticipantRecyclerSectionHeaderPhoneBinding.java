/*
 * Binds the two child views of the participant_recycler_section_header_phone layout, a
 * MaterialButton and a TextView, to final fields beside the ConstraintLayout root. inflate creates
 * the layout and hands it to bind, which throws a NullPointerException naming the first missing
 * id; getRoot returns the root for display.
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

import com.google.android.material.button.MaterialButton;

import fr.dallavan.bienvenueformation.R;

public final class ParticipantRecyclerSectionHeaderPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bSendCollective;

  @NonNull
  public final TextView dayNbParticipants;

  private ParticipantRecyclerSectionHeaderPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bSendCollective, @NonNull TextView dayNbParticipants) {
    this.rootView = rootView;
    this.bSendCollective = bSendCollective;
    this.dayNbParticipants = dayNbParticipants;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantRecyclerSectionHeaderPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantRecyclerSectionHeaderPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout parameters; attaching is done by the explicit
    // addView below, so bind always receives the inflated header itself rather than the parent.
    View root = inflater.inflate(R.layout.participant_recycler_section_header_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantRecyclerSectionHeaderPhoneBinding bind(@NonNull View rootView) {
    // Any missing required view jumps out of the block to the error below.
    int id;
    // id tracks the lookup in progress: if b_send_collective is found but day_nb_participants is
    // not, the error message names day_nb_participants.
    missingId: {
      id = R.id.b_send_collective;
      MaterialButton bSendCollective = ViewBindings.findChildViewById(rootView, id);
      if (bSendCollective == null) {
        break missingId;
      }

      id = R.id.day_nb_participants;
      TextView dayNbParticipants = ViewBindings.findChildViewById(rootView, id);
      if (dayNbParticipants == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here, after both lookups have passed.
      return new ParticipantRecyclerSectionHeaderPhoneBinding((ConstraintLayout) rootView,
          bSendCollective, dayNbParticipants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
