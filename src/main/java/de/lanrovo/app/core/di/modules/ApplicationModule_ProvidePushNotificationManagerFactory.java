/*
 * Builds PushNotificationManager instances for Dagger from ApplicationModule. The factory holds
 * the module and providers for Context and FirstLoginUseCase. get resolves both providers at call
 * time and passes the values to the static providePushNotificationManager. That method invokes the
 * module and throws if the result is null. No instance is kept by this class, so each get call
 * produces whatever the module returns on that call.
 */
package de.lanrovo.app.core.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import de.lanrovo.app.core.managers.PushNotificationManager;
import de.lanrovo.domain.interactor.preferences.FirstLoginUseCase;

public final class ApplicationModule_ProvidePushNotificationManagerFactory implements Factory<PushNotificationManager> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;
  private final Provider<FirstLoginUseCase> firstLoginUseCaseProvider;

  public ApplicationModule_ProvidePushNotificationManagerFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<FirstLoginUseCase> firstLoginUseCaseProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.firstLoginUseCaseProvider = firstLoginUseCaseProvider;
  }

  @Override
  public PushNotificationManager get() {
    // The providers are resolved on each get, not in the constructor, so the context and use case
    // are looked up only when a manager is requested.
    return providePushNotificationManager(module, contextProvider.get(), firstLoginUseCaseProvider.get());
  }

  public static ApplicationModule_ProvidePushNotificationManagerFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<FirstLoginUseCase> firstLoginUseCaseProvider) {
    return new ApplicationModule_ProvidePushNotificationManagerFactory(module, contextProvider, firstLoginUseCaseProvider);
  }

  public static PushNotificationManager providePushNotificationManager(ApplicationModule instance,
      Context context, FirstLoginUseCase firstLoginUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationManager(context, firstLoginUseCase));
  }
}
