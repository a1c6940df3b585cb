/*
 * Supplies the CountryOverviewController that ChangeTaxResidenciesFragmentModule builds. Nothing
 * is cached here: each get() asks the stored module for a controller again, and create() and the
 * constructor only keep the module for those calls.
 */
package de.lanrovo.app.ui.settings.taxresidencies.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.shared.countryoverview.controller.CountryOverviewController;

public final class ChangeTaxResidenciesFragmentModule_ProvideCountryOverviewControllerFactory implements Factory<CountryOverviewController> {
  private final ChangeTaxResidenciesFragmentModule module;

  public ChangeTaxResidenciesFragmentModule_ProvideCountryOverviewControllerFactory(
      ChangeTaxResidenciesFragmentModule module) {
    this.module = module;
  }

  @Override
  public CountryOverviewController get() {
    return provideCountryOverviewController(module);
  }

  public static ChangeTaxResidenciesFragmentModule_ProvideCountryOverviewControllerFactory create(
      ChangeTaxResidenciesFragmentModule module) {
    return new ChangeTaxResidenciesFragmentModule_ProvideCountryOverviewControllerFactory(module);
  }

  public static CountryOverviewController provideCountryOverviewController(
      ChangeTaxResidenciesFragmentModule instance) {
    // A null controller from the module raises an exception here instead of being handed to
    // whoever asked for it.
    return Preconditions.checkNotNullFromProvides(instance.provideCountryOverviewController());
  }
}
