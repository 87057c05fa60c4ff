/*
 * Gives typed access to the activity_login_trainee layout: a Group, an icon, a fragment container
 * and a progress bar under a ConstraintLayout root. inflate builds the layout and delegates to
 * bind, which looks up the four ids in order. bind throws a NullPointerException naming the first
 * absent id; otherwise every field of the returned binding refers to a found view.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class ActivityLoginTraineeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is found by id like any view, and its visibility setting applies to
   * the views it references in the layout.
   */
  @NonNull
  public final Group gLoading;

  @NonNull
  public final ImageView iIcon;

  @NonNull
  public final FragmentContainerView mNavLogin;

  @NonNull
  public final ProgressBar mProgressbar;

  private ActivityLoginTraineeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gLoading, @NonNull ImageView iIcon,
      @NonNull FragmentContainerView mNavLogin, @NonNull ProgressBar mProgressbar) {
    this.rootView = rootView;
    this.gLoading = gLoading;
    this.iIcon = iIcon;
    this.mNavLogin = mNavLogin;
    this.mProgressbar = mProgressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginTraineeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginTraineeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the returned root is the layout's own top view, and
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_trainee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginTraineeBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Checked first, so if both g_loading and m_progressbar are absent the exception names
      // g_loading.
      id = R.id.g_loading;
      Group gLoading = ViewBindings.findChildViewById(rootView, id);
      if (gLoading == null) {
        break missingId;
      }

      id = R.id.i_icon;
      ImageView iIcon = ViewBindings.findChildViewById(rootView, id);
      if (iIcon == null) {
        break missingId;
      }

      id = R.id.m_nav_login;
      FragmentContainerView mNavLogin = ViewBindings.findChildViewById(rootView, id);
      if (mNavLogin == null) {
        break missingId;
      }

      id = R.id.m_progressbar;
      ProgressBar mProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressbar == null) {
        break missingId;
      }

      // The cast requires the login layout's root to be a ConstraintLayout, after all four child
      // lookups have passed.
      return new ActivityLoginTraineeBinding((ConstraintLayout) rootView, gLoading, iIcon,
          mNavLogin, mProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
