/*
 * Request carrying a tax id; @Keep stops code shrinking from removing it.
 */
package de.lanrovo.tax.data.model.request

import androidx.annotation.Keep

@Keep
data class TaxIdRequest(
    val taxId: String
)
