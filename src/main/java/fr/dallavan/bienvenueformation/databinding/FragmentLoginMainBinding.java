/*
 * Holds typed references to the views of the fragment_login_main layout, so callers can reach them
 * without doing their own id lookups. A caller gets an instance in one of two ways. The inflate
 * overloads inflate the layout and pass its root to bind, or bind can be called directly on a view
 * that was already inflated. bind looks up each required view under the root and only then builds
 * the instance through the private constructor. If any view is absent it throws rather than
 * returning a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.dallavan.bienvenueformation.R;

public final class FragmentLoginMainBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind casts it to ConstraintLayout, so a root of
   * any other class cannot produce an instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bHelp;

  @NonNull
  public final ConstraintLayout cTrainee;

  @NonNull
  public final ConstraintLayout cTrainer;

  @NonNull
  public final MaterialCardView cmTrainee;

  @NonNull
  public final MaterialCardView cmTrainer;

  @NonNull
  public final ImageView iLogo;

  @NonNull
  public final ImageView iTraineeImage;

  @NonNull
  public final ImageView iTrainerImage;

  @NonNull
  public final ConstraintLayout lText;

  @NonNull
  public final TextView tDesc;

  @NonNull
  public final TextView tTile;

  @NonNull
  public final TextView tTrainee;

  @NonNull
  public final TextView tTraineeDesc;

  @NonNull
  public final TextView tTrainer;

  @NonNull
  public final TextView tTrainerDesc;

  /**
   * Private, so an instance can only come from bind, which has found every view before this runs;
   * the constructor just stores the references.
   */
  private FragmentLoginMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button bHelp,
      @NonNull ConstraintLayout cTrainee, @NonNull ConstraintLayout cTrainer,
      @NonNull MaterialCardView cmTrainee, @NonNull MaterialCardView cmTrainer,
      @NonNull ImageView iLogo, @NonNull ImageView iTraineeImage, @NonNull ImageView iTrainerImage,
      @NonNull ConstraintLayout lText, @NonNull TextView tDesc, @NonNull TextView tTile,
      @NonNull TextView tTrainee, @NonNull TextView tTraineeDesc, @NonNull TextView tTrainer,
      @NonNull TextView tTrainerDesc) {
    this.rootView = rootView;
    this.bHelp = bHelp;
    this.cTrainee = cTrainee;
    this.cTrainer = cTrainer;
    this.cmTrainee = cmTrainee;
    this.cmTrainer = cmTrainer;
    this.iLogo = iLogo;
    this.iTraineeImage = iTraineeImage;
    this.iTrainerImage = iTrainerImage;
    this.lText = lText;
    this.tDesc = tDesc;
    this.tTile = tTile;
    this.tTrainee = tTrainee;
    this.tTraineeDesc = tTraineeDesc;
    this.tTrainer = tTrainer;
    this.tTrainerDesc = tTrainerDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the layout_ attributes on the inflated root get no parent
    // to resolve against until whoever adds the root to a hierarchy supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. The parent still supplies
    // layout params for the root, and the explicit addView below does the attaching. This way the
    // view handed to bind is the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_login_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // missing, and only a complete run reaches the return inside. For example, if b_help is found
    // but c_trainee is not, the break comes right after id = R.id.c_trainee. The exception then
    // names c_trainee, and the later ids are never looked up.
    missingId: {
      id = R.id.b_help;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // The assignment to Button is a generic cast, so a view of another class under this id fails
      // here with ClassCastException instead.
      Button bHelp = ViewBindings.findChildViewById(rootView, id);
      if (bHelp == null) {
        break missingId;
      }

      id = R.id.c_trainee;
      ConstraintLayout cTrainee = ViewBindings.findChildViewById(rootView, id);
      if (cTrainee == null) {
        break missingId;
      }

      id = R.id.c_trainer;
      ConstraintLayout cTrainer = ViewBindings.findChildViewById(rootView, id);
      if (cTrainer == null) {
        break missingId;
      }

      id = R.id.cm_trainee;
      MaterialCardView cmTrainee = ViewBindings.findChildViewById(rootView, id);
      if (cmTrainee == null) {
        break missingId;
      }

      id = R.id.cm_trainer;
      MaterialCardView cmTrainer = ViewBindings.findChildViewById(rootView, id);
      if (cmTrainer == null) {
        break missingId;
      }

      id = R.id.i_logo;
      ImageView iLogo = ViewBindings.findChildViewById(rootView, id);
      if (iLogo == null) {
        break missingId;
      }

      id = R.id.i_trainee_image;
      ImageView iTraineeImage = ViewBindings.findChildViewById(rootView, id);
      if (iTraineeImage == null) {
        break missingId;
      }

      id = R.id.i_trainer_image;
      ImageView iTrainerImage = ViewBindings.findChildViewById(rootView, id);
      if (iTrainerImage == null) {
        break missingId;
      }

      id = R.id.l_text;
      ConstraintLayout lText = ViewBindings.findChildViewById(rootView, id);
      if (lText == null) {
        break missingId;
      }

      id = R.id.t_desc;
      TextView tDesc = ViewBindings.findChildViewById(rootView, id);
      if (tDesc == null) {
        break missingId;
      }

      id = R.id.t_tile;
      TextView tTile = ViewBindings.findChildViewById(rootView, id);
      if (tTile == null) {
        break missingId;
      }

      id = R.id.t_trainee;
      TextView tTrainee = ViewBindings.findChildViewById(rootView, id);
      if (tTrainee == null) {
        break missingId;
      }

      id = R.id.t_trainee_desc;
      TextView tTraineeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tTraineeDesc == null) {
        break missingId;
      }

      id = R.id.t_trainer;
      TextView tTrainer = ViewBindings.findChildViewById(rootView, id);
      if (tTrainer == null) {
        break missingId;
      }

      id = R.id.t_trainer_desc;
      TextView tTrainerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tTrainerDesc == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only after all fifteen lookups have succeeded.
      return new FragmentLoginMainBinding((ConstraintLayout) rootView, bHelp, cTrainee, cTrainer,
          cmTrainee, cmTrainer, iLogo, iTraineeImage, iTrainerImage, lText, tDesc, tTile, tTrainee,
          tTraineeDesc, tTrainer, tTrainerDesc);
    }
    // The name has the form package:id/entry, e.g. "fr.dallavan.bienvenueformation:id/b_help", which
    // is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so a caller that wants
    // to handle a missing layout view has to catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
