/*
 * Wraps the geolocation_info_include layout in typed fields for a next button, a skip checkbox and
 * two text views. It is used both on its own through inflate and as the nested binding that
 * GeolocationFargmentBinding builds from its ic_geo_info view via bind.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.dallavan.bienvenueformation.R;

public final class GeolocationInfoIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bNext;

  @NonNull
  public final CheckBox chSkip;

  @NonNull
  public final TextView tPage;

  @NonNull
  public final TextView tTextContent;

  private GeolocationInfoIncludeBinding(@NonNull ConstraintLayout rootView, @NonNull Button bNext,
      @NonNull CheckBox chSkip, @NonNull TextView tPage, @NonNull TextView tTextContent) {
    this.rootView = rootView;
    this.bNext = bNext;
    this.chSkip = chSkip;
    this.tPage = tPage;
    this.tTextContent = tTextContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeolocationInfoIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeolocationInfoIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if asked, is done by the addView
    // call below, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.geolocation_info_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeolocationInfoIncludeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks b_next, ch_skip, t_page and t_text_content in that order; the first null lookup
    // breaks out, leaving its id for the error message.
    missingId: {
      id = R.id.b_next;
      Button bNext = ViewBindings.findChildViewById(rootView, id);
      if (bNext == null) {
        break missingId;
      }

      id = R.id.ch_skip;
      CheckBox chSkip = ViewBindings.findChildViewById(rootView, id);
      if (chSkip == null) {
        break missingId;
      }

      id = R.id.t_page;
      TextView tPage = ViewBindings.findChildViewById(rootView, id);
      if (tPage == null) {
        break missingId;
      }

      id = R.id.t_text_content;
      TextView tTextContent = ViewBindings.findChildViewById(rootView, id);
      if (tTextContent == null) {
        break missingId;
      }

      // The root view passed in must be a ConstraintLayout, or the cast throws ClassCastException.
      return new GeolocationInfoIncludeBinding((ConstraintLayout) rootView, bNext, chSkip, tPage,
          tTextContent);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // for instance a missing t_page is reported by name, not by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
