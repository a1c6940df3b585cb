/*
 * Bundles the data for one capital increase: deadline, rights and entitlement counts, exercise
 * ratio, offer price, the holder's instruction and an optional fee. writeToParcel and
 * PayloadCreator.createFromParcel must read and write the same fields in the same order. Nested
 * Parcelable values are written inline through their own writeToParcel and read back through each
 * type's CREATOR. An int marker comes before each of the two nullable values.
 */
package de.lanrovo.corporateactions.domain

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.time.LocalDateTime

data class CapitalIncreasePayload(
    val id: String,
    val instrumentDetail: Instrument?,
    val category: CapitalIncreaseCategory,
    val deadline: LocalDateTime,
    val availableRights: BigDecimal,
    val entitlementShares: BigDecimal,
    val exerciseRatio: ExerciseRatio,
    val offerPrice: MonetaryAmount,
    val instruction: CapitalIncreaseInstruction,
    val fee: MonetaryAmount?
) : Parcelable {

    override fun describeContents(): Int = 0

    override
    fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A 0 or 1 flag comes before the optional instrument so the reader can tell whether
        // instrument fields follow.
        if (instrumentDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            instrumentDetail.writeToParcel(parcel, flags)
        }
        parcel.writeString(category.name)
        parcel.writeSerializable(deadline)
        parcel.writeSerializable(availableRights)
        parcel.writeSerializable(entitlementShares)
        // Nested values go straight into this parcel, so their own field order becomes part of
        // this layout.
        exerciseRatio.writeToParcel(parcel, flags)
        offerPrice.writeToParcel(parcel, flags)
        instruction.writeToParcel(parcel, flags)
        if (fee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fee.writeToParcel(parcel, flags)
        }

    }

    class PayloadCreator : Parcelable.Creator<CapitalIncreasePayload> {
        override fun createFromParcel(parcel: Parcel): CapitalIncreasePayload {
            val id = parcel.readString()!!
            // Mirrors the writer's flag: 0 means null and no instrument data follows; any other
            // value reads an instrument.
            val instrumentDetail = if (0 == parcel.readInt()) {
                null
            } else {
                Instrument.CREATOR.createFromParcel(parcel)
            }
            val category = CapitalIncreaseCategory.valueOf(parcel.readString()!!)
            // These casts expect non-null values, which holds because the writer takes deadline
            // and both counts from non-null properties.
            val deadline = parcel.readSerializable() as LocalDateTime
            val availableRights = parcel.readSerializable() as BigDecimal
            val entitlementShares = parcel.readSerializable() as BigDecimal
            val exerciseRatio = ExerciseRatio.CREATOR.createFromParcel(parcel)
            val offerPrice = MonetaryAmount.CREATOR.createFromParcel(parcel)
            val instruction = CapitalIncreaseInstruction.CREATOR.createFromParcel(parcel)
            val fee = if (0 == parcel.readInt()) {
                null
            } else {
                MonetaryAmount.CREATOR.createFromParcel(parcel)
            }
            return CapitalIncreasePayload(
                id = id,
                instrumentDetail = instrumentDetail,
                category = category,
                deadline = deadline,
                availableRights = availableRights,
                entitlementShares = entitlementShares,
                exerciseRatio = exerciseRatio,
                offerPrice = offerPrice,
                instruction = instruction,
                fee = fee
            )
        }

        override fun newArray(size: Int): Array<CapitalIncreasePayload?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CapitalIncreasePayload> = PayloadCreator()
    }
}
