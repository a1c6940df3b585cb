/*
 * Maps currency codes to display text, as short symbols or longer names, falling back to the code
 * itself for anything unmapped.
 */
package de.lanrovo.presentation.utils

import android.content.res.Resources
import de.lanrovo.presentation.R
import javax.inject.Inject

class CurrencyTextFormatter @Inject constructor(private val resources: Resources) {
    /**
     * PKT is the only short form read from resources; PRZ shows as a percent sign.
     */
    fun formatShort(currency: String): String {
        return when (currency) {
            "EUR" -> "€"
            "USD" -> "$"
            "GBP" -> "£"
            "PKT" -> resources.getString(R.string.currency_short_name_pkt)
            "PRZ" -> "%"
            else -> currency
        }
    }

    fun formatLong(currency: String): String {
        return when (currency) {
            "PKT" -> resources.getString(R.string.currency_name_pkt)
            "PRZ" -> resources.getString(R.string.currency_name_prz)
            else -> currency
        }
    }
}
