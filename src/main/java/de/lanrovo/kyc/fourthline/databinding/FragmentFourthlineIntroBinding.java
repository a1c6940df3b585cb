/*
 * Binds the intro screen's views under an inflated CoordinatorLayout root: an Agb checkbox with
 * its label and wrapper layout, a provider icon, four KycIntroItem entries, a header, a toolbar
 * and a submit button. bind looks up all eleven IDs in a fixed order and throws with the resource
 * name of the first one not found. Otherwise it passes every view to the private constructor,
 * which keeps five of them as public final fields.
 */
package de.lanrovo.kyc.fourthline.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView;
import de.lanrovo.kyc.common.ui.views.KycIntroItem;
import de.lanrovo.kyc.fourthline.R;
import de.lanrovo.ui.TRAppBarProgress;

public final class FragmentFourthlineIntroBinding {
  public final CheckBox checkboxAgb;

  public final TRAppBarProgress layoutToolbar;

  public final Button submitButton;

  public final TextView textAgbLabel;

  public final ConstraintLayout wrapperAgb;

  private FragmentFourthlineIntroBinding(CoordinatorLayout rootView, CheckBox checkboxAgb,
      ImageView iconKycProvider, KycIntroItem kycItemFirst, KycIntroItem kycItemFourth,
      KycIntroItem kycItemSecond, KycIntroItem kycItemThird, TRAppBarProgress layoutToolbar,
      Button submitButton, TextView textAgbLabel, HeaderDescriptionView textHeader,
      ConstraintLayout wrapperAgb) {
    this.checkboxAgb = checkboxAgb;
    this.layoutToolbar = layoutToolbar;
    this.submitButton = submitButton;
    this.textAgbLabel = textAgbLabel;
    this.wrapperAgb = wrapperAgb;
  }

  public static FragmentFourthlineIntroBinding bind(View view) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The four intro items are looked up in the order First, Fourth, Second, Third, so when
    // several are missing the one reported is the earliest in that sequence, not in their
    // numbering. For example, with both kycItemSecond and kycItemFourth absent, id holds
    // R.id.kycItemFourth at the break.
    missingId: {
      id = R.id.checkboxAgb;
      CheckBox checkboxAgb = view.findViewById(id);
      if (checkboxAgb == null) {
        break missingId;
      }

      id = R.id.iconKycProvider;
      ImageView iconKycProvider = view.findViewById(id);
      if (iconKycProvider == null) {
        break missingId;
      }

      id = R.id.kycItemFirst;
      KycIntroItem kycItemFirst = view.findViewById(id);
      if (kycItemFirst == null) {
        break missingId;
      }

      id = R.id.kycItemFourth;
      KycIntroItem kycItemFourth = view.findViewById(id);
      if (kycItemFourth == null) {
        break missingId;
      }

      id = R.id.kycItemSecond;
      KycIntroItem kycItemSecond = view.findViewById(id);
      if (kycItemSecond == null) {
        break missingId;
      }

      id = R.id.kycItemThird;
      KycIntroItem kycItemThird = view.findViewById(id);
      if (kycItemThird == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      TRAppBarProgress layoutToolbar = view.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = view.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textAgbLabel;
      TextView textAgbLabel = view.findViewById(id);
      if (textAgbLabel == null) {
        break missingId;
      }

      id = R.id.textHeader;
      HeaderDescriptionView textHeader = view.findViewById(id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.wrapperAgb;
      // The view at this ID must be a ConstraintLayout or a subclass. Otherwise the implicit cast
      // on the value returned by findViewById throws ClassCastException rather than reaching the
      // missing-view path.
      ConstraintLayout wrapperAgb = view.findViewById(id);
      if (wrapperAgb == null) {
        break missingId;
      }

      return new FragmentFourthlineIntroBinding((CoordinatorLayout) view, checkboxAgb,
          iconKycProvider, kycItemFirst, kycItemFourth, kycItemSecond, kycItemThird,
          layoutToolbar, submitButton, textAgbLabel, textHeader, wrapperAgb);
    }
    // id still holds the value set just before the failing lookup, so the message names that view
    // rather than the last one in the list.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
