/*
 * Registers the injector for ChangeTaxExemptionSmsCodeFragment; when that fragment is injected,
 * the dispatcher looks up its class in the map filled here and calls the subcomponent factory
 * bound below.
 */
package de.lanrovo.app.ui.settings.taxexemption.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.taxexemption.ChangeTaxExemptionSmsCodeFragment;

/**
 * Maps ChangeTaxExemptionSmsCodeFragment to the factory of its injector, TaxExemptionActivityFragmentModule_BindChangeTaxExemptionSmsCodeFragmentFragment$ChangeTaxExemptionSmsCodeFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = TaxExemptionActivityFragmentModule_BindChangeTaxExemptionSmsCodeFragmentFragment$ChangeTaxExemptionSmsCodeFragmentSubcomponent.class)
public abstract class TaxExemptionActivityFragmentModule_BindChangeTaxExemptionSmsCodeFragmentFragment {
  /**
   * No instances are made, since the constructor is private and the class abstract.
   */
  private TaxExemptionActivityFragmentModule_BindChangeTaxExemptionSmsCodeFragmentFragment() {
  }

  /**
   * Binds the subcomponent's Factory, typed as AndroidInjector.Factory<?>, under the ClassKey; a
   * duplicate key in the same map fails at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangeTaxExemptionSmsCodeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TaxExemptionActivityFragmentModule_BindChangeTaxExemptionSmsCodeFragmentFragment$ChangeTaxExemptionSmsCodeFragmentSubcomponent.Factory builder);
}
