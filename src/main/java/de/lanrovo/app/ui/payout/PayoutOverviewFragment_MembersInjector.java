package de.lanrovo.app.ui.payout;

import androidx.lifecycle.ViewModelProvider;

import de.lanrovo.coreandroid.ErrorDialogCreator;

/**
 * Field setters for the fragment. Each one writes a non-private field directly, so both must run
 * before the fragment uses these dependencies.
 */
public final class PayoutOverviewFragment_MembersInjector {
  public static void injectViewModelFactory(PayoutOverviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectErrorDialogCreator(PayoutOverviewFragment instance,
      ErrorDialogCreator errorDialogCreator) {
    instance.errorDialogCreator = errorDialogCreator;
  }
}
