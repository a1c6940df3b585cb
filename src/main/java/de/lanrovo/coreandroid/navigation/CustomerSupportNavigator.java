/*
 * Navigation contract into customer support, either through the general entry point or through a
 * contact form opened at a tab index with an order string.
 */
package de.lanrovo.coreandroid.navigation;

import androidx.fragment.app.FragmentActivity;

public interface CustomerSupportNavigator {
    void openContactForm(FragmentActivity activity, int tabIndex, String order);

    void open(FragmentActivity activity);
}
