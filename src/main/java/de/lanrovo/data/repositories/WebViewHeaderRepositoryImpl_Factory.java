/*
 * Builds WebViewHeaderRepositoryImpl for dependency injection from three providers: session
 * tokens, preferences and tracking. create or the constructor stores the providers, and get
 * resolves all three in a fixed order and passes the values to newInstance, which calls the
 * repository constructor. The factory holds the providers, not their values, so nothing is
 * resolved until get runs.
 */
package de.lanrovo.data.repositories;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.auth.SessionTokenRepository;
import de.lanrovo.coreandroid.tracking.TrackingManager;
import de.lanrovo.data.managers.PreferenceManager;

import javax.inject.Provider;

public final class WebViewHeaderRepositoryImpl_Factory implements Factory<WebViewHeaderRepositoryImpl> {
  private final Provider<SessionTokenRepository> sessionTokenRepositoryProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  public WebViewHeaderRepositoryImpl_Factory(
      Provider<SessionTokenRepository> sessionTokenRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    this.sessionTokenRepositoryProvider = sessionTokenRepositoryProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.trackingManagerProvider = trackingManagerProvider;
  }

  @Override
  public WebViewHeaderRepositoryImpl get() {
    // The providers are resolved in argument order: session token first, then preferences, then
    // tracking. If one of them throws, construction stops before the later ones are resolved.
    return newInstance(sessionTokenRepositoryProvider.get(), preferenceManagerProvider.get(), trackingManagerProvider.get());
  }

  public static WebViewHeaderRepositoryImpl_Factory create(
      Provider<SessionTokenRepository> sessionTokenRepositoryProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<TrackingManager> trackingManagerProvider) {
    return new WebViewHeaderRepositoryImpl_Factory(sessionTokenRepositoryProvider, preferenceManagerProvider, trackingManagerProvider);
  }

  public static WebViewHeaderRepositoryImpl newInstance(
      SessionTokenRepository sessionTokenRepository, PreferenceManager preferenceManager,
      TrackingManager trackingManager) {
    return new WebViewHeaderRepositoryImpl(sessionTokenRepository, preferenceManager, trackingManager);
  }
}
