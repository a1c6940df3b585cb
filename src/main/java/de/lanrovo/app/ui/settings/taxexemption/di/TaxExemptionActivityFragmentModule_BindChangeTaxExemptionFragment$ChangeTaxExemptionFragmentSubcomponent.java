/*
 * Declares an injector for ChangeTaxExemptionFragment that installs ChangeTaxExemptionModule,
 * which holds that fragment's view model binding.
 */
package de.lanrovo.app.ui.settings.taxexemption.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.taxexemption.ChangeTaxExemptionFragment;

@Subcomponent(modules = ChangeTaxExemptionModule.class)
public interface TaxExemptionActivityFragmentModule_BindChangeTaxExemptionFragment$ChangeTaxExemptionFragmentSubcomponent extends AndroidInjector<ChangeTaxExemptionFragment> {
  /**
   * Builds the injector for one fragment instance.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<ChangeTaxExemptionFragment> {
  }
}
