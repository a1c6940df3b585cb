/*
 * An intent callback that adds the email as a string extra and its validation state as a boolean
 * extra, on the same intent.
 */
package de.lanrovo.app.ui.settings

import android.content.Intent

private class EmailExtras(private val email: String, private val emailValidate: Boolean) :
    (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra(
            "extra.string.email",
            email
        ).putExtra("extra.boolean.email_validated", emailValidate)
    }
}
