/*
 * The subcomponent attribute and the keyed binding work as a pair. The first lets Dagger build a
 * SavingsPlanSearchActivity injector, and the second makes that injector reachable by class when
 * injection runs.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.savingsplansearch.SavingsPlanSearchActivity;

/**
 * Maps SavingsPlanSearchActivity to the factory of its injector, BuildersModule_BindSavingsPlanSearchActivity$SavingsPlanSearchActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindSavingsPlanSearchActivity$SavingsPlanSearchActivitySubcomponent.class)
public abstract class BuildersModule_BindSavingsPlanSearchActivity {
  /**
   * Private, so no code can instantiate this declaration-only class.
   */
  private BuildersModule_BindSavingsPlanSearchActivity() {
  }

  /**
   * The map value type is the wildcard Factory. That lets factories for unrelated classes share
   * the one map.
   */
  @Binds
  @IntoMap
  @ClassKey(SavingsPlanSearchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindSavingsPlanSearchActivity$SavingsPlanSearchActivitySubcomponent.Factory builder);
}
