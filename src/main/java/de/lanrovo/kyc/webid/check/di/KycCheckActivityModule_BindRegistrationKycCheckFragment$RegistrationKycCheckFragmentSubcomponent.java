/*
 * Dagger subcomponent that injects a RegistrationKycCheckFragment with KycCheckFragmentModule's
 * bindings. The Android injector creates it for one fragment instance through the nested Factory.
 */
package de.lanrovo.kyc.webid.check.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.kyc.webid.check.RegistrationKycCheckFragment;

@Subcomponent(modules = KycCheckFragmentModule.class)
public interface KycCheckActivityModule_BindRegistrationKycCheckFragment$RegistrationKycCheckFragmentSubcomponent extends AndroidInjector<RegistrationKycCheckFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RegistrationKycCheckFragment> {
    }
}
