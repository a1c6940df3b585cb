package de.lanrovo.app.ui.reset.mobilenumber.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.reset.mobilenumber.MobileNumberResetPukFragment;

/**
 * Injects the members of one MobileNumberResetPukFragment instance.
 */
public interface ResetMobileNumberActivityFragmentModule_BindMobileNumberResetPukFragment$MobileNumberResetPukFragmentSubcomponent extends AndroidInjector<MobileNumberResetPukFragment> {
  /**
   * Creates a fresh subcomponent for each fragment instance.
   */
  interface Factory extends AndroidInjector.Factory<MobileNumberResetPukFragment> {}
}
