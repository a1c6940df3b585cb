/*
 * Declares a Dagger subcomponent that injects a PhoneNumberPrefixSearchFragment using the bindings
 * of PhoneNumberPrefixSearchFragmentModule. Its nested Factory, marked @Subcomponent.Factory, is
 * the way a parent component creates one of these for a given fragment instance.
 */
package de.lanrovo.app.ui.shared.phonenumberprefixsearch.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.shared.phonenumberprefixsearch.PhoneNumberPrefixSearchFragment;

/**
 * Subcomponent that injects code into the fragment
 */
@Subcomponent(modules = PhoneNumberPrefixSearchActivityFragmentModule.PhoneNumberPrefixSearchFragmentModule.class)
public interface PhoneNumberPrefixSearchActivityFragmentModule_BindPhoneNumberPrefixSearchFragment$PhoneNumberPrefixSearchFragmentSubcomponent extends AndroidInjector<PhoneNumberPrefixSearchFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<PhoneNumberPrefixSearchFragment> {}
}
