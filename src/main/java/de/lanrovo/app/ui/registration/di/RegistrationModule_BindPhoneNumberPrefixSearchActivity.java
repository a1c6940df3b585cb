/*
 * Contributes PhoneNumberPrefixSearchActivity to the injector map by declaring a subcomponent for
 * it and binding that subcomponent's Factory under the activity's class. The activity is then
 * injected through that map entry.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.shared.phonenumberprefixsearch.PhoneNumberPrefixSearchActivity;

/**
 * Maps PhoneNumberPrefixSearchActivity to the factory of its injector, RegistrationModule_BindPhoneNumberPrefixSearchActivity$PhoneNumberPrefixSearchActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationModule_BindPhoneNumberPrefixSearchActivity$PhoneNumberPrefixSearchActivitySubcomponent.class)
public abstract class RegistrationModule_BindPhoneNumberPrefixSearchActivity {
  /**
   * The constructor is private because the module has only an abstract declaration and is never
   * instantiated.
   */
  private RegistrationModule_BindPhoneNumberPrefixSearchActivity() {
  }

  /**
   * Dagger supplies the Factory from the subcomponent listed above and stores it as the map value
   * keyed by PhoneNumberPrefixSearchActivity.class.
   */
  @Binds
  @IntoMap
  @ClassKey(PhoneNumberPrefixSearchActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationModule_BindPhoneNumberPrefixSearchActivity$PhoneNumberPrefixSearchActivitySubcomponent.Factory builder);
}
