package de.lanrovo.app.ui.reset.pin.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.reset.pin.ResetPinConfirmFragment;

/**
 * Injects the members of one ResetPinConfirmFragment instance.
 */
public interface ResetPinActivityFragmentModule_BindResetPinConfirmFragment$ResetPinConfirmFragmentSubcomponent extends AndroidInjector<ResetPinConfirmFragment> {
  /**
   * Creates a fresh subcomponent for each fragment instance.
   */
  interface Factory extends AndroidInjector.Factory<ResetPinConfirmFragment> {}
}
