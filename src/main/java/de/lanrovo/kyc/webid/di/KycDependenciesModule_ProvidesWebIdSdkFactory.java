/*
 * Dagger factory for the WebIdSdkWrapper, created by KycDependenciesModule.providesWebIdSdk from
 * an Android Context and the WebIdCredentials. get() resolves both providers and hands them with
 * the module to the static providesWebIdSdk.
 */
package de.lanrovo.kyc.webid.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.kyc.webid.WebIdCredentials;

import javax.inject.Provider;

public final class KycDependenciesModule_ProvidesWebIdSdkFactory implements Factory<WebIdSdkWrapper> {
  private final KycDependenciesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<WebIdCredentials> credentialsProvider;

  public KycDependenciesModule_ProvidesWebIdSdkFactory(KycDependenciesModule module,
      Provider<Context> contextProvider, Provider<WebIdCredentials> credentialsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public WebIdSdkWrapper get() {
    // The context and credentials are fetched from their providers on every call, so each wrapper
    // built here gets whatever those providers yield at that moment.
    return providesWebIdSdk(module, contextProvider.get(), credentialsProvider.get());
  }

  public static KycDependenciesModule_ProvidesWebIdSdkFactory create(
      KycDependenciesModule module, Provider<Context> contextProvider,
      Provider<WebIdCredentials> credentialsProvider) {
    return new KycDependenciesModule_ProvidesWebIdSdkFactory(module, contextProvider, credentialsProvider);
  }

  public static WebIdSdkWrapper providesWebIdSdk(KycDependenciesModule instance, Context context,
      WebIdCredentials credentials) {
    // A null wrapper from the module throws here and is never returned.
    return Preconditions.checkNotNullFromProvides(instance.providesWebIdSdk(context, credentials));
  }
}
