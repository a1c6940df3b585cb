/*
 * Dagger factory for KycVideoCall, built by KycActivityModule.provideKycVideoCall from a
 * WebIdSdkWrapper, a FeatureFlagProvider and a DateFormatter. The constructor and create() only
 * store the module and the three providers, so nothing is resolved until get(). Each get() then
 * pulls all three dependencies, in argument order, and hands them with the module to the static
 * provideKycVideoCall. That helper delegates to the module and rejects a null result.
 */
package de.lanrovo.kyc.webid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.coreandroid.date.DateFormatter;
import de.lanrovo.kyc.webid.KycVideoCall;

import javax.inject.Provider;

public final class KycActivityModule_ProvideKycVideoCallFactory implements Factory<KycVideoCall> {
  private final KycActivityModule module;

  private final Provider<WebIdSdkWrapper> webIdSdkWrapperProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public KycActivityModule_ProvideKycVideoCallFactory(KycActivityModule module,
      Provider<WebIdSdkWrapper> webIdSdkWrapperProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.module = module;
    this.webIdSdkWrapperProvider = webIdSdkWrapperProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public KycVideoCall get() {
    // The providers are queried again on every call, and no KycVideoCall is cached here.
    return provideKycVideoCall(module, webIdSdkWrapperProvider.get(), featureFlagProvider.get(), dateFormatterProvider.get());
  }

  public static KycActivityModule_ProvideKycVideoCallFactory create(KycActivityModule module,
      Provider<WebIdSdkWrapper> webIdSdkWrapperProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new KycActivityModule_ProvideKycVideoCallFactory(module, webIdSdkWrapperProvider, featureFlagProvider, dateFormatterProvider);
  }

  public static KycVideoCall provideKycVideoCall(KycActivityModule instance,
      WebIdSdkWrapper webIdSdkWrapper, FeatureFlagProvider featureFlagProvider,
      DateFormatter dateFormatter) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never hands out
    // a null KycVideoCall.
    return Preconditions.checkNotNullFromProvides(instance.provideKycVideoCall(webIdSdkWrapper, featureFlagProvider, dateFormatter));
  }
}
