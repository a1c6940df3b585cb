package de.lanrovo.app.ui.settings.taxexemption.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.taxexemption.ChangeTaxExemptionFragment;

/**
 * Injector for ChangeTaxExemptionFragment; its Factory creates one per injected fragment instance.
 */
public interface TaxExemptionActivityFragmentModule_BindChangeTaxExemptionFragment$ChangeTaxExemptionFragmentSubcomponent extends AndroidInjector<ChangeTaxExemptionFragment> {
  interface Factory extends AndroidInjector.Factory<ChangeTaxExemptionFragment> {
  }
}
