/*
 * Models a CFD order: its portfolio, instrument, type, side, quantities, leverage, direction and
 * execution results, made Parcelable so it can be passed between Android components. writeToParcel
 * writes every field in declaration order, and createFromParcel reads them in exactly that order,
 * so adding, removing or reordering a field means changing both. Strings and enum names are
 * written as strings, and Currency and the BigDecimals as Serializable. The nullable direction is
 * preceded by an int flag.
 */
package de.lanrovo.instrument.domain.model

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.instrument.publicapi.OrderTypeResources
import java.math.BigDecimal
import java.util.Currency

data class CfdOrder(
    val id: String,
    val portfolioId: String,
    val positionId: String?,
    val exchangeId: String,
    val instrumentId: String,
    val currency: Currency,
    val type: OrderType,
    val side: String,
    val size: BigDecimal?,
    val cashQuantity: BigDecimal?,
    val limit: BigDecimal?,
    val stop: BigDecimal?,
    val leverage: BigDecimal?,
    val direction: LeveragedPosition.Direction?,
    val stopQuantity: BigDecimal?,
    val takeQuantity: BigDecimal?,
    val executionPrice: BigDecimal?,
    val executionSize: BigDecimal?,
    val executionFee: BigDecimal?,
) : Parcelable {
    /**
     * Each order type keeps a resource id taken from OrderTypeResources.
     */
    enum class OrderType(val resource: Int) {
        Market(OrderTypeResources.orderTypeMarket),
        Limit(OrderTypeResources.orderTypeLimit),
        Stop(OrderTypeResources.orderTypeStop),
        StopLoss(OrderTypeResources.orderTypeStopLoss),
        TakeProfit(OrderTypeResources.orderTypeTakeProfit),
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(portfolioId)
        parcel.writeString(positionId)
        parcel.writeString(exchangeId)
        parcel.writeString(instrumentId)
        parcel.writeSerializable(currency)
        // The type is written by its enum name so that OrderType.valueOf can restore it on read. A
        // name that no constant matches makes valueOf throw IllegalArgumentException.
        parcel.writeString(type.name)
        parcel.writeString(side)
        // The nullable BigDecimals go through writeSerializable, which accepts null. The reader
        // casts each one to BigDecimal?, so a null written here comes back as null.
        parcel.writeSerializable(size)
        parcel.writeSerializable(cashQuantity)
        parcel.writeSerializable(limit)
        parcel.writeSerializable(stop)
        parcel.writeSerializable(leverage)
        // A flag of 1 or 0 marks whether a direction name follows, since null has no enum name to
        // write. The reader checks this flag before calling valueOf.
        if (direction != null) {
            parcel.writeInt(1)
            parcel.writeString(direction.name)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeSerializable(stopQuantity)
        parcel.writeSerializable(takeQuantity)
        parcel.writeSerializable(executionPrice)
        parcel.writeSerializable(executionSize)
        parcel.writeSerializable(executionFee)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CfdOrder> {
            override fun createFromParcel(parcel: Parcel): CfdOrder {
                // The non-null fields are read with !!, so a parcel that lacks one fails with a
                // NullPointerException. positionId is the only string read without !!.
                return CfdOrder(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readSerializable() as Currency,
                    OrderType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readSerializable() as BigDecimal?,
                    if (parcel.readInt() == 0) null else LeveragedPosition.Direction.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readSerializable() as BigDecimal?,
                )
            }

            override fun newArray(size: Int): Array<CfdOrder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
