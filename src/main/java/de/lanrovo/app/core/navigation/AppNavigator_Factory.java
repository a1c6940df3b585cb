/*
 * Dagger factory that builds an AppNavigator from a Gson provider. get() resolves Gson again on
 * every call and hands it to newInstance, which constructs a new AppNavigator each time, so this
 * factory caches nothing. create only wraps the provider for graph wiring.
 */
package de.lanrovo.app.core.navigation;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppNavigator_Factory implements Factory<AppNavigator> {
    private final Provider<Gson> gsonProvider;

    public AppNavigator_Factory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override
    public AppNavigator get() {
        return newInstance(gsonProvider.get());
    }

    public static AppNavigator_Factory create(Provider<Gson> gsonProvider) {
        return new AppNavigator_Factory(gsonProvider);
    }

    public static AppNavigator newInstance(Gson gson) {
        return new AppNavigator(gson);
    }
}
