package de.lanrovo.app.ui.settings.taxexemption.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.taxexemption.ViewTaxExemptionFragment;

/**
 * Injector for ViewTaxExemptionFragment; its Factory creates one per injected fragment instance.
 */
public interface TaxExemptionActivityFragmentModule_BindViewTaxExemptionFragment$ViewTaxExemptionFragmentSubcomponent extends AndroidInjector<ViewTaxExemptionFragment> {
  interface Factory extends AndroidInjector.Factory<ViewTaxExemptionFragment> {
  }
}
