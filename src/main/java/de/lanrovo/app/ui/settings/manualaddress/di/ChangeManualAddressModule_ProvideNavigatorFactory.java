/*
 * Factory for ChangeManualAddressNavigator that needs only ChangeManualAddressModule. get()
 * delegates to the static provideNavigator with the module stored at construction.
 */
package de.lanrovo.app.ui.settings.manualaddress.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.settings.manualaddress.ChangeManualAddressNavigator;

public final class ChangeManualAddressModule_ProvideNavigatorFactory implements Factory<ChangeManualAddressNavigator> {
  private final ChangeManualAddressModule module;

  public ChangeManualAddressModule_ProvideNavigatorFactory(ChangeManualAddressModule module) {
    this.module = module;
  }

  @Override
  public ChangeManualAddressNavigator get() {
    return provideNavigator(module);
  }

  public static ChangeManualAddressModule_ProvideNavigatorFactory create(
      ChangeManualAddressModule module) {
    return new ChangeManualAddressModule_ProvideNavigatorFactory(module);
  }

  public static ChangeManualAddressNavigator provideNavigator(ChangeManualAddressModule instance) {
    ChangeManualAddressNavigator provided = instance.provideNavigator();
    // A null navigator from the module fails here with a NullPointerException, so the presenter
    // factory that consumes this binding never receives null.
    return Preconditions.checkNotNullFromProvides(provided);
  }
}
