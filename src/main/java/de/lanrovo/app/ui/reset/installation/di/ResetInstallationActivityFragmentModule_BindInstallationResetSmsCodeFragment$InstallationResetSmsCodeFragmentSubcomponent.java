/*
 * Declares a Dagger Android subcomponent that injects an InstallationResetSmsCodeFragment, using
 * bindings from SmsCodeModule plus those inherited from the parent component.
 */
package de.lanrovo.app.ui.reset.installation.di;

import de.lanrovo.app.ui.shared.smscode.SmsCodeModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.reset.installation.InstallationResetSmsCodeFragment;

@Subcomponent(modules = SmsCodeModule.class)
public interface ResetInstallationActivityFragmentModule_BindInstallationResetSmsCodeFragment$InstallationResetSmsCodeFragmentSubcomponent extends AndroidInjector<InstallationResetSmsCodeFragment> {
  /**
   * The parent component calls this factory with the fragment instance to get the injector that
   * fills that fragment's injected members.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<InstallationResetSmsCodeFragment> {}
}
