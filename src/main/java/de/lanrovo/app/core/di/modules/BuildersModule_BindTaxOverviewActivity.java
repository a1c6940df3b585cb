package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.taxoverview.TaxOverviewActivity;

/**
 * Maps TaxOverviewActivity to the factory of its injector, BuildersModule_BindTaxOverviewActivity$TaxOverviewActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindTaxOverviewActivity$TaxOverviewActivitySubcomponent.class)
public abstract class BuildersModule_BindTaxOverviewActivity {
  private BuildersModule_BindTaxOverviewActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(TaxOverviewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindTaxOverviewActivity$TaxOverviewActivitySubcomponent.Factory builder);
}
