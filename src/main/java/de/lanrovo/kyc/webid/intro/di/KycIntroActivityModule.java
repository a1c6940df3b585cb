package de.lanrovo.kyc.webid.intro.di;

import dagger.Module;

/**
 * The injectors that KycIntroActivityModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    KycIntroActivityModule_BindRegistrationKycIntroFragment.class
})
public abstract class KycIntroActivityModule {
  private KycIntroActivityModule() {
  }
}
