package de.lanrovo.app.core.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.core.managers.PushNotificationManager;
import de.lanrovo.domain.interactor.preferences.FirstLoginUseCase;

public final class ApplicationModule_ProvidePushNotificationManagerFactory implements Factory<PushNotificationManager> {
  public static PushNotificationManager providePushNotificationManager(ApplicationModule instance,
      Context context, FirstLoginUseCase firstLoginUseCase) {
    // A null from providePushNotificationManager throws NullPointerException here, so a null
    // manager is never injected.
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationManager(context, firstLoginUseCase));
  }
}
