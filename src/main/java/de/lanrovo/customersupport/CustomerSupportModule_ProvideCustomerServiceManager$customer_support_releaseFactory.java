/*
 * Supplies a CustomerServiceManager to Dagger's object graph by delegating to
 * CustomerSupportModule. The constructor and create() only store the module and four providers, so
 * nothing is resolved until get() runs. Each get() pulls a fresh value from every provider
 * (context, DixaApi, feature flags, app version string) and passes them with the module to the
 * static provide method, which calls the module and rejects a null result.
 */
package de.lanrovo.customersupport;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.coreandroid.manager.customerservice.CustomerServiceManager;
import de.lanrovo.customersupport.api.DixaApi;

import javax.inject.Provider;

public final class CustomerSupportModule_ProvideCustomerServiceManager$customer_support_releaseFactory implements Factory<CustomerServiceManager> {
  private final CustomerSupportModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DixaApi> dixaApiProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  /**
   * Resolved on each get() call like the other providers; this class caches nothing between calls.
   */
  private final Provider<String> appVersionProvider;

  public CustomerSupportModule_ProvideCustomerServiceManager$customer_support_releaseFactory(
      CustomerSupportModule module, Provider<Context> contextProvider,
      Provider<DixaApi> dixaApiProvider, Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<String> appVersionProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dixaApiProvider = dixaApiProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public CustomerServiceManager get() {
    return provideCustomerServiceManager$customer_support_release(module, contextProvider.get(), dixaApiProvider.get(), featureFlagProvider.get(), appVersionProvider.get());
  }

  public static CustomerSupportModule_ProvideCustomerServiceManager$customer_support_releaseFactory create(
      CustomerSupportModule module, Provider<Context> contextProvider,
      Provider<DixaApi> dixaApiProvider, Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<String> appVersionProvider) {
    return new CustomerSupportModule_ProvideCustomerServiceManager$customer_support_releaseFactory(module, contextProvider, dixaApiProvider, featureFlagProvider, appVersionProvider);
  }

  public static CustomerServiceManager provideCustomerServiceManager$customer_support_release(
      CustomerSupportModule instance, Context context, DixaApi dixaApi,
      FeatureFlagProvider featureFlagProvider, String appVersion) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomerServiceManager$customer_support_release(context, dixaApi, featureFlagProvider, appVersion));
  }
}
