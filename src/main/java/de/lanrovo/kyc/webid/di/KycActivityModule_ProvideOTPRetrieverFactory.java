/*
 * Dagger factory for the OTPRetriever that KycActivityModule.provideOTPRetriever creates; it needs
 * no other dependency, so get() just delegates with the stored module.
 */
package de.lanrovo.kyc.webid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.sms.OTPRetriever;

public final class KycActivityModule_ProvideOTPRetrieverFactory implements Factory<OTPRetriever> {
  private final KycActivityModule module;

  public KycActivityModule_ProvideOTPRetrieverFactory(KycActivityModule module) {
    this.module = module;
  }

  @Override
  public OTPRetriever get() {
    return provideOTPRetriever(module);
  }

  public static KycActivityModule_ProvideOTPRetrieverFactory create(KycActivityModule module) {
    return new KycActivityModule_ProvideOTPRetrieverFactory(module);
  }

  public static OTPRetriever provideOTPRetriever(KycActivityModule instance) {
    // A null from the module method makes checkNotNullFromProvides throw instead of returning
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideOTPRetriever());
  }
}
