/*
 * Supplies the graph's Context. get takes the LanroVoApplication from its provider, which in this
 * component is the instance passed to the builder's application method, and provideContext returns
 * that object after a null check. Since that instance is bound once, every request for a Context
 * yields the same application object.
 */
package de.lanrovo.app.core.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.core.LanroVoApplication;

import javax.inject.Provider;

public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
    private final ApplicationModule module;

    private final Provider<LanroVoApplication> lanroVoApplicationProvider;

    public ApplicationModule_ProvideContextFactory(
            ApplicationModule module,
            Provider<LanroVoApplication> lanroVoApplicationProvider) {
        this.module = module;
        this.lanroVoApplicationProvider = lanroVoApplicationProvider;
    }

    @Override
    public Context get() {
        return provideContext(module, lanroVoApplicationProvider.get());
    }

    public static ApplicationModule_ProvideContextFactory create(
            ApplicationModule module,
            Provider<LanroVoApplication> lanroVoApplicationProvider) {
        return new ApplicationModule_ProvideContextFactory(module, lanroVoApplicationProvider);
    }

    public static Context provideContext(
            ApplicationModule instance, LanroVoApplication lanroVoApplication) {
        instance.provideContext(lanroVoApplication);
        // What is null-checked and returned is the application parameter, not the result of the
        // module call.
        return Preconditions.checkNotNullFromProvides(lanroVoApplication);
    }
}
