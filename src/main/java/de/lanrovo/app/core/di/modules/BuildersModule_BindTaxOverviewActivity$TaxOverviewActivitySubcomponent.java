/*
 * Subcomponent that injects TaxOverviewActivity, using TaxOverviewActivityFragmentModule for its
 * local bindings.
 */
package de.lanrovo.app.core.di.modules;

import de.lanrovo.app.ui.settings.taxoverview.di.TaxOverviewActivityFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.taxoverview.TaxOverviewActivity;

@Subcomponent(modules = TaxOverviewActivityFragmentModule.class)
public interface BuildersModule_BindTaxOverviewActivity$TaxOverviewActivitySubcomponent extends AndroidInjector<TaxOverviewActivity> {
  /**
   * The activity handed to create becomes a binding that the module's providers can ask for.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TaxOverviewActivity> {
  }
}
