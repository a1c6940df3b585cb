package de.lanrovo.coreandroid;

import androidx.fragment.app.FragmentActivity;

/**
 * Error navigation contract
 */
public interface ErrorNavigator {
    /**
     * Navigation to customer service view
     */
    void showCustomerServiceView(FragmentActivity activity);

    /**
     * Navigation to contact form view for order problems
     */
    void showContactFormForProblemsOrder(FragmentActivity activity);

    /** Navigation to contact form view for blocked payouts */
    void showContactFormForPayoutBlocked(FragmentActivity activity);

    /**
     * Logout the user
     */
    void logout(FragmentActivity activity);
}
