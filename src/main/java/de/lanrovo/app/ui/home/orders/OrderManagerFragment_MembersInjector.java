package de.lanrovo.app.ui.home.orders;

import androidx.lifecycle.ViewModelProvider;

/**
 * Assigns the field directly, so it must stay non-private and is empty until injected.
 */
public final class OrderManagerFragment_MembersInjector {
  public static void injectViewModelFactory(OrderManagerFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
