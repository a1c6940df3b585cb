/*
 * Declares a Dagger Android subcomponent for PinResetSuccessFragment with no modules of its own,
 * so its injection relies only on parent bindings.
 */
package de.lanrovo.app.ui.reset.pin.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.reset.pin.PinResetSuccessFragment;

@Subcomponent
public interface ResetPinActivityFragmentModule_BindPinResetSuccessFragment$PinResetSuccessFragmentSubcomponent extends AndroidInjector<PinResetSuccessFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PinResetSuccessFragment> {}
}
