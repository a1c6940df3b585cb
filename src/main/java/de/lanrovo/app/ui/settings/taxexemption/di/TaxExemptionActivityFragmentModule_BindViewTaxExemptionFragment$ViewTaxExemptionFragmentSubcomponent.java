/*
 * Declares an injector for ViewTaxExemptionFragment that installs ViewTaxExemptionModule, the
 * source of its view model binding.
 */
package de.lanrovo.app.ui.settings.taxexemption.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.taxexemption.ViewTaxExemptionFragment;

@Subcomponent(modules = ViewTaxExemptionModule.class)
public interface TaxExemptionActivityFragmentModule_BindViewTaxExemptionFragment$ViewTaxExemptionFragmentSubcomponent extends AndroidInjector<ViewTaxExemptionFragment> {
  /**
   * Builds the injector for a single fragment instance.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ViewTaxExemptionFragment> {
  }
}
