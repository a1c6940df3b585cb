package de.lanrovo.app.ui.shared.phonenumberprefixsearch.di;

import dagger.Module;

/**
 * The injectors that PhoneNumberPrefixSearchActivityFragmentModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    PhoneNumberPrefixSearchActivityFragmentModule_BindPhoneNumberPrefixSearchFragment.class
})
public abstract class PhoneNumberPrefixSearchActivityFragmentModule {
  private PhoneNumberPrefixSearchActivityFragmentModule() {
  }
}
