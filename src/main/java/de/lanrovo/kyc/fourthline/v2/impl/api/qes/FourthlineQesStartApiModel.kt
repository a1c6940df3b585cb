/*
 * Holds a single Boolean, isQESEligible, as its only field.
 */
package de.lanrovo.kyc.fourthline.v2.impl.api.qes

import androidx.annotation.Keep

@Keep
data class FourthlineQesStartApiModel(
    val isQESEligible: Boolean,
)
