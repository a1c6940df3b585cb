package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.currenttaxid.CurrentTaxIdActivity;

/**
 * Maps CurrentTaxIdActivity to the factory of its injector, BuildersModule_BindCurrentTaxIdActivity$CurrentTaxIdActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindCurrentTaxIdActivity$CurrentTaxIdActivitySubcomponent.class)
public abstract class BuildersModule_BindCurrentTaxIdActivity {
  private BuildersModule_BindCurrentTaxIdActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(CurrentTaxIdActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindCurrentTaxIdActivity$CurrentTaxIdActivitySubcomponent.Factory builder);
}
