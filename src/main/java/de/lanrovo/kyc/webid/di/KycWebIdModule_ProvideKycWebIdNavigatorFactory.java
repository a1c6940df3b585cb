/*
 * Static helper that calls KycWebIdModule.provideKycWebIdNavigator and null-checks the result. The
 * class is abstract and declares no get(), so this static method is its only entry point.
 */
package de.lanrovo.kyc.webid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.navigation.KycWebIdNavigator;

public abstract class KycWebIdModule_ProvideKycWebIdNavigatorFactory implements Factory<KycWebIdNavigator> {
  public static KycWebIdNavigator provideKycWebIdNavigator(KycWebIdModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideKycWebIdNavigator());
  }
}
