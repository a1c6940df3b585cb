/*
 * Factory for AddressTranslations that needs only ChangeAutoAddressModule. get() delegates to the
 * static provideTranslations with the stored module, whose result gives the string ids for the
 * address screen.
 */
package de.lanrovo.app.ui.settings.manualaddress.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.registration.address.AddressTranslations;

public final class ChangeAutoAddressModule_ProvideTranslationsFactory implements Factory<AddressTranslations> {
  private final ChangeAutoAddressModule module;

  public ChangeAutoAddressModule_ProvideTranslationsFactory(ChangeAutoAddressModule module) {
    this.module = module;
  }

  @Override
  public AddressTranslations get() {
    return provideTranslations(module);
  }

  public static ChangeAutoAddressModule_ProvideTranslationsFactory create(
      ChangeAutoAddressModule module) {
    return new ChangeAutoAddressModule_ProvideTranslationsFactory(module);
  }

  public static AddressTranslations provideTranslations(ChangeAutoAddressModule instance) {
    AddressTranslations provided = instance.provideTranslations();
    // A null from the module fails here with a NullPointerException, so consumers always get a
    // translations object.
    return Preconditions.checkNotNullFromProvides(provided);
  }
}
