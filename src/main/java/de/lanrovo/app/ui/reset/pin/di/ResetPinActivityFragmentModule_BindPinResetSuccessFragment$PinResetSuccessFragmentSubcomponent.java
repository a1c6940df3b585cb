package de.lanrovo.app.ui.reset.pin.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.reset.pin.PinResetSuccessFragment;

/**
 * Injects the members of one PinResetSuccessFragment instance.
 */
public interface ResetPinActivityFragmentModule_BindPinResetSuccessFragment$PinResetSuccessFragmentSubcomponent extends AndroidInjector<PinResetSuccessFragment> {
  /**
   * Creates a fresh subcomponent for each fragment instance.
   */
  interface Factory extends AndroidInjector.Factory<PinResetSuccessFragment> {}
}
