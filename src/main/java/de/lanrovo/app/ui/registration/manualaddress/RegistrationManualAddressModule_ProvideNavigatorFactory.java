/*
 * Supplies a RegistrationManualAddressNavigator from the module's no-argument provideNavigator.
 * There are no other dependencies, and every get call asks the module again.
 */
package de.lanrovo.app.ui.registration.manualaddress;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistrationManualAddressModule_ProvideNavigatorFactory implements Factory<RegistrationManualAddressNavigator> {
  private final RegistrationManualAddressModule module;

  public RegistrationManualAddressModule_ProvideNavigatorFactory(
      RegistrationManualAddressModule module) {
    this.module = module;
  }

  @Override
  public RegistrationManualAddressNavigator get() {
    return provideNavigator(module);
  }

  public static RegistrationManualAddressModule_ProvideNavigatorFactory create(
      RegistrationManualAddressModule module) {
    return new RegistrationManualAddressModule_ProvideNavigatorFactory(module);
  }

  public static RegistrationManualAddressNavigator provideNavigator(
      RegistrationManualAddressModule module) {
    // A null navigator from the module causes an exception here rather than a null being returned.
    return Preconditions.checkNotNullFromProvides(module.provideNavigator());
  }
}
