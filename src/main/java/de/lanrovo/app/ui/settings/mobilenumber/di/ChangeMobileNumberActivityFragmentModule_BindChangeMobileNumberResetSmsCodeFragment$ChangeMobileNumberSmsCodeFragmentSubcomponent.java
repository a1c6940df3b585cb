package de.lanrovo.app.ui.settings.mobilenumber.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.mobilenumber.ChangeMobileNumberSmsCodeFragment;

/**
 * Injector for ChangeMobileNumberSmsCodeFragment. The nested Factory builds one bound to a single
 * fragment instance.
 */
public interface ChangeMobileNumberActivityFragmentModule_BindChangeMobileNumberResetSmsCodeFragment$ChangeMobileNumberSmsCodeFragmentSubcomponent extends AndroidInjector<ChangeMobileNumberSmsCodeFragment> {
  public interface Factory extends AndroidInjector.Factory<ChangeMobileNumberSmsCodeFragment> {}
}
