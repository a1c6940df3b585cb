package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.breakdown.BreakdownListActivity;

/**
 * Maps BreakdownListActivity to the factory of its injector, BuildersModule_BindBreakdownListActivity$BreakdownListActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindBreakdownListActivity$BreakdownListActivitySubcomponent.class)
public abstract class BuildersModule_BindBreakdownListActivity {
  private BuildersModule_BindBreakdownListActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(BreakdownListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindBreakdownListActivity$BreakdownListActivitySubcomponent.Factory builder);
}
