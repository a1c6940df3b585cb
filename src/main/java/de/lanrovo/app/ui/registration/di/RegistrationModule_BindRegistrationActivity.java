package de.lanrovo.app.ui.registration.di;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import de.lanrovo.app.ui.registration.RegistrationActivity;

/**
 * Maps RegistrationActivity to the factory of its injector, RegistrationModule_BindRegistrationActivity$RegistrationActivitySubcomponent, in the map that the parent's
 * DispatchingAndroidInjector reads.
 */
@Module(subcomponents = RegistrationModule_BindRegistrationActivity$RegistrationActivitySubcomponent.class)
public abstract class RegistrationModule_BindRegistrationActivity {
  private RegistrationModule_BindRegistrationActivity() {
  }

  @Binds
  @IntoMap
  @ClassKey(RegistrationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationModule_BindRegistrationActivity$RegistrationActivitySubcomponent.Factory builder);
}
