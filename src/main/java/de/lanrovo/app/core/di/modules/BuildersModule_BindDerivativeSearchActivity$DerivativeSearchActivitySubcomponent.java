/*
 * Declares the Dagger subcomponent that injects a DerivativeSearchActivity. It installs
 * DerivativeSearchActivityModule to add its bindings, and the nested Factory creates the injector
 * for the given activity instance.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.derivativesearch.di.DerivativeSearchActivityModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.derivativesearch.DerivativeSearchActivity;

@Subcomponent(modules = DerivativeSearchActivityModule.class)
public interface BuildersModule_BindDerivativeSearchActivity$DerivativeSearchActivitySubcomponent extends AndroidInjector<DerivativeSearchActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<DerivativeSearchActivity> {
  }
}
