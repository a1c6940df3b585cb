package de.lanrovo.kyc.fourthline.presentation.check.di;

import dagger.Module;

/**
 * The injectors that CheckModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    CheckModule_BindActivity.class
})
public abstract class CheckModule {
  private CheckModule() {
  }
}
