package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.savingsplans.ui.SavingsPlanActivity;

/**
 * Maps SavingsPlanActivity to the factory of its injector, BuildersModule_BindSavingsPlanActivity$SavingsPlanActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindSavingsPlanActivity$SavingsPlanActivitySubcomponent.class)
public abstract class BuildersModule_BindSavingsPlanActivity {
  private BuildersModule_BindSavingsPlanActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(SavingsPlanActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindSavingsPlanActivity$SavingsPlanActivitySubcomponent.Factory builder);
}
