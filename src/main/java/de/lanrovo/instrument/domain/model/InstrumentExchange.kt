/*
 * Bundles an exchange with its allowed order modes and expiries, an open flag and optional
 * trading-time and maintenance-window data, and flattens them into one Parcel. writeToParcel lays
 * the fields out in sequence and InstrumentExchangeCreator reads them back in the same sequence.
 * Nested objects go through their own writeToParcel and CREATOR, so both sides share one position
 * in the parcel.
 */
package de.lanrovo.instrument.domain.model

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.remote.models.response.order.OrderExpiryType

data class InstrumentExchange(
    val exchangeId: String,
    val exchange: Exchange,
    val orderModes: List<OrderMode>,
    val orderExpiries: List<OrderExpiryType>,
    val open: Boolean,
    val tradingTime: ExchangeTradingTime?,
    val maintenanceWindow: MaintenanceWindow?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(exchangeId)
        // Written inline with no presence marker, so Exchange.CREATOR picks up its three strings
        // at exactly this point when reading.
        exchange.writeToParcel(out, flags)
        // Each list is a count followed by one enum name per entry; for two modes the parcel gets
        // 2 and then two strings, and valueOf throws on read if a name no longer matches a
        // constant.
        out.writeInt(orderModes.size)
        orderModes.forEach { orderMode -> out.writeString(orderMode.name) }
        out.writeInt(orderExpiries.size)
        orderExpiries.forEach { orderExpiryType -> out.writeString(orderExpiryType.name) }
        out.writeInt(if (open) 1 else 0)
        // A 0 or 1 marker precedes each nullable object, so the creator knows whether to call the
        // nested creator or return null.
        if (tradingTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tradingTime.writeToParcel(out, flags)
        }
        if (maintenanceWindow == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            maintenanceWindow.writeToParcel(out, flags)
        }
    }

    class InstrumentExchangeCreator : Parcelable.Creator<InstrumentExchange> {
        override fun createFromParcel(parcel: Parcel): InstrumentExchange {
            return InstrumentExchange(
                exchangeId = parcel.readString() as String,
                exchange = Exchange.CREATOR.createFromParcel(parcel),
                orderModes = parcel.readInt().let { count -> List(count) { OrderMode.valueOf(parcel.readString() as String) } },
                orderExpiries = parcel.readInt().let { count -> List(count) { OrderExpiryType.valueOf(parcel.readString() as String) } },
                open = parcel.readInt() != 0,
                tradingTime = if (parcel.readInt() != 0) {
                    ExchangeTradingTime.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                maintenanceWindow = if (parcel.readInt() != 0) {
                    MaintenanceWindow.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
            )
        }

        override fun newArray(size: Int): Array<InstrumentExchange?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstrumentExchange> = InstrumentExchangeCreator()
    }
}
