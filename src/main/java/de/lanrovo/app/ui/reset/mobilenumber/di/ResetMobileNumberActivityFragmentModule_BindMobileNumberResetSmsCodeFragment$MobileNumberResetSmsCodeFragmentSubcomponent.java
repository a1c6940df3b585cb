package de.lanrovo.app.ui.reset.mobilenumber.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.reset.mobilenumber.MobileNumberResetSmsCodeFragment;

/**
 * Injects the members of one MobileNumberResetSmsCodeFragment instance.
 */
public interface ResetMobileNumberActivityFragmentModule_BindMobileNumberResetSmsCodeFragment$MobileNumberResetSmsCodeFragmentSubcomponent extends AndroidInjector<MobileNumberResetSmsCodeFragment> {
  /**
   * Creates a fresh subcomponent for each fragment instance it is given.
   */
  interface Factory extends AndroidInjector.Factory<MobileNumberResetSmsCodeFragment> {}
}
