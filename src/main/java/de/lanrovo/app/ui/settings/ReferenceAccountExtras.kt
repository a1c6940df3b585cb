/*
 * An intent callback that adds the reference account and the phone number as string extras. It
 * uses the same phone-number key as PhoneNumberExtra.
 */
package de.lanrovo.app.ui.settings

import android.content.Intent

private class ReferenceAccountExtras(private val referenceAccount: String, private val phoneNumber: String) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra(
            "extra.string.reference_account",
            referenceAccount
        ).putExtra(
            "extra.string.phone_number",
            phoneNumber
        )
    }
}
