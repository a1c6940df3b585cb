package de.lanrovo.kyc.webid.di;

import de.lanrovo.coreandroid.navigation.KycWebIdNavigator;
import de.lanrovo.kyc.webid.KycWebIdNavigatorImpl;

public final class KycWebIdModule {
    /**
     * Creates a new KycWebIdNavigatorImpl on every call. This method keeps no instance.
     */
    public final KycWebIdNavigator provideKycWebIdNavigator() {
        return new KycWebIdNavigatorImpl();
    }
}
