/*
 * Supplies the graph's Navigator by calling ApplicationModule.provideAppNavigator with a Gson
 * taken from its provider; it caches nothing, so each get goes through the module again.
 */
package de.lanrovo.app.core.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.navigation.Navigator;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppNavigatorFactory implements Factory<Navigator> {
    private final ApplicationModule module;

    private final Provider<Gson> gsonProvider;

    public ApplicationModule_ProvideAppNavigatorFactory(ApplicationModule module,
                                                        Provider<Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Navigator get() {
        // The Gson is fetched at call time rather than in the constructor, so creating this
        // factory does not create a Gson.
        return provideAppNavigator(module, gsonProvider.get());
    }

    public static ApplicationModule_ProvideAppNavigatorFactory create(ApplicationModule module,
                                                                      Provider<Gson> gsonProvider) {
        return new ApplicationModule_ProvideAppNavigatorFactory(module, gsonProvider);
    }

    public static Navigator provideAppNavigator(ApplicationModule instance, Gson gson) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so a null Navigator is never handed on.
        return Preconditions.checkNotNullFromProvides(instance.provideAppNavigator(gson));
    }
}
