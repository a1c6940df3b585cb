package de.lanrovo.app.ui.settings.taxexemption.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.taxexemption.ChangeTaxExemptionSmsCodeFragment;

/**
 * Injector for ChangeTaxExemptionSmsCodeFragment; its Factory creates one per injected fragment
 * instance.
 */
public interface TaxExemptionActivityFragmentModule_BindChangeTaxExemptionSmsCodeFragmentFragment$ChangeTaxExemptionSmsCodeFragmentSubcomponent extends AndroidInjector<ChangeTaxExemptionSmsCodeFragment> {
  interface Factory extends AndroidInjector.Factory<ChangeTaxExemptionSmsCodeFragment> {
  }
}
