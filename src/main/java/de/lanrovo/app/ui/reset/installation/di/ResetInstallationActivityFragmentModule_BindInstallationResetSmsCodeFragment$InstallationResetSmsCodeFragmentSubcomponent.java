package de.lanrovo.app.ui.reset.installation.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.reset.installation.InstallationResetSmsCodeFragment;

/**
 * Injects the members of one InstallationResetSmsCodeFragment instance.
 */
public interface ResetInstallationActivityFragmentModule_BindInstallationResetSmsCodeFragment$InstallationResetSmsCodeFragmentSubcomponent extends AndroidInjector<InstallationResetSmsCodeFragment> {
  /**
   * Creates a fresh subcomponent for each fragment instance it is given.
   */
  interface Factory extends AndroidInjector.Factory<InstallationResetSmsCodeFragment> {}
}
