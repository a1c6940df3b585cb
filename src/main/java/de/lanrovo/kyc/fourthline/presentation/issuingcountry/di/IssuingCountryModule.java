package de.lanrovo.kyc.fourthline.presentation.issuingcountry.di;

import dagger.Module;

/**
 * The injectors that IssuingCountryModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    IssuingCountryModule_BindIssuingCountryActivity.class,
    IssuingCountryModule_BindIssuingCountrySearchActivity.class
})
public abstract class IssuingCountryModule {
  private IssuingCountryModule() {
  }
}
