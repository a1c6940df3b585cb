/*
 * Models a savings vault position as immutable data, with money as BigDecimal plus Currency, dates
 * as LocalDate, and a list of timeline entries that are each an Initial or a TopUp carrying its
 * own yield, date and invested amount.
 */
package de.lanrovo.savingsvault.data.model

import androidx.annotation.Keep
import java.math.BigDecimal
import java.time.LocalDate
import java.util.Currency

/**
 * Keep stops code shrinking from removing or renaming these classes, so their names and fields
 * stay intact in release builds.
 */
@Keep
data class SavingsVaultPositionApiModel(
    val vaultId: String,
    val packageId: String,
    val imageId: String,
    val name: String,
    val yield: BigDecimal,
    val investedAmount: InvestedAmountApiModel,
    val returnAmount: ReturnAmountApiModel,
    val endDate: LocalDate,
    val isTopUpAllowed: Boolean,
    val isCancelAllowed: Boolean,
    val underlyingIsin: String,
    val timeline: List<TimelineApiModel>,
    val vaultStatus: VaultStatusApiModel?,
) {

    @Keep
    data class InvestedAmountApiModel(
        val amount: BigDecimal,
        val currency: Currency,
    )

    @Keep
    data class ReturnAmountApiModel(
        val amount: BigDecimal,
        val currency: Currency,
    )

    /**
     * Being sealed, a when over timeline entries covers exactly Initial and TopUp without an else
     * branch.
     */
    @Keep
    sealed class TimelineApiModel {
        abstract val yield: BigDecimal
        abstract val date: LocalDate
        abstract val investedAmount: InvestedAmountApiModel

        @Keep
        data class Initial(
            override val yield: BigDecimal,
            override val date: LocalDate,
            override val investedAmount: InvestedAmountApiModel,
        ) : TimelineApiModel()

        @Keep
        data class TopUp(
            override val yield: BigDecimal,
            override val date: LocalDate,
            override val investedAmount: InvestedAmountApiModel,
        ) : TimelineApiModel()
    }

    @Keep
    enum class TimelineType(val value: String) {
        TopUp("topUp"),
        Initial("initial");

        /**
         * String conversion gives "topUp" or "initial" rather than the constant names TopUp or
         * Initial.
         */
        override fun toString(): String {
            return value
        }
    }

    /**
     * The position holds this as nullable, and BUY_ORDER_PENDING is the only defined state.
     */
    @Keep
    enum class VaultStatusApiModel {
        BUY_ORDER_PENDING,
    }
}
