/*
 * Inflates the support menu into an options menu and wires its registration help item: a tap runs
 * the caller's callback first, then opens customer support for the given activity.
 */
package de.lanrovo.coreandroid.customersupport

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.fragment.app.FragmentActivity
import de.lanrovo.coreandroid.R
import de.lanrovo.coreandroid.navigation.CustomerSupportNavigator

class CustomerSupportMenuItem(private val customerSupportNavigator: CustomerSupportNavigator) {

    fun onCreateOptionsMenu(
        menu: Menu,
        menuInflater: MenuInflater,
        activity: FragmentActivity,
        clickListener: () -> Unit = { }
    ) {
        menuInflater.inflate(R.menu.menu_support, menu)
        menu.findItem(R.id.menu_registration_help)
            .setOnMenuItemClickListener { item: MenuItem? ->
                clickListener()
                customerSupportNavigator.open(activity)
                // Returning true marks the tap as handled.
                true
            }
    }
}
