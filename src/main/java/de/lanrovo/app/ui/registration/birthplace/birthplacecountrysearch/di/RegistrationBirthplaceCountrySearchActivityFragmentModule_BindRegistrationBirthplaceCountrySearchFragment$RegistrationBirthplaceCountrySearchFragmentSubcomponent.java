/*
 * Declares the Dagger subcomponent that injects one RegistrationBirthplaceCountrySearchFragment,
 * with the nested fragment module installed so that its bindings, such as the search view model,
 * exist only inside this subcomponent.
 */
package de.lanrovo.app.ui.registration.birthplace.birthplacecountrysearch.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.registration.birthplace.birthplacecountrysearch.RegistrationBirthplaceCountrySearchFragment;

@Subcomponent(modules = RegistrationBirthplaceCountrySearchActivityFragmentModule.RegistrationBirthplaceCountrySearchFragmentModule.class)
public interface RegistrationBirthplaceCountrySearchActivityFragmentModule_BindRegistrationBirthplaceCountrySearchFragment$RegistrationBirthplaceCountrySearchFragmentSubcomponent extends AndroidInjector<RegistrationBirthplaceCountrySearchFragment> {
    /**
     * The parent graph uses this factory to create one subcomponent for each fragment instance it
     * injects.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegistrationBirthplaceCountrySearchFragment> {
    }
}
