/*
 * Dagger module that binds KycFourthlineNavigator to a fresh KycFourthlineNavigatorImpl on every
 * request, since the provider method carries no scope.
 */
package de.lanrovo.kyc.fourthline.di;

import dagger.Module;
import dagger.Provides;

import de.lanrovo.coreandroid.navigation.KycFourthlineNavigator;
import de.lanrovo.kyc.fourthline.KycFourthlineNavigatorImpl;

@Module
public final class KycFourthlineModule {
  @Provides
  public final KycFourthlineNavigator provideKycFourthlineNavigator() {
    return new KycFourthlineNavigatorImpl();
  }
}
