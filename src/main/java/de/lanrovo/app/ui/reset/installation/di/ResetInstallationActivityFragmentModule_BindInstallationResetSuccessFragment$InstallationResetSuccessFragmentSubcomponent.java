/*
 * Declares a Dagger Android subcomponent for InstallationResetSuccessFragment that installs no
 * modules of its own, so the fragment can be injected only with bindings inherited from the parent
 * component.
 */
package de.lanrovo.app.ui.reset.installation.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.reset.installation.InstallationResetSuccessFragment;

@Subcomponent
public interface ResetInstallationActivityFragmentModule_BindInstallationResetSuccessFragment$InstallationResetSuccessFragmentSubcomponent extends AndroidInjector<InstallationResetSuccessFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<InstallationResetSuccessFragment> {}
}
