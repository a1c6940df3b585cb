/*
 * Binds the issuing-country screen under a CoordinatorLayout root: a country row (a LinearLayout)
 * with a country icon, country text and a down-arrow icon, a floating submit button, error and
 * info texts, a header and a toolbar. bind checks the nine IDs in order and throws with the
 * resource name of the first missing one. On success the private constructor keeps seven of them
 * as fields.
 */
package de.lanrovo.kyc.fourthline.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView;
import de.lanrovo.coreandroid.ui.widget.TRFabButton;
import de.lanrovo.kyc.fourthline.R;
import de.lanrovo.ui.TRAppBarProgress;

public final class FragmentIssuingCountryBinding {
  public final LinearLayout countryButton;

  public final TRFabButton fabSubmit;

  public final ImageView iconCountry;

  public final TRAppBarProgress layoutToolbar;

  public final TextView textCountry;

  public final TextView textError;

  public final TextView textInfo;

  private FragmentIssuingCountryBinding(CoordinatorLayout rootView, LinearLayout countryButton,
      TRFabButton fabSubmit, ImageView iconArrowDown, ImageView iconCountry,
      TRAppBarProgress layoutToolbar, TextView textCountry, TextView textError,
      HeaderDescriptionView textHeader, TextView textInfo) {
    this.countryButton = countryButton;
    this.fabSubmit = fabSubmit;
    this.iconCountry = iconCountry;
    this.layoutToolbar = layoutToolbar;
    this.textCountry = textCountry;
    this.textError = textError;
    this.textInfo = textInfo;
  }

  public static FragmentIssuingCountryBinding bind(View view) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Same early-exit scheme as the other bindings: id is set before each lookup, so at a break it
    // names the view that was not found. If only textInfo is missing, all eight earlier lookups
    // pass and the error names textInfo.
    missingId: {
      id = R.id.countryButton;
      LinearLayout countryButton = view.findViewById(id);
      if (countryButton == null) {
        break missingId;
      }

      id = R.id.fabSubmit;
      // fabSubmit must be declared in the layout as TRFabButton or a subclass; any other type at
      // that ID makes the implicit cast throw ClassCastException.
      TRFabButton fabSubmit = view.findViewById(id);
      if (fabSubmit == null) {
        break missingId;
      }

      id = R.id.iconArrowDown;
      ImageView iconArrowDown = view.findViewById(id);
      if (iconArrowDown == null) {
        break missingId;
      }

      id = R.id.iconCountry;
      ImageView iconCountry = view.findViewById(id);
      if (iconCountry == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      TRAppBarProgress layoutToolbar = view.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.textCountry;
      TextView textCountry = view.findViewById(id);
      if (textCountry == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = view.findViewById(id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.textHeader;
      HeaderDescriptionView textHeader = view.findViewById(id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = view.findViewById(id);
      if (textInfo == null) {
        break missingId;
      }

      return new FragmentIssuingCountryBinding((CoordinatorLayout) view, countryButton, fabSubmit,
          iconArrowDown, iconCountry, layoutToolbar, textCountry, textError, textHeader, textInfo);
    }
    // A failure is reported as a NullPointerException carrying the resource name; bind never
    // returns null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
