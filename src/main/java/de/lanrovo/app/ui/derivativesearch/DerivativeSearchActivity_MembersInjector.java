/*
 * Static setter that stores the given ViewModelProvider.Factory in a DerivativeSearchActivity's
 * viewModelFactory field, by direct assignment and without a null check.
 */
package de.lanrovo.app.ui.derivativesearch;

import dagger.internal.InjectedFieldSignature;
import androidx.lifecycle.ViewModelProvider;

public final class DerivativeSearchActivity_MembersInjector {
  @InjectedFieldSignature("de.lanrovo.app.ui.derivativesearch.DerivativeSearchActivity.viewModelFactory")
  public static void injectViewModelFactory(DerivativeSearchActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
