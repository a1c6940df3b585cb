package de.lanrovo.app.ui.reset.pin.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.reset.pin.PinResetSmsCodeFragment;

/**
 * Injects the members of one PinResetSmsCodeFragment instance.
 */
public interface ResetPinActivityFragmentModule_BindPinResetSmsCodeFragment$PinResetSmsCodeFragmentSubcomponent extends AndroidInjector<PinResetSmsCodeFragment> {
  /**
   * Creates a fresh subcomponent for each fragment instance.
   */
  interface Factory extends AndroidInjector.Factory<PinResetSmsCodeFragment> {}
}
