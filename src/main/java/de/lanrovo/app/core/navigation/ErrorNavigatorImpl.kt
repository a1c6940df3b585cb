/*
 * Implements ErrorNavigator by delegating each error reaction. Support screens go to
 * customerSupportNavigator, and logout runs logoutUseCase and then navigator's registration route.
 * The class holds no state of its own.
 */
package de.lanrovo.app.core.navigation

import androidx.fragment.app.FragmentActivity
import de.lanrovo.coreandroid.ErrorNavigator
import de.lanrovo.coreandroid.domain.auth.LogoutUseCase
import de.lanrovo.coreandroid.navigation.CustomerSupportNavigator
import de.lanrovo.coreandroid.navigation.Navigator

class ErrorNavigatorImpl(
    private val logoutUseCase: LogoutUseCase,
    private val navigator: Navigator,
    private val customerSupportNavigator: CustomerSupportNavigator,
) : ErrorNavigator {

    override fun showCustomerServiceView(activity: FragmentActivity) {
        customerSupportNavigator.open(activity)
    }

    override fun logout(activity: FragmentActivity) {
        // Runs the logout use case before navigating, so the registration flow starts only after
        // logoutUseCase has completed.
        logoutUseCase()
        navigator.logoutAndBackToRegistration(activity)
    }

    override fun showContactFormForPayoutBlocked(activity: FragmentActivity) {
        // Both contact-form methods pass 0 and a topic key; they differ only in the key string.
        customerSupportNavigator
            .openContactForm(
                activity,
                0,
                "payment_out"
            )
    }

    override fun showContactFormForProblemsOrder(activity: FragmentActivity) {
        customerSupportNavigator
            .openContactForm(
                activity,
                0,
                "problems_order"
            )
    }
}
