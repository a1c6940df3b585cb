/*
 * Provides the Scarlet Lifecycle binding from ApplicationModule, taking the LanroVoApplication
 * through a Provider. get fetches the application at call time and hands it to the static
 * provideScarletLifecycle, which calls the module method and throws if that returns null.
 */
package de.lanrovo.app.core.di.modules;

import com.tinder.scarlet.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.core.LanroVoApplication;

import javax.inject.Provider;

public final class ApplicationModule_ProvideScarletLifecycleFactory implements Factory<Lifecycle> {
  private final ApplicationModule module;

  private final Provider<LanroVoApplication> applicationProvider;

  public ApplicationModule_ProvideScarletLifecycleFactory(ApplicationModule module,
      Provider<LanroVoApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Lifecycle get() {
    return provideScarletLifecycle(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideScarletLifecycleFactory create(ApplicationModule module,
      Provider<LanroVoApplication> applicationProvider) {
    return new ApplicationModule_ProvideScarletLifecycleFactory(module, applicationProvider);
  }

  /**
   * The static form lets a caller pass the module and application directly, without creating a
   * factory instance first.
   */
  public static Lifecycle provideScarletLifecycle(ApplicationModule instance,
      LanroVoApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.provideScarletLifecycle(application));
  }
}
