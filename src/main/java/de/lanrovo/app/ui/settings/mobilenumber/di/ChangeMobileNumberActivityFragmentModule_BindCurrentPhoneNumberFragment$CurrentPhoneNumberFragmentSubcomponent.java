package de.lanrovo.app.ui.settings.mobilenumber.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.settings.mobilenumber.currentphonenumber.CurrentPhoneNumberFragment;

/**
 * Injector for CurrentPhoneNumberFragment. The nested Factory builds one bound to a single
 * fragment instance.
 */
public interface ChangeMobileNumberActivityFragmentModule_BindCurrentPhoneNumberFragment$CurrentPhoneNumberFragmentSubcomponent extends AndroidInjector<CurrentPhoneNumberFragment> {
  public interface Factory extends AndroidInjector.Factory<CurrentPhoneNumberFragment> {}
}
