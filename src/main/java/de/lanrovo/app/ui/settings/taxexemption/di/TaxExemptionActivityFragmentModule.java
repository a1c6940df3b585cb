package de.lanrovo.app.ui.settings.taxexemption.di;

import dagger.Module;

/**
 * The injectors that TaxExemptionActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    TaxExemptionActivityFragmentModule_BindChangeTaxExemptionFragment.class,
    TaxExemptionActivityFragmentModule_BindChangeTaxExemptionSmsCodeFragmentFragment.class,
    TaxExemptionActivityFragmentModule_BindViewTaxExemptionFragment.class
})
public abstract class TaxExemptionActivityFragmentModule {
  private TaxExemptionActivityFragmentModule() {
  }
}
