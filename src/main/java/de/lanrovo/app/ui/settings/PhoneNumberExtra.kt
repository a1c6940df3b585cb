/*
 * An intent callback that adds the stored phone number to the intent under the key
 * extra.string.phone_number.
 */
package de.lanrovo.app.ui.settings

import android.content.Intent

private class PhoneNumberExtra(private val phoneNumber: String) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra(
            "extra.string.phone_number",
            phoneNumber
        )
    }
}
