/*
 * Builds Resources on demand: each get() asks the Context provider for a Context, passes it to the
 * module's provideResources and returns the result after a null check. Nothing is cached between
 * calls.
 */
package de.lanrovo.app.core.di.modules;

import android.content.Context;
import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger's factory of ApplicationModule.provideResources, in the form of the generated ones beside it.
 */
public final class ApplicationModule_ProvideResourcesFactory implements Factory<Resources> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideResourcesFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return provideResources(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideResourcesFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideResourcesFactory(module, contextProvider);
  }

  public static Resources provideResources(ApplicationModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if provideResources returns null, so
    // a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideResources(context));
  }
}
