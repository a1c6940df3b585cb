package de.lanrovo.payment.di;

import de.lanrovo.coreandroid.navigation.PaymentNavigator;
import de.lanrovo.payment.PaymentNavigatorImpl;

/**
 * Provides the Payment Navigator
 */
public final class PaymentModule {

    /**
     * Returns a new navigator on every call; nothing here caches it.
     */
    public final PaymentNavigator providePaymentNavigator() {
        return new PaymentNavigatorImpl();
    }
}
