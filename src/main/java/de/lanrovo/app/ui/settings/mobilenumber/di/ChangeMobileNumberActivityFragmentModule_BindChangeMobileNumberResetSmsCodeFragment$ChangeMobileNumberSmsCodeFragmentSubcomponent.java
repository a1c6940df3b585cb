/*
 * Declares a Dagger subcomponent that injects ChangeMobileNumberSmsCodeFragment with bindings from
 * the shared SmsCodeModule, alongside those inherited from its parent component. The nested
 * AndroidInjector.Factory creates one for each fragment instance being injected.
 */
package de.lanrovo.app.ui.settings.mobilenumber.di;

import de.lanrovo.app.ui.shared.smscode.SmsCodeModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.mobilenumber.ChangeMobileNumberSmsCodeFragment;

@Subcomponent(modules = SmsCodeModule.class)
public interface ChangeMobileNumberActivityFragmentModule_BindChangeMobileNumberResetSmsCodeFragment$ChangeMobileNumberSmsCodeFragmentSubcomponent extends AndroidInjector<ChangeMobileNumberSmsCodeFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<ChangeMobileNumberSmsCodeFragment> {}
}
