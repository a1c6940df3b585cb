/*
 * Adds PhoneNumberPrefixSearchFragment to the including component's injector map; at injection
 * time the dispatcher looks up the fragment's runtime class, finds the Factory bound here and
 * builds a fresh subcomponent to inject it.
 */
package de.lanrovo.app.ui.shared.phonenumberprefixsearch.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.shared.phonenumberprefixsearch.PhoneNumberPrefixSearchFragment;

/**
 * Maps PhoneNumberPrefixSearchFragment to the factory of its injector, PhoneNumberPrefixSearchActivityFragmentModule_BindPhoneNumberPrefixSearchFragment$PhoneNumberPrefixSearchFragmentSubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = PhoneNumberPrefixSearchActivityFragmentModule_BindPhoneNumberPrefixSearchFragment$PhoneNumberPrefixSearchFragmentSubcomponent.class)
public abstract class PhoneNumberPrefixSearchActivityFragmentModule_BindPhoneNumberPrefixSearchFragment {
  /**
   * Private, and the class is abstract, so no object of this module exists.
   */
  private PhoneNumberPrefixSearchActivityFragmentModule_BindPhoneNumberPrefixSearchFragment() {
  }

  /**
   * The key is the exact class, so a subclass of PhoneNumberPrefixSearchFragment would find no
   * entry here and would need its own binding.
   */
  @Binds
  @IntoMap
  @ClassKey(PhoneNumberPrefixSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PhoneNumberPrefixSearchActivityFragmentModule_BindPhoneNumberPrefixSearchFragment$PhoneNumberPrefixSearchFragmentSubcomponent.Factory builder);
}
