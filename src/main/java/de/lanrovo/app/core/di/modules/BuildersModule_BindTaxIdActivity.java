package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.taxid.TaxIdActivity;

/**
 * Maps TaxIdActivity to the factory of its injector, BuildersModule_BindTaxIdActivity$TaxIdActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindTaxIdActivity$TaxIdActivitySubcomponent.class)
public abstract class BuildersModule_BindTaxIdActivity {
  private BuildersModule_BindTaxIdActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(TaxIdActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindTaxIdActivity$TaxIdActivitySubcomponent.Factory builder);
}
