package de.lanrovo.app.ui.orders;

import androidx.lifecycle.ViewModelProvider;

/**
 * Setter for the activity's view model factory. It writes the field directly, so the field must
 * stay non-private in this package.
 */
public final class InstrumentOpenOrdersActivity_MembersInjector {
  public static void injectViewModelFactory(InstrumentOpenOrdersActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
