/*
 * Dagger module that binds PaymentNavigator to PaymentNavigatorImpl. The method carries no scope
 * annotation, so each provision creates a new instance.
 */
package de.lanrovo.payment.di;

import dagger.Module;
import dagger.Provides;

import de.lanrovo.coreandroid.navigation.PaymentNavigator;
import de.lanrovo.payment.PaymentNavigatorImpl;

/**
 * Provides the Payment Navigator
 */
@Module
public final class PaymentModule {

    @Provides
    public final PaymentNavigator providePaymentNavigator() {
        return new PaymentNavigatorImpl();
    }
}
