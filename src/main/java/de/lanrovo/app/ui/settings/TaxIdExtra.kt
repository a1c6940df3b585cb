/*
 * An intent callback that adds the given tax ID as the string extra extra.string.tax_id.
 */
package de.lanrovo.app.ui.settings

import android.content.Intent

private class TaxIdExtra(private val taxId: String): (Intent)->Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra(
            "extra.string.tax_id",
            taxId
        )
    }
}
