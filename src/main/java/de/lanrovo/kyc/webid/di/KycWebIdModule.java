/*
 * Dagger module that binds KycWebIdNavigator to a new KycWebIdNavigatorImpl; the method carries no
 * scope annotation, so each call creates a fresh navigator.
 */
package de.lanrovo.kyc.webid.di;

import dagger.Module;
import dagger.Provides;

import de.lanrovo.coreandroid.navigation.KycWebIdNavigator;
import de.lanrovo.kyc.webid.KycWebIdNavigatorImpl;

@Module
public final class KycWebIdModule {
    @Provides
    public final KycWebIdNavigator provideKycWebIdNavigator() {
        return new KycWebIdNavigatorImpl();
    }
}
