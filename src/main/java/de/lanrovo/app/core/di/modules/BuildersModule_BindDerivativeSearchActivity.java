/*
 * Hooks DerivativeSearchActivity into class-keyed injection by declaring its subcomponent and
 * binding the subcomponent's Factory as that class's map entry.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.derivativesearch.DerivativeSearchActivity;

/**
 * Maps DerivativeSearchActivity to the factory of its injector, BuildersModule_BindDerivativeSearchActivity$DerivativeSearchActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindDerivativeSearchActivity$DerivativeSearchActivitySubcomponent.class)
public abstract class BuildersModule_BindDerivativeSearchActivity {
  /**
   * Dagger needs no instance of this module.
   */
  private BuildersModule_BindDerivativeSearchActivity() {
  }

  /**
   * Without this entry, injecting the activity finds no factory and throws.
   */
  @Binds
  @IntoMap
  @ClassKey(DerivativeSearchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindDerivativeSearchActivity$DerivativeSearchActivitySubcomponent.Factory builder);
}
