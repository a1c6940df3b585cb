/*
 * Assembles SubscriptionCreatorImpl objects for Dagger from three providers: a
 * SubscriptionManager, a PayloadConverter and a JsonResponseChecks. The constructor only stores
 * the providers, so nothing is resolved until get runs. get resolves all three and passes them to
 * newInstance, which forwards them to the SubscriptionCreatorImpl constructor in the same order.
 */
package de.lanrovo.data.subscription;

import dagger.internal.Factory;

import de.lanrovo.data.converters.PayloadConverter;
import de.lanrovo.data.managers.SubscriptionManager;

import javax.inject.Provider;

public final class SubscriptionCreatorImpl_Factory implements Factory<SubscriptionCreatorImpl> {
  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<PayloadConverter> payloadConverterProvider;

  private final Provider<JsonResponseChecks> jsonResponseChecksProvider;

  public SubscriptionCreatorImpl_Factory(Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<PayloadConverter> payloadConverterProvider,
      Provider<JsonResponseChecks> jsonResponseChecksProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.payloadConverterProvider = payloadConverterProvider;
    this.jsonResponseChecksProvider = jsonResponseChecksProvider;
  }

  @Override
  public SubscriptionCreatorImpl get() {
    // Java evaluates arguments left to right, so the providers are invoked in the order manager,
    // converter, checks. If one of them throws, the later ones are not called and no creator is
    // built.
    return newInstance(subscriptionManagerProvider.get(), payloadConverterProvider.get(), jsonResponseChecksProvider.get());
  }

  public static SubscriptionCreatorImpl_Factory create(
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<PayloadConverter> payloadConverterProvider,
      Provider<JsonResponseChecks> jsonResponseChecksProvider) {
    return new SubscriptionCreatorImpl_Factory(subscriptionManagerProvider, payloadConverterProvider, jsonResponseChecksProvider);
  }

  public static SubscriptionCreatorImpl newInstance(SubscriptionManager subscriptionManager,
      PayloadConverter payloadConverter, JsonResponseChecks jsonResponseChecks) {
    return new SubscriptionCreatorImpl(subscriptionManager, payloadConverter, jsonResponseChecks);
  }
}
