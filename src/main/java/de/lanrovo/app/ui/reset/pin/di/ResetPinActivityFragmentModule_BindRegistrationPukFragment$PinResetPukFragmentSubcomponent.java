/*
 * Declares a Dagger Android subcomponent that injects a PinResetPukFragment using only bindings
 * from the parent component, since it installs no modules.
 */
package de.lanrovo.app.ui.reset.pin.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.reset.pin.PinResetPukFragment;

@Subcomponent
public interface ResetPinActivityFragmentModule_BindRegistrationPukFragment$PinResetPukFragmentSubcomponent extends AndroidInjector<PinResetPukFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PinResetPukFragment> {}
}
