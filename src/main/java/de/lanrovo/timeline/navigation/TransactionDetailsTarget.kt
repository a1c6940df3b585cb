/*
 * Holds a closed set of target values, each subclass carrying the data it needs and implementing
 * Parcelable by hand so it can be passed in a Bundle or Intent. Each subclass writes its fields in
 * a fixed order in writeToParcel, and its CREATOR reads them back in exactly that order. Any field
 * added, removed or reordered on one side must be matched on the other, or later reads pick up the
 * wrong values. Nested Parcelable fields go through writeParcelable and are read back with the
 * enclosing class's class loader. Two nested sealed classes group the corporate-action and
 * benefits variants.
 */
package de.lanrovo.timeline.navigation

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import de.lanrovo.benefits.saveback.navigation.SavebackPublicTarget
import de.lanrovo.benefits.sparechange.navigation.RoundUpPublicTarget
import de.lanrovo.cards.navigation.CardFlow
import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.corporateactions.domain.CapitalIncreasePayload
import de.lanrovo.instrument.domain.model.InstrumentExchange
import java.math.BigDecimal

/**
 * Being sealed lets a when over targets be exhaustive. The parent has no CREATOR, so each concrete
 * subclass has its own. Reading one back relies on writeParcelable recording the concrete class,
 * which readParcelable uses to find the matching CREATOR.
 */
sealed class TransactionDetailsTarget : Parcelable {
    data class Instrument(
        val instrumentId: String,
    ) : TransactionDetailsTarget() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.instrumentId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Instrument> {
                // readString yields null only if null was written. instrumentId is non-null, so
                // the !! should not fire for a parcel that Instrument itself wrote.
                override fun createFromParcel(parcel: Parcel): Instrument =
                    Instrument(parcel.readString()!!)

                override fun newArray(size: Int): Array<Instrument?> = arrayOfNulls(size)
            }
        }
    }

    data class Card(
        val cardsFlow: CardFlow.NodeFlow,
    ) : TransactionDetailsTarget() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(this.cardsFlow, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Card> {
                override fun createFromParcel(parcel: Parcel): Card {
                    // Card's class loader resolves the CardFlow.NodeFlow class recorded in the
                    // parcel. A null result throws here rather than building a Card with no flow.
                    val cardsFlow: CardFlow.NodeFlow = parcel.readParcelable(Card::class.java.classLoader)!!
                    return Card(cardsFlow = cardsFlow)
                }

                override fun newArray(size: Int): Array<Card?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * A singleton with no state. Parcelling it only has to bring back the same instance.
     */
    object AtmFees : TransactionDetailsTarget() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A single int is written so the object still puts something in the parcel.
            // createFromParcel must consume exactly this one int to keep the read position in
            // step.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<AtmFees> {
            override fun createFromParcel(parcel: Parcel): AtmFees {
                parcel.readInt()
                // Returns the existing instance instead of creating one, so equality and
                // when-branches on AtmFees keep working after a round trip.
                return AtmFees
            }

            override fun newArray(size: Int): Array<AtmFees?> = arrayOfNulls(size)
        }
    }

    data class Chat(
        val contextCategory: String,
        val contextParams: Map<String, String>,
    ) : TransactionDetailsTarget() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.contextCategory)
            // A count prefix tells the reader how many pairs follow. For example, {"a" to "1", "b"
            // to "2"} is written as 2, "a", "1", "b", "2".
            dest.writeInt(this.contextParams.size)
            this.contextParams.forEach { (key, value) ->
                dest.writeString(key)
                dest.writeString(value)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Chat> {
                override fun createFromParcel(parcel: Parcel): Chat {
                    val contextCategory = parcel.readString()!!
                    val size = parcel.readInt()
                    // Reads exactly size key/value pairs, in the order they were written, into a
                    // new map. A size of 0 gives an empty map. Keys and values must be read in the
                    // same alternating order they were written.
                    val contextParams = (0 until size).associate {
                        parcel.readString()!! to parcel.readString()!!
                    }
                    return Chat(contextCategory, contextParams)
                }

                override fun newArray(size: Int): Array<Chat?> = arrayOfNulls(size)
            }
        }
    }

    data class TransactionDetails(val params: TransactionDetailsParams) : TransactionDetailsTarget() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The params object is written with its own Parcelable implementation. The CREATOR
            // below reads it back through the class name that writeParcelable records.
            dest.writeParcelable(params, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TransactionDetails> {
                override fun createFromParcel(parcel: Parcel): TransactionDetails {
                    return TransactionDetails(parcel.readParcelable(TransactionDetails::class.java.classLoader)!!)
                }

                override fun newArray(size: Int): Array<TransactionDetails?> = arrayOfNulls(size)
            }
        }
    }

    data class BrowserModal(
        val url: String,
        val title: String,
        @StringRes val shareButtonTextRes: Int,
    ) : TransactionDetailsTarget() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
            dest.writeString(title)
            // The string resource id is stored as a plain int and restored unchanged.
            dest.writeInt(shareButtonTextRes)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BrowserModal> {
                override fun createFromParcel(parcel: Parcel): BrowserModal {
                    // Argument order matches the write order: url, title, then the resource id.
                    return BrowserModal(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
                }

                override fun newArray(size: Int): Array<BrowserModal?> = arrayOfNulls(size)
            }
        }
    }

    data class EditSavingsPlan(
        val savingsPlanId: String,
        val instrumentId: String,
        val exchange: InstrumentExchange,
    ) : TransactionDetailsTarget() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.savingsPlanId)
            dest.writeString(this.instrumentId)
            // exchange comes last, so the CREATOR reads both strings before the nested Parcelable.
            dest.writeParcelable(this.exchange, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EditSavingsPlan> {
                override fun createFromParcel(parcel: Parcel): EditSavingsPlan {
                    return EditSavingsPlan(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readParcelable(EditSavingsPlan::class.java.classLoader)!!,
                    )
                }

                override fun newArray(size: Int): Array<EditSavingsPlan?> = arrayOfNulls(size)
            }
        }
    }

    data class RecreateLimitStopOrder(
        val isin: String,
        val orderType: OrderType,
        val orderMode: OrderMode,
        val enteredAmount: BigDecimal,
        val exchange: InstrumentExchange
    ) : TransactionDetailsTarget() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(this.isin)
            // Enums are written by constant name rather than ordinal. When read back,
            // OrderType.valueOf throws IllegalArgumentException if no constant has that name.
            dest.writeString(this.orderType.name)
            dest.writeString(this.orderMode.name)
            // BigDecimal is written as a Serializable, which keeps both the unscaled value and the
            // scale. For example, 10.50 comes back with scale 2, not as 10.5.
            dest.writeSerializable(this.enteredAmount)
            dest.writeParcelable(this.exchange, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RecreateLimitStopOrder> {
                // Reads in write order: isin, orderType name, orderMode name, the serialized
                // amount, then the exchange. The cast on the serialized value assumes a BigDecimal
                // was written in that slot.
                override fun createFromParcel(parcel: Parcel): RecreateLimitStopOrder {
                    return RecreateLimitStopOrder(
                        parcel.readString()!!,
                        OrderType.valueOf(parcel.readString()!!),
                        OrderMode.valueOf(parcel.readString()!!),
                        parcel.readSerializable() as BigDecimal,
                        parcel.readParcelable(RecreateLimitStopOrder::class.java.classLoader)!!,
                    )
                }

                override fun newArray(size: Int): Array<RecreateLimitStopOrder?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Groups corporate-action variants under one sealed type so callers can match on them
     * together. Each variant still provides its own CREATOR.
     */
    sealed class CorporateActionInstruction : TransactionDetailsTarget() {
        data class CapitalIncrease(
            val payload: CapitalIncreasePayload,
        ) : CorporateActionInstruction() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(this.payload, flags)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<CapitalIncrease> {
                    override fun createFromParcel(parcel: Parcel): CapitalIncrease {
                        // The payload is resolved with CapitalIncrease's class loader. A null
                        // result throws instead of producing an empty instruction.
                        val payload: CapitalIncreasePayload =
                            parcel.readParcelable(CapitalIncrease::class.java.classLoader)!!
                        return CapitalIncrease(payload)
                    }

                    override fun newArray(size: Int): Array<CapitalIncrease?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Groups the benefit variants. Saveback and RoundUp each wrap a single Parcelable value,
     * written and read in the same way.
     */
    sealed class Benefits : TransactionDetailsTarget() {
        data class Saveback(
            val launchMode: SavebackPublicTarget,
        ) : Benefits() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(this.launchMode, flags)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Saveback> {
                    override fun createFromParcel(parcel: Parcel): Saveback {
                        // The explicit type argument fixes the expected type of the value read
                        // back, so launchMode is typed as SavebackPublicTarget without a cast.
                        val launchMode =
                            parcel.readParcelable<SavebackPublicTarget>(Saveback::class.java.classLoader)!!
                        return Saveback(launchMode)
                    }

                    override fun newArray(size: Int): Array<Saveback?> = arrayOfNulls(size)
                }
            }
        }

        data class RoundUp(
            val launchMode: RoundUpPublicTarget,
        ) : Benefits() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(this.launchMode, flags)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<RoundUp> {
                    override fun createFromParcel(parcel: Parcel): RoundUp {
                        // Mirrors Saveback: the single launchMode value is the only field written,
                        // so it is the only field read.
                        val launchMode =
                            parcel.readParcelable<RoundUpPublicTarget>(RoundUp::class.java.classLoader)!!
                        return RoundUp(launchMode)
                    }

                    override fun newArray(size: Int): Array<RoundUp?> = arrayOfNulls(size)
                }
            }
        }
    }
}
