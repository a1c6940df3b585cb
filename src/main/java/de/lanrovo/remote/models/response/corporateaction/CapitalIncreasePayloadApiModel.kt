/*
 * Capital increase payload nesting instrument details, exercise ratio, monetary amounts and the
 * instruction, with the deadline and category held as strings.
 */
package de.lanrovo.remote.models.response.corporateaction

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * Of the fields, only instrumentDetail and fee are declared nullable.
 */
@Keep
data class CapitalIncreasePayloadApiModel(
    val id: String,
    val instrumentDetail: InstrumentApiModel?,
    val category: String,
    val deadline: String,
    val availableRights: BigDecimal,
    val entitlementShares: BigDecimal,
    val exerciseRatio: ExerciseRatioApiModel,
    val offerPrice: MonetaryAmountApiModel,
    val fee: MonetaryAmountApiModel?,
    val instruction: CapitalIncreaseInstructionApiModel,
)
