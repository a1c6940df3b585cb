/*
 * Provides the KycNavigator declared in KycIntroFragmentModule: each get call asks the module's
 * providesKycNavigator for a navigator and returns that result.
 */
package de.lanrovo.kyc.webid.intro.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.kyc.webid.KycNavigator;

public final class KycIntroFragmentModule_ProvidesKycNavigatorFactory implements Factory<KycNavigator> {
  private final KycIntroFragmentModule module;

  public KycIntroFragmentModule_ProvidesKycNavigatorFactory(KycIntroFragmentModule module) {
    this.module = module;
  }

  @Override
  public KycNavigator get() {
    return providesKycNavigator(module);
  }

  public static KycIntroFragmentModule_ProvidesKycNavigatorFactory create(
      KycIntroFragmentModule module) {
    return new KycIntroFragmentModule_ProvidesKycNavigatorFactory(module);
  }

  public static KycNavigator providesKycNavigator(KycIntroFragmentModule instance) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing navigator
    // fails at this call instead of where it is later used.
    return Preconditions.checkNotNullFromProvides(instance.providesKycNavigator());
  }
}
