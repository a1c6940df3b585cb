package de.lanrovo.kyc.fourthline.di;

import de.lanrovo.coreandroid.navigation.KycFourthlineNavigator;
import de.lanrovo.kyc.fourthline.KycFourthlineNavigatorImpl;

public final class KycFourthlineModule {
  /**
   * Returns a new KycFourthlineNavigatorImpl on every call; nothing here keeps a single instance.
   */
  public final KycFourthlineNavigator provideKycFourthlineNavigator() {
    return new KycFourthlineNavigatorImpl();
  }
}
