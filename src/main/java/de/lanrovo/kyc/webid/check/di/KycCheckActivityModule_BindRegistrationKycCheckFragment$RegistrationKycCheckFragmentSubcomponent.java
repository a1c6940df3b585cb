package de.lanrovo.kyc.webid.check.di;

import dagger.android.AndroidInjector;

import de.lanrovo.kyc.webid.check.RegistrationKycCheckFragment;

/**
 * Injector for RegistrationKycCheckFragment; its Factory builds one from each fragment instance.
 */
public interface KycCheckActivityModule_BindRegistrationKycCheckFragment$RegistrationKycCheckFragmentSubcomponent extends AndroidInjector<RegistrationKycCheckFragment> {
    interface Factory extends AndroidInjector.Factory<RegistrationKycCheckFragment> {
    }
}
