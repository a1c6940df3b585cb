/*
 * Assigns the viewModelFactory field of an InstrumentFragmentV2 instance; the field must not be
 * private, or this direct write from another class would not compile.
 */
package de.lanrovo.app.ui.instrumentV2;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

public final class InstrumentFragmentV2_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.instrumentV2.InstrumentFragmentV2.viewModelFactory")
  public static void injectViewModelFactory(InstrumentFragmentV2 instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
