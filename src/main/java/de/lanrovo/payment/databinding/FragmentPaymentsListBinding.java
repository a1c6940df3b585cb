/*
 * Binds an inflated payments-list layout by finding its required views by ID, and fails fast when
 * one of them is absent.
 */
package de.lanrovo.payment.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import de.lanrovo.payment.R;
import de.lanrovo.ui.TRAppBarProgress;

public final class FragmentPaymentsListBinding {

  private FragmentPaymentsListBinding(CoordinatorLayout rootView,
      TRAppBarProgress appBar, TextView paymentListMessage) {
  }

  public static FragmentPaymentsListBinding bind(View rootView) {
    int id;
    // Each missing lookup breaks out of this labelled block while id still holds the ID that
    // failed, so the error below can name that view.
    missingId: {
      id = R.id.app_bar;
      TRAppBarProgress appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.paymentListMessage;
      TextView paymentListMessage = rootView.findViewById(id);
      if (paymentListMessage == null) {
        break missingId;
      }

      // The cast requires the root view to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPaymentsListBinding((CoordinatorLayout) rootView, appBar,
          paymentListMessage);
    }
    // Reached only through a break. For example, if paymentListMessage is null, id is
    // R.id.paymentListMessage and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
