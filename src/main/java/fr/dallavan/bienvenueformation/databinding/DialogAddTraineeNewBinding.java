/*
 * Gives typed access to the views of the dialog_add_trainee_new layout. These are nine
 * TextInputEditText editors and nine TextInputLayout containers, two buttons, two progress bars,
 * an error text, a RecyclerView and several containers. The inflate overloads build the view tree
 * and hand its root to bind, which resolves all twenty-nine children by id. The lookups run in the
 * order the fields are declared, and bind either builds the instance or throws for the first id
 * that is missing. Fields are final and assigned only in the private constructor, so a caller gets
 * either every reference or an exception, never a partly bound object.
 */
package fr.dallavan.bienvenueformation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fr.dallavan.bienvenueformation.R;

public final class DialogAddTraineeNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nine TextInputEditText fields hold the editors themselves. The TextInputLayout fields hold
   * separate container views, which carry hint and error display, so text and error state are
   * reached through different fields.
   */
  @NonNull
  public final TextInputEditText address;

  @NonNull
  public final Button bConfirm;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextInputEditText city;

  /**
   * A nested ConstraintLayout beneath the root, distinct from rootView even though both have the
   * same class.
   */
  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final TextInputEditText country;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText establishment;

  @NonNull
  public final FrameLayout fL;

  @NonNull
  public final TextInputEditText firstname;

  /**
   * The same g_all_element id constant is bound as a Group in the existing-trainee dialog but as a
   * LinearLayout here. R.id values are shared app-wide, so the type behind an id depends on which
   * layout was inflated.
   */
  @NonNull
  public final LinearLayout gAllElement;

  /**
   * A Guideline only positions other views inside a ConstraintLayout and draws nothing. It is
   * still required, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final TextInputLayout itAddress;

  @NonNull
  public final TextInputLayout itCity;

  @NonNull
  public final TextInputLayout itCompany;

  @NonNull
  public final TextInputLayout itCountry;

  @NonNull
  public final TextInputLayout itZipcode;

  @NonNull
  public final TextInputEditText lastname;

  /**
   * pConfirm and progressBar are two separate ProgressBar views with different ids and cannot be
   * swapped for one another.
   */
  @NonNull
  public final ProgressBar pConfirm;

  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A RecyclerView shows no items until a layout manager and an adapter are set on it, so whoever
   * uses this binding must configure both.
   */
  @NonNull
  public final RecyclerView rCustomField;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView tError;

  @NonNull
  public final TextInputLayout tiEmail;

  @NonNull
  public final TextInputLayout tiLastname;

  @NonNull
  public final TextInputLayout tiName;

  @NonNull
  public final TextInputLayout tiPhone;

  @NonNull
  public final TextInputEditText zipcode;

  /**
   * Private, so bind is the only way to an instance. Nine parameters share the TextInputEditText
   * type and nine share TextInputLayout, so swapping two arguments of the same type would still
   * compile but bind the wrong views.
   */
  private DialogAddTraineeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText address, @NonNull Button bConfirm, @NonNull Button cancel,
      @NonNull TextInputEditText city, @NonNull ConstraintLayout constraintLayout6,
      @NonNull TextInputEditText country, @NonNull TextInputEditText email,
      @NonNull TextInputEditText establishment, @NonNull FrameLayout fL,
      @NonNull TextInputEditText firstname, @NonNull LinearLayout gAllElement,
      @NonNull Guideline guidelineEnd, @NonNull TextInputLayout itAddress,
      @NonNull TextInputLayout itCity, @NonNull TextInputLayout itCompany,
      @NonNull TextInputLayout itCountry, @NonNull TextInputLayout itZipcode,
      @NonNull TextInputEditText lastname, @NonNull ProgressBar pConfirm,
      @NonNull TextInputEditText phone, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rCustomField, @NonNull ScrollView scrollView2,
      @NonNull TextView tError, @NonNull TextInputLayout tiEmail,
      @NonNull TextInputLayout tiLastname, @NonNull TextInputLayout tiName,
      @NonNull TextInputLayout tiPhone, @NonNull TextInputEditText zipcode) {
    this.rootView = rootView;
    this.address = address;
    this.bConfirm = bConfirm;
    this.cancel = cancel;
    this.city = city;
    this.constraintLayout6 = constraintLayout6;
    this.country = country;
    this.email = email;
    this.establishment = establishment;
    this.fL = fL;
    this.firstname = firstname;
    this.gAllElement = gAllElement;
    this.guidelineEnd = guidelineEnd;
    this.itAddress = itAddress;
    this.itCity = itCity;
    this.itCompany = itCompany;
    this.itCountry = itCountry;
    this.itZipcode = itZipcode;
    this.lastname = lastname;
    this.pConfirm = pConfirm;
    this.phone = phone;
    this.progressBar = progressBar;
    this.rCustomField = rCustomField;
    this.scrollView2 = scrollView2;
    this.tError = tError;
    this.tiEmail = tiEmail;
    this.tiLastname = tiLastname;
    this.tiName = tiName;
    this.tiPhone = tiPhone;
    this.zipcode = zipcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTraineeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view tree without a parent and leaves it detached, so the root gets no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTraineeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs. Attaching afterwards by hand therefore requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_trainee_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTraineeNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, and a null result breaks out with that id still
    // set. If both city and email were missing, only the first one reached, city, would be
    // reported. A view of the wrong class under a correct id throws ClassCastException at its
    // assignment instead.
    missingId: {
      id = R.id.address;
      TextInputEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.b_confirm;
      Button bConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bConfirm == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.country;
      TextInputEditText country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.establishment;
      TextInputEditText establishment = ViewBindings.findChildViewById(rootView, id);
      if (establishment == null) {
        break missingId;
      }

      // The id constants keep the layout's own entry names, such as f_l, r_customField and
      // scrollView2, so renaming an id in the layout XML needs the matching constant changed here.
      id = R.id.f_l;
      FrameLayout fL = ViewBindings.findChildViewById(rootView, id);
      if (fL == null) {
        break missingId;
      }

      id = R.id.firstname;
      TextInputEditText firstname = ViewBindings.findChildViewById(rootView, id);
      if (firstname == null) {
        break missingId;
      }

      id = R.id.g_all_element;
      LinearLayout gAllElement = ViewBindings.findChildViewById(rootView, id);
      if (gAllElement == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.it_address;
      TextInputLayout itAddress = ViewBindings.findChildViewById(rootView, id);
      if (itAddress == null) {
        break missingId;
      }

      id = R.id.it_city;
      TextInputLayout itCity = ViewBindings.findChildViewById(rootView, id);
      if (itCity == null) {
        break missingId;
      }

      id = R.id.it_company;
      TextInputLayout itCompany = ViewBindings.findChildViewById(rootView, id);
      if (itCompany == null) {
        break missingId;
      }

      id = R.id.it_country;
      TextInputLayout itCountry = ViewBindings.findChildViewById(rootView, id);
      if (itCountry == null) {
        break missingId;
      }

      id = R.id.it_zipcode;
      TextInputLayout itZipcode = ViewBindings.findChildViewById(rootView, id);
      if (itZipcode == null) {
        break missingId;
      }

      id = R.id.lastname;
      TextInputEditText lastname = ViewBindings.findChildViewById(rootView, id);
      if (lastname == null) {
        break missingId;
      }

      id = R.id.p_confirm;
      ProgressBar pConfirm = ViewBindings.findChildViewById(rootView, id);
      if (pConfirm == null) {
        break missingId;
      }

      id = R.id.phone;
      TextInputEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Mixed-case entry names such as r_customField are kept exactly, because R.id constants
      // carry the entry name unchanged.
      id = R.id.r_customField;
      RecyclerView rCustomField = ViewBindings.findChildViewById(rootView, id);
      if (rCustomField == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.t_error;
      TextView tError = ViewBindings.findChildViewById(rootView, id);
      if (tError == null) {
        break missingId;
      }

      id = R.id.ti_email;
      TextInputLayout tiEmail = ViewBindings.findChildViewById(rootView, id);
      if (tiEmail == null) {
        break missingId;
      }

      id = R.id.ti_lastname;
      TextInputLayout tiLastname = ViewBindings.findChildViewById(rootView, id);
      if (tiLastname == null) {
        break missingId;
      }

      id = R.id.ti_name;
      TextInputLayout tiName = ViewBindings.findChildViewById(rootView, id);
      if (tiName == null) {
        break missingId;
      }

      id = R.id.ti_phone;
      TextInputLayout tiPhone = ViewBindings.findChildViewById(rootView, id);
      if (tiPhone == null) {
        break missingId;
      }

      id = R.id.zipcode;
      TextInputEditText zipcode = ViewBindings.findChildViewById(rootView, id);
      if (zipcode == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeed; the cast requires the layout's root
      // element to be a ConstraintLayout.
      return new DialogAddTraineeNewBinding((ConstraintLayout) rootView, address, bConfirm, cancel,
          city, constraintLayout6, country, email, establishment, fL, firstname, gAllElement,
          guidelineEnd, itAddress, itCity, itCompany, itCountry, itZipcode, lastname, pConfirm,
          phone, progressBar, rCustomField, scrollView2, tError, tiEmail, tiLastname, tiName,
          tiPhone, zipcode);
    }
    // getResourceName gives the package:type/entry form of the failed id, for example one ending
    // in id/zipcode when the zipcode editor is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
