/*
 * Wraps a list of TaxResidency values in a single object kept by @Keep.
 */
package de.lanrovo.confirmpersonalinfo.data

import androidx.annotation.Keep

@Keep
internal data class TaxResidencies(
    val values: List<TaxResidency>
)
