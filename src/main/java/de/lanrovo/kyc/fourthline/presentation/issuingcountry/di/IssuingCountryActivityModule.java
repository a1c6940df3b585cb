package de.lanrovo.kyc.fourthline.presentation.issuingcountry.di;

import dagger.Module;

/**
 * The injectors that IssuingCountryActivityModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    IssuingCountryActivityModule_BindIssuingCountryFragment.class
})
public abstract class IssuingCountryActivityModule {
  private IssuingCountryActivityModule() {
  }
}
