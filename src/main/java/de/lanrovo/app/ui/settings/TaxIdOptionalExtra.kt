/*
 * Puts the wrapped tax ID under extra.string.tax_id, or null when the Optional is empty. A value
 * that is not a String makes the cast throw.
 */
package de.lanrovo.app.ui.settings

import android.content.Intent
import com.gojuno.koptional.Optional

private class TaxIdOptionalExtra(private val taxId: Optional<*>) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra(
            "extra.string.tax_id",
            taxId.toNullable() as String?,
        )
    }
}
