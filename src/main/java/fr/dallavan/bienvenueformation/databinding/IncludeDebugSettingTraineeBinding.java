/*
 * Binds the views of the include_debug_setting_trainee layout to typed fields, so callers reach
 * six ConstraintLayout entries, five images, a spacer and two text views without their own
 * findViewById calls. Either inflate overload loads the layout and hands the result to bind, which
 * can also be called on a view inflated elsewhere. bind looks up every required id under the root
 * in a fixed order and throws on the first one absent. Only when all fourteen are found does it
 * call the private constructor, so every public field of an instance is non-null.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

/**
 * The constructor is private, so instances come only from bind; the fields are final and set once,
 * so a binding keeps referring to the views it was built from.
 */
public final class IncludeDebugSettingTraineeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bTest1;

  @NonNull
  public final ConstraintLayout bTest2;

  @NonNull
  public final ConstraintLayout bTest3;

  @NonNull
  public final ConstraintLayout bTest4;

  @NonNull
  public final ConstraintLayout bTest5;

  @NonNull
  public final ConstraintLayout bTest6;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final View space3;

  @NonNull
  public final TextView tDebugSettingTitle;

  @NonNull
  public final TextView tSynchro;

  private IncludeDebugSettingTraineeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bTest1, @NonNull ConstraintLayout bTest2,
      @NonNull ConstraintLayout bTest3, @NonNull ConstraintLayout bTest4,
      @NonNull ConstraintLayout bTest5, @NonNull ConstraintLayout bTest6,
      @NonNull ImageView imageView1, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull View space3,
      @NonNull TextView tDebugSettingTitle, @NonNull TextView tSynchro) {
    this.rootView = rootView;
    this.bTest1 = bTest1;
    this.bTest2 = bTest2;
    this.bTest3 = bTest3;
    this.bTest4 = bTest4;
    this.bTest5 = bTest5;
    this.bTest6 = bTest6;
    this.imageView1 = imageView1;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.space3 = space3;
    this.tDebugSettingTitle = tDebugSettingTitle;
    this.tSynchro = tSynchro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDebugSettingTraineeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its layout_ attributes have no container to
    // produce LayoutParams from; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDebugSettingTraineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the returned view is the layout's own root, which bind expects; a
    // non-null parent still lets the inflater build LayoutParams of the matching type.
    View root = inflater.inflate(R.layout.include_debug_setting_trainee, parent, false);
    if (attachToParent) {
      // Attaching is done here instead; attachToParent true with a null parent throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDebugSettingTraineeBinding bind(@NonNull View rootView) {
    // On a missing required view, id holds its resource id for the exception below.
    int id;
    missingId: {
      // Example: if b_test1 and b_test2 exist but b_test3 does not, id is R.id.b_test3 when the
      // break runs, so the message names that entry and no later id is checked.
      id = R.id.b_test1;
      ConstraintLayout bTest1 = ViewBindings.findChildViewById(rootView, id);
      if (bTest1 == null) {
        break missingId;
      }

      id = R.id.b_test2;
      ConstraintLayout bTest2 = ViewBindings.findChildViewById(rootView, id);
      if (bTest2 == null) {
        break missingId;
      }

      id = R.id.b_test3;
      ConstraintLayout bTest3 = ViewBindings.findChildViewById(rootView, id);
      if (bTest3 == null) {
        break missingId;
      }

      id = R.id.b_test4;
      ConstraintLayout bTest4 = ViewBindings.findChildViewById(rootView, id);
      if (bTest4 == null) {
        break missingId;
      }

      id = R.id.b_test5;
      ConstraintLayout bTest5 = ViewBindings.findChildViewById(rootView, id);
      if (bTest5 == null) {
        break missingId;
      }

      id = R.id.b_test6;
      ConstraintLayout bTest6 = ViewBindings.findChildViewById(rootView, id);
      if (bTest6 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.space3;
      View space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.t_debug_setting_title;
      TextView tDebugSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tDebugSettingTitle == null) {
        break missingId;
      }

      id = R.id.t_synchro;
      TextView tSynchro = ViewBindings.findChildViewById(rootView, id);
      if (tSynchro == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a LinearLayout, even when
      // every child id was found.
      return new IncludeDebugSettingTraineeBinding((LinearLayout) rootView, bTest1, bTest2, bTest3,
          bTest4, bTest5, bTest6, imageView1, imageView3, imageView4, imageView5, imageView6, space3,
          tDebugSettingTitle, tSynchro);
    }
    // getResourceName turns the int id into its package-qualified resource name for the message,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
