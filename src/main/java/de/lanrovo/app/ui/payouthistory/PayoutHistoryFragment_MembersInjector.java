package de.lanrovo.app.ui.payouthistory;

import androidx.lifecycle.ViewModelProvider;

public final class PayoutHistoryFragment_MembersInjector {
  public static void injectViewModelFactory(PayoutHistoryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so the field must stay non-private in this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
