/*
 * Lets ChangeTaxExemptionFragment be injected through dagger.android: the subcomponents attribute
 * installs its subcomponent under the including component, and the single binding hands that
 * subcomponent's Factory out by class key.
 */
package de.lanrovo.app.ui.settings.taxexemption.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.settings.taxexemption.ChangeTaxExemptionFragment;

/**
 * Maps ChangeTaxExemptionFragment to the factory of its injector, TaxExemptionActivityFragmentModule_BindChangeTaxExemptionFragment$ChangeTaxExemptionFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = TaxExemptionActivityFragmentModule_BindChangeTaxExemptionFragment$ChangeTaxExemptionFragmentSubcomponent.class)
public abstract class TaxExemptionActivityFragmentModule_BindChangeTaxExemptionFragment {
  /**
   * Private on an abstract class, so nothing constructs the module; Dagger only reads its
   * annotations.
   */
  private TaxExemptionActivityFragmentModule_BindChangeTaxExemptionFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(ChangeTaxExemptionFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TaxExemptionActivityFragmentModule_BindChangeTaxExemptionFragment$ChangeTaxExemptionFragmentSubcomponent.Factory builder);
}
