/*
 * Supplies SubscriptionManagerImpl objects through Dagger's Factory interface. It keeps six
 * providers: payload converter, mobile server client, session token repository, app state manager,
 * response message cache and scheduler provider. Each get() resolves all six and passes them, in
 * that order, to newInstance, which calls the SubscriptionManagerImpl constructor. The argument
 * order in the constructor, create and newInstance must match that constructor's parameter order.
 */
package de.lanrovo.data.managers.impls;

import dagger.internal.Factory;

import de.lanrovo.common.feature.domain.auth.SessionTokenRepository;
import de.lanrovo.common.tooling.rx.SchedulerProvider;
import de.lanrovo.data.converters.PayloadConverter;
import de.lanrovo.data.managers.AppStateManager;
import de.lanrovo.data.managers.ResponseMessageCache;
import de.lanrovo.mobileserver.MobileServerClient;

import javax.inject.Provider;

public final class SubscriptionManagerImpl_Factory implements Factory<SubscriptionManagerImpl> {
  private final Provider<PayloadConverter> payloadConverterProvider;

  private final Provider<MobileServerClient> mobileServerClientProvider;

  private final Provider<SessionTokenRepository> sessionTokenRepositoryProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ResponseMessageCache> responseMessageCacheProvider;

  /**
   * The field is a Provider of SchedulerProvider, so get() calls schedulerProvider.get() to obtain
   * the SchedulerProvider that is passed on.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  public SubscriptionManagerImpl_Factory(Provider<PayloadConverter> payloadConverterProvider,
      Provider<MobileServerClient> mobileServerClientProvider,
      Provider<SessionTokenRepository> sessionTokenRepositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ResponseMessageCache> responseMessageCacheProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    // Providers are only stored here and are not resolved until get() runs.
    this.payloadConverterProvider = payloadConverterProvider;
    this.mobileServerClientProvider = mobileServerClientProvider;
    this.sessionTokenRepositoryProvider = sessionTokenRepositoryProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.responseMessageCacheProvider = responseMessageCacheProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SubscriptionManagerImpl get() {
    // Every call resolves all six providers and builds a new SubscriptionManagerImpl.
    return newInstance(payloadConverterProvider.get(), mobileServerClientProvider.get(), sessionTokenRepositoryProvider.get(), appStateManagerProvider.get(), responseMessageCacheProvider.get(), schedulerProvider.get());
  }

  /**
   * Creates a new factory each call, holding the providers without calling them.
   */
  public static SubscriptionManagerImpl_Factory create(
      Provider<PayloadConverter> payloadConverterProvider,
      Provider<MobileServerClient> mobileServerClientProvider,
      Provider<SessionTokenRepository> sessionTokenRepositoryProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ResponseMessageCache> responseMessageCacheProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new SubscriptionManagerImpl_Factory(payloadConverterProvider, mobileServerClientProvider, sessionTokenRepositoryProvider, appStateManagerProvider, responseMessageCacheProvider, schedulerProvider);
  }

  /**
   * Builds the manager from already-resolved dependencies; get() delegates here.
   */
  public static SubscriptionManagerImpl newInstance(PayloadConverter payloadConverter,
      MobileServerClient mobileServerClient, SessionTokenRepository sessionTokenRepository,
      AppStateManager appStateManager, ResponseMessageCache responseMessageCache,
      SchedulerProvider schedulerProvider) {
    return new SubscriptionManagerImpl(payloadConverter, mobileServerClient, sessionTokenRepository, appStateManager, responseMessageCache, schedulerProvider);
  }
}
