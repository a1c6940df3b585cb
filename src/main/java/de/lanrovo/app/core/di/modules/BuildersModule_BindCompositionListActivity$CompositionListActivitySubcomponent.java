/*
 * Declares the Dagger subcomponent that injects a CompositionListActivity. It installs
 * CompositionActivityModule for that graph, and the nested Factory creates the injector for a
 * given activity instance it receives.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.composition.di.CompositionActivityModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.composition.CompositionListActivity;

@Subcomponent(modules = CompositionActivityModule.class)
public interface BuildersModule_BindCompositionListActivity$CompositionListActivitySubcomponent extends AndroidInjector<CompositionListActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<CompositionListActivity> {
  }
}
