package de.lanrovo.customersupport

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import de.lanrovo.coreandroid.navigation.CustomerSupportNavigator
import de.lanrovo.customersupport.contact.ContactFormActivity

/**
 * Implementation of the CustomerSupportNavigator interface.
 * Handles navigation to customer support related screens.
 */
class CustomerSupportNavigatorImpl : CustomerSupportNavigator {

    /**
     * Opens the contact form activity.
     *
     * @param activity The FragmentActivity from which to start the ContactFormActivity.
     * @param categorization The categorization passed on to the contact form.
     */
    override fun openContactForm(
        activity: FragmentActivity,
        requestCode: Int,
        categorization: String
    ) {
        // requestCode and categorization are passed to ContactFormActivity.start unchanged.
        ContactFormActivity.start(activity, requestCode, categorization)
    }

    /**
     * Opens the main customer support activity.
     *
     * @param activity The FragmentActivity from which to start the CustomerSupportActivity.
     */
    override fun open(activity: FragmentActivity) {
        // No extras are set, so CustomerSupportActivity starts without a preselected screen. The
        // null options bundle means no ActivityOptions.
        val intent = Intent(activity, CustomerSupportActivity::class.java)
        activity.startActivity(intent, null)
    }
}
