/*
 * Supplies the country overview controller for the tax residencies screen. Only the module is
 * stored; each get() calls the module's provideCountryOverviewController and passes the result
 * through a null check. No other inputs are needed to build the controller.
 */
package de.lanrovo.app.ui.registration.taxresidency.taxresidencies.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.shared.countryoverview.controller.CountryOverviewController;

public final class RegistrationTaxResidenciesFragmentModule_ProvideCountryOverviewControllerFactory implements Factory<CountryOverviewController> {
  private final RegistrationTaxResidenciesFragmentModule module;

  public RegistrationTaxResidenciesFragmentModule_ProvideCountryOverviewControllerFactory(
      RegistrationTaxResidenciesFragmentModule module) {
    this.module = module;
  }

  @Override
  public CountryOverviewController get() {
    return provideCountryOverviewController(module);
  }

  public static RegistrationTaxResidenciesFragmentModule_ProvideCountryOverviewControllerFactory create(
      RegistrationTaxResidenciesFragmentModule module) {
    return new RegistrationTaxResidenciesFragmentModule_ProvideCountryOverviewControllerFactory(module);
  }

  public static CountryOverviewController provideCountryOverviewController(
      RegistrationTaxResidenciesFragmentModule instance) {
    // checkNotNullFromProvides throws when the module method returns null and otherwise returns
    // the controller unchanged, so this path never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideCountryOverviewController());
  }
}
