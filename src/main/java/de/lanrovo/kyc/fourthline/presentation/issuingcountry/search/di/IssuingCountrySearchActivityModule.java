package de.lanrovo.kyc.fourthline.presentation.issuingcountry.search.di;

import dagger.Module;

/**
 * The injectors that IssuingCountrySearchActivityModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    IssuingCountrySearchActivityModule_BindIssuingCountrySearchFragment.class
})
public abstract class IssuingCountrySearchActivityModule {
  private IssuingCountrySearchActivityModule() {
  }
}
