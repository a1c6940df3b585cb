/*
 * Models the overview response as two variants chosen by the deserializer, and @Keep preserves the
 * field names that Gson maps reflectively.
 */
package de.lanrovo.benefits.saveback.impl.data.model

import androidx.annotation.Keep
import java.math.BigDecimal

@Keep
sealed class SavebackOverviewApiModel {
    /**
     * Before activation only a potential amount exists, and it may be absent.
     */
    @Keep
    data class PreActivation(
        val totalPotentialAmount: BigDecimal?
    ) : SavebackOverviewApiModel()

    @Keep
    data class PostActivation(
        val configuration: SavebackConfigurationApiModel,
        val totalSavedAmount: BigDecimal,
        val limit: Limit?,
        val lockedDueToSuspectedFraud: Boolean,
        val savingsPlansEvaluation: SavingsPlansEvaluation
    ) : SavebackOverviewApiModel()

    @Keep
    data class SavingsPlansEvaluation(
        val status: String,
        val banner: String?,
        val missingAmount: BigDecimal,
        val minimumAmount: BigDecimal
    )

    /**
     * The limit is optional, and reached reports whether the value has been hit.
     */
    @Keep
    data class Limit(
        val value: BigDecimal,
        val reached: Boolean
    )
}
