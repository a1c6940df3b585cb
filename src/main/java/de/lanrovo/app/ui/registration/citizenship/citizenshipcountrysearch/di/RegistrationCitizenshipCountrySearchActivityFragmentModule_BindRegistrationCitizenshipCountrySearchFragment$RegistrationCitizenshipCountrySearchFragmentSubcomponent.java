/*
 * Declares the Dagger subcomponent that injects one RegistrationCitizenshipCountrySearchFragment,
 * with its nested fragment module installed so the citizenship search bindings stay local to it.
 */
package de.lanrovo.app.ui.registration.citizenship.citizenshipcountrysearch.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.citizenship.citizenshipcountrysearch.RegistrationCitizenshipCountrySearchFragment;

@Subcomponent(modules = RegistrationCitizenshipCountrySearchActivityFragmentModule.RegistrationCitizenshipCountrySearchFragmentModule.class)
public interface RegistrationCitizenshipCountrySearchActivityFragmentModule_BindRegistrationCitizenshipCountrySearchFragment$RegistrationCitizenshipCountrySearchFragmentSubcomponent extends AndroidInjector<RegistrationCitizenshipCountrySearchFragment> {
    /**
     * The parent uses this factory to create a subcomponent for each fragment it injects.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegistrationCitizenshipCountrySearchFragment> {
    }
}
