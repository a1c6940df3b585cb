/*
 * Declares the Dagger subcomponent that injects a TaxExemptionActivity. It installs
 * TaxExemptionActivityFragmentModule for the activity's graph, and the nested Factory creates the
 * injector for the specific activity passed in.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.settings.taxexemption.di.TaxExemptionActivityFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.taxexemption.TaxExemptionActivity;

@Subcomponent(modules = TaxExemptionActivityFragmentModule.class)
public interface BuildersModule_BindChangeTaxExemptionActivity$TaxExemptionActivitySubcomponent extends AndroidInjector<TaxExemptionActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TaxExemptionActivity> {
  }
}
