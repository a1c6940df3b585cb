package de.lanrovo.kyc.fourthline.presentation.check.di;

import dagger.Module;

/**
 * The injectors that CheckActivityModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    CheckActivityModule_BindFragment.class
})
public abstract class CheckActivityModule {
  private CheckActivityModule() {
  }
}
