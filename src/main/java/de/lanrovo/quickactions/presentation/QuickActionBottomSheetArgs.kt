/*
 * Holds the arguments for a quick-action bottom sheet as a Parcelable sealed type, so they can
 * travel in a Bundle. Every variant exposes the instrument id, exchange and order type through the
 * base class.
 */
package de.lanrovo.quickactions.presentation

import android.os.Parcelable
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.instrument.domain.model.InstrumentExchange
import de.lanrovo.instrument.domain.model.LeveragedPosition
import kotlinx.parcelize.Parcelize

sealed class QuickActionBottomSheetArgs : Parcelable {

    abstract val instrumentId: String
    abstract val exchange: InstrumentExchange
    abstract val orderType: OrderType

    @Parcelize
    data class Default(
        override val instrumentId: String,
        override val exchange: InstrumentExchange,
        override val orderType: OrderType,
    ) : QuickActionBottomSheetArgs()

    /**
     * Only this variant carries a leveraged position, so a reader needs a type check to get it.
     */
    @Parcelize
    data class Leveraged(
        override val instrumentId: String,
        override val exchange: InstrumentExchange,
        override val orderType: OrderType,
        val position: LeveragedPosition,
    ) : QuickActionBottomSheetArgs()

}
