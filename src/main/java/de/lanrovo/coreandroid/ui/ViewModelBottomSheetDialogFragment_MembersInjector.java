package de.lanrovo.coreandroid.ui;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelBottomSheetDialogFragment_MembersInjector {
  /**
   * Assigns the field directly, so it must not be private.
   */
  public static void injectViewModelFactory(
      ViewModelBottomSheetDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
