package de.lanrovo.app.ui.settings.mobilenumber.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.mobilenumber.ChangeMobileNumberPhoneNumberFragment;

/**
 * Injector for ChangeMobileNumberPhoneNumberFragment. The nested Factory builds one bound to a
 * single fragment instance.
 */
public interface ChangeMobileNumberActivityFragmentModule_BindChangeMobileNumberFragment$ChangeMobileNumberPhoneNumberFragmentSubcomponent extends AndroidInjector<ChangeMobileNumberPhoneNumberFragment> {
  public interface Factory extends AndroidInjector.Factory<ChangeMobileNumberPhoneNumberFragment> {}
}
