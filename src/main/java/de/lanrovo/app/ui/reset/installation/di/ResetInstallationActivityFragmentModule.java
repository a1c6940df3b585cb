package de.lanrovo.app.ui.reset.installation.di;

import dagger.Module;

/**
 * The injectors that ResetInstallationActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    ResetInstallationActivityFragmentModule_BindInstallationResetSmsCodeFragment.class,
    ResetInstallationActivityFragmentModule_BindInstallationResetSuccessFragment.class
})
public abstract class ResetInstallationActivityFragmentModule {
  private ResetInstallationActivityFragmentModule() {
  }
}
