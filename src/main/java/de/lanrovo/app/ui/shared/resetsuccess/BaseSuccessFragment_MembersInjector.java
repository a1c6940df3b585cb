/*
 * Assigns the view model factory field of a BaseSuccessFragment through a single static method
 * that takes the instance and the value.
 */
package de.lanrovo.app.ui.shared.resetsuccess;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

public final class BaseSuccessFragment_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.shared.resetsuccess.BaseSuccessFragment.viewModelFactory")
  public static void injectViewModelFactory(BaseSuccessFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
