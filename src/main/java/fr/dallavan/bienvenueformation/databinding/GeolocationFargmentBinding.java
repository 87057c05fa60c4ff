/*
 * Binds the geolocation_fargment layout, whose root is a ScrollView, to typed fields: two material
 * buttons, a progress bar, a RelativeLayout, a title text and a nested binding for an included
 * block. inflate produces the tree and passes it to bind. bind resolves each id in order and, for
 * the include, hands the found view to GeolocationInfoIncludeBinding.bind so that the field
 * exposes that block's own children. A missing view stops binding with a NullPointerException
 * naming the first absent id.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.dallavan.bienvenueformation.R;

public final class GeolocationFargmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton bGeolocation;

  @NonNull
  public final MaterialButton bInfos;

  /**
   * Holds the nested binding, not the raw included view; reach its children as icGeoInfo.bNext and
   * so on.
   */
  @NonNull
  public final GeolocationInfoIncludeBinding icGeoInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rGeoInfo;

  @NonNull
  public final TextView tTitle;

  private GeolocationFargmentBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton bGeolocation, @NonNull MaterialButton bInfos,
      @NonNull GeolocationInfoIncludeBinding icGeoInfo, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rGeoInfo, @NonNull TextView tTitle) {
    this.rootView = rootView;
    this.bGeolocation = bGeolocation;
    this.bInfos = bInfos;
    this.icGeoInfo = icGeoInfo;
    this.progressBar = progressBar;
    this.rGeoInfo = rGeoInfo;
    this.tTitle = tTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GeolocationFargmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeolocationFargmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching, while the parent, when given, still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.geolocation_fargment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeolocationFargmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The label lets any failed lookup jump straight past the constructor call, with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.b_geolocation;
      MaterialButton bGeolocation = ViewBindings.findChildViewById(rootView, id);
      if (bGeolocation == null) {
        break missingId;
      }

      id = R.id.b_infos;
      MaterialButton bInfos = ViewBindings.findChildViewById(rootView, id);
      if (bInfos == null) {
        break missingId;
      }

      id = R.id.ic_geo_info;
      View icGeoInfo = ViewBindings.findChildViewById(rootView, id);
      if (icGeoInfo == null) {
        break missingId;
      }
      // Runs the nested bind right away, so a child missing inside the include throws from there,
      // naming that child, before progress_bar and the later ids are checked; the include's root
      // must also be a ConstraintLayout for that binding's cast to hold.
      GeolocationInfoIncludeBinding binding_icGeoInfo = GeolocationInfoIncludeBinding.bind(icGeoInfo);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.r_geo_info;
      RelativeLayout rGeoInfo = ViewBindings.findChildViewById(rootView, id);
      if (rGeoInfo == null) {
        break missingId;
      }

      id = R.id.t_title;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      return new GeolocationFargmentBinding((ScrollView) rootView, bGeolocation, bInfos,
          binding_icGeoInfo, progressBar, rGeoInfo, tTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
