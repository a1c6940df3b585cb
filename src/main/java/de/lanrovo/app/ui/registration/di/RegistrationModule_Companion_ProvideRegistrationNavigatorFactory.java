/*
 * Supplies the RegistrationNavigator binding by delegating to the module's companion provider on
 * every get call, with nothing cached here.
 */
package de.lanrovo.app.ui.registration.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.navigation.RegistrationNavigator;

public final class RegistrationModule_Companion_ProvideRegistrationNavigatorFactory implements Factory<RegistrationNavigator> {
  @Override
  public RegistrationNavigator get() {
    return provideRegistrationNavigator();
  }

  public static RegistrationNavigator provideRegistrationNavigator() {
    // A null from the companion provider throws here instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(RegistrationModule.Companion.provideRegistrationNavigator());
  }
}
