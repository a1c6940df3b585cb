/*
 * Navigation contract with a single entry point that starts the payment flow from a
 * FragmentActivity.
 */
package de.lanrovo.coreandroid.navigation;

import androidx.fragment.app.FragmentActivity;

public interface PaymentNavigator {
    void start(FragmentActivity activity);
}
