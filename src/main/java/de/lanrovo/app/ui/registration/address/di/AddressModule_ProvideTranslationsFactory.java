/*
 * Supplies AddressTranslations by calling provideTranslations on the held AddressModule each time
 * get() runs. A null from the module ends in a NullPointerException from Dagger's Preconditions
 * check instead of being passed on.
 */
package de.lanrovo.app.ui.registration.address.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.registration.address.AddressTranslations;

public final class AddressModule_ProvideTranslationsFactory implements Factory<AddressTranslations> {
    private final AddressModule module;

    public AddressModule_ProvideTranslationsFactory(AddressModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public AddressTranslations get() {
        return provideTranslations(this.module);
    }

    public static AddressModule_ProvideTranslationsFactory create(AddressModule module) {
        return new AddressModule_ProvideTranslationsFactory(module);
    }

    /**
     * This static form can be used without a factory instance and performs the same call and null
     * check as get().
     */
    public static AddressTranslations provideTranslations(AddressModule instance) {
        AddressTranslations provideTranslations = instance.provideTranslations();
        Preconditions.checkNotNullFromProvides(provideTranslations);
        return provideTranslations;
    }
}
