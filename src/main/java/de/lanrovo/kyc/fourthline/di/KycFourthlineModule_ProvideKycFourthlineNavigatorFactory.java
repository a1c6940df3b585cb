/*
 * Exposes the navigator binding only as a static call that invokes the module method and turns a
 * null result into a NullPointerException; the class is abstract, so it is never instantiated.
 */
package de.lanrovo.kyc.fourthline.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.navigation.KycFourthlineNavigator;

public abstract class KycFourthlineModule_ProvideKycFourthlineNavigatorFactory implements Factory<KycFourthlineNavigator> {
  public static KycFourthlineNavigator provideKycFourthlineNavigator(KycFourthlineModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideKycFourthlineNavigator());
  }
}
