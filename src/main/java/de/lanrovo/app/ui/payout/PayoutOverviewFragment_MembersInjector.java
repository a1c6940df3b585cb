/*
 * Fills two fields of a PayoutOverviewFragment, the ViewModelProvider.Factory and the
 * ErrorDialogCreator. Each static method sets exactly one field by direct assignment, so the two
 * calls are independent and can run in either order.
 */
package de.lanrovo.app.ui.payout;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;

public final class PayoutOverviewFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.payout.PayoutOverviewFragment.viewModelFactory")
  public static void injectViewModelFactory(PayoutOverviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.lanrovo.app.ui.payout.PayoutOverviewFragment.errorDialogCreator")
  public static void injectErrorDialogCreator(PayoutOverviewFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
