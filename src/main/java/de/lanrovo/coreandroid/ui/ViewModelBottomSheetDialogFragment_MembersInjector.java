/*
 * Writes the viewModelFactory field of a ViewModelBottomSheetDialogFragment directly, so the
 * fragment must not read that field before this method has run.
 */
package de.lanrovo.coreandroid.ui;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelBottomSheetDialogFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.coreandroid.ui.ViewModelBottomSheetDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(
      ViewModelBottomSheetDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
