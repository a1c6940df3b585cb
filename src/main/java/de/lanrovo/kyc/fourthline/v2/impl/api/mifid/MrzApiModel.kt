/*
 * Wraps a single mrz string as one data object.
 */
package de.lanrovo.kyc.fourthline.v2.impl.api.mifid

import androidx.annotation.Keep

@Keep
data class MrzApiModel(
    val mrz: String
)
