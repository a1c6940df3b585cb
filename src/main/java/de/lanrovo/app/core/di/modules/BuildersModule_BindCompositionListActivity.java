/*
 * Makes CompositionListActivity injectable: the declared subcomponent supplies its injector, and
 * the binding files that injector's Factory under the activity's class.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.composition.CompositionListActivity;

/**
 * Maps CompositionListActivity to the factory of its injector, BuildersModule_BindCompositionListActivity$CompositionListActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindCompositionListActivity$CompositionListActivitySubcomponent.class)
public abstract class BuildersModule_BindCompositionListActivity {
  /**
   * Not meant to be instantiated.
   */
  private BuildersModule_BindCompositionListActivity() {
  }

  /**
   * Dagger implements this abstract method itself, and the Factory goes into the map unchanged.
   */
  @Binds
  @IntoMap
  @ClassKey(CompositionListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindCompositionListActivity$CompositionListActivitySubcomponent.Factory builder);
}
