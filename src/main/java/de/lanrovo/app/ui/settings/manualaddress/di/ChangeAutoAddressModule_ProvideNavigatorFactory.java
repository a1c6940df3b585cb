/*
 * Factory for AddressNavigator that needs no dependencies besides ChangeAutoAddressModule. get()
 * delegates to the static provideNavigator with the stored module.
 */
package de.lanrovo.app.ui.settings.manualaddress.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.registration.address.AddressNavigator;

public final class ChangeAutoAddressModule_ProvideNavigatorFactory implements Factory<AddressNavigator> {
  private final ChangeAutoAddressModule module;

  public ChangeAutoAddressModule_ProvideNavigatorFactory(ChangeAutoAddressModule module) {
    this.module = module;
  }

  @Override
  public AddressNavigator get() {
    return provideNavigator(module);
  }

  public static ChangeAutoAddressModule_ProvideNavigatorFactory create(
      ChangeAutoAddressModule module) {
    return new ChangeAutoAddressModule_ProvideNavigatorFactory(module);
  }

  public static AddressNavigator provideNavigator(ChangeAutoAddressModule instance) {
    AddressNavigator provided = instance.provideNavigator();
    // A null from the module is turned into a NullPointerException here, so consumers never
    // receive a null navigator.
    return Preconditions.checkNotNullFromProvides(provided);
  }
}
