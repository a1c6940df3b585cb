/*
 * Supplies an AddressNavigator by calling provideNavigator on the AddressModule held since
 * construction. A null result from the module is rejected with a NullPointerException by Dagger's
 * Preconditions check rather than being returned.
 */
package de.lanrovo.app.ui.registration.address.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.registration.address.AddressNavigator;

public final class AddressModule_ProvideNavigatorFactory implements Factory<AddressNavigator> {
    /**
     * The module's provideNavigator is called again on every get(), and no result is cached in
     * this class.
     */
    private final AddressModule module;

    public AddressModule_ProvideNavigatorFactory(AddressModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public AddressNavigator get() {
        return provideNavigator(this.module);
    }

    public static AddressModule_ProvideNavigatorFactory create(AddressModule module) {
        return new AddressModule_ProvideNavigatorFactory(module);
    }

    public static AddressNavigator provideNavigator(AddressModule instance) {
        AddressNavigator provideNavigator = instance.provideNavigator();
        Preconditions.checkNotNullFromProvides(provideNavigator);
        return provideNavigator;
    }
}
