/*
 * Implements PaymentNavigator by launching PaymentListActivity from the given FragmentActivity,
 * which works because start only needs an Activity.
 */
package de.lanrovo.payment

import androidx.fragment.app.FragmentActivity
import de.lanrovo.coreandroid.navigation.PaymentNavigator
import de.lanrovo.payment.presentation.list.PaymentListActivity

class PaymentNavigatorImpl: PaymentNavigator {

    override fun start(activity: FragmentActivity) {
        PaymentListActivity.start(activity)
    }
}
