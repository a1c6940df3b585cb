/*
 * Declares a Dagger Android subcomponent that injects a PinResetSmsCodeFragment with bindings from
 * SmsCodeModule plus those inherited from the parent component.
 */
package de.lanrovo.app.ui.reset.pin.di;

import de.lanrovo.app.ui.shared.smscode.SmsCodeModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.reset.pin.PinResetSmsCodeFragment;

@Subcomponent(modules = SmsCodeModule.class)
public interface ResetPinActivityFragmentModule_BindPinResetSmsCodeFragment$PinResetSmsCodeFragmentSubcomponent extends AndroidInjector<PinResetSmsCodeFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PinResetSmsCodeFragment> {}
}
