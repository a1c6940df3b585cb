/*
 * Registers TaxExemptionActivity for member injection through its own subcomponent, whose Factory
 * is mapped under the activity's class.
 */
package de.lanrovo.app.core.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.taxexemption.TaxExemptionActivity;

/**
 * Maps TaxExemptionActivity to the factory of its injector, BuildersModule_BindChangeTaxExemptionActivity$TaxExemptionActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = BuildersModule_BindChangeTaxExemptionActivity$TaxExemptionActivitySubcomponent.class)
public abstract class BuildersModule_BindChangeTaxExemptionActivity {
  /**
   * Never constructed; the abstract binding is all Dagger reads.
   */
  private BuildersModule_BindChangeTaxExemptionActivity() {
  }

  /**
   * One entry per class: a duplicate ClassKey in the same component is a build-time error.
   */
  @Binds
  @IntoMap
  @ClassKey(TaxExemptionActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuildersModule_BindChangeTaxExemptionActivity$TaxExemptionActivitySubcomponent.Factory builder);
}
