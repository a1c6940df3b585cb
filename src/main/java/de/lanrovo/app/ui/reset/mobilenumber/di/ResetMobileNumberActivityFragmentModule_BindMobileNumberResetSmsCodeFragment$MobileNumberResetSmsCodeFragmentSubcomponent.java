/*
 * Declares a Dagger Android subcomponent that injects a MobileNumberResetSmsCodeFragment, using
 * bindings from SmsCodeModule plus those of the parent component.
 */
package de.lanrovo.app.ui.reset.mobilenumber.di;

import de.lanrovo.app.ui.shared.smscode.SmsCodeModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.reset.mobilenumber.MobileNumberResetSmsCodeFragment;

@Subcomponent(modules = SmsCodeModule.class)
public interface ResetMobileNumberActivityFragmentModule_BindMobileNumberResetSmsCodeFragment$MobileNumberResetSmsCodeFragmentSubcomponent extends AndroidInjector<MobileNumberResetSmsCodeFragment> {
  /**
   * The parent calls this factory with the fragment instance to build the injector for that
   * fragment.
   */
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<MobileNumberResetSmsCodeFragment> {}
}
