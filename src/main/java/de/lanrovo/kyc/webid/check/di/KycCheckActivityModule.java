package de.lanrovo.kyc.webid.check.di;

import dagger.Module;

/**
 * The injectors that KycCheckActivityModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    KycCheckActivityModule_BindRegistrationKycCheckFragment.class
})
public abstract class KycCheckActivityModule {
  private KycCheckActivityModule() {
  }
}
