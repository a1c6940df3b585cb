/*
 * Supplies a CountryOverviewController for the citizenship selection fragment by asking the module
 * to build one. The module's own provide method creates the controller, so no other dependencies
 * are involved. get delegates to the static provide method, which null-checks the module's result
 * before returning it.
 */
package de.lanrovo.app.ui.registration.citizenship.citizenshipselection.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.shared.countryoverview.controller.CountryOverviewController;

public final class RegistrationCitizenshipSelectionFragmentModule_ProvideCountryOverviewControllerFactory implements Factory<CountryOverviewController> {
    private final RegistrationCitizenshipSelectionFragmentModule module;

    public RegistrationCitizenshipSelectionFragmentModule_ProvideCountryOverviewControllerFactory(RegistrationCitizenshipSelectionFragmentModule module) {
        this.module = module;
    }

    @Override
    public CountryOverviewController get() {
        // Each call goes back to the module, so whether controllers are shared depends on the
        // module method.
        return provideCountryOverviewController(module);
    }

    public static RegistrationCitizenshipSelectionFragmentModule_ProvideCountryOverviewControllerFactory create(RegistrationCitizenshipSelectionFragmentModule module) {
        return new RegistrationCitizenshipSelectionFragmentModule_ProvideCountryOverviewControllerFactory(module);
    }

    public static CountryOverviewController provideCountryOverviewController(RegistrationCitizenshipSelectionFragmentModule module) {
        // The module decides how the controller is constructed.
        CountryOverviewController controller = module.provideCountryOverviewController();
        // A null controller from the module raises a NullPointerException here.
        Preconditions.checkNotNullFromProvides(controller);
        return controller;
    }
}
