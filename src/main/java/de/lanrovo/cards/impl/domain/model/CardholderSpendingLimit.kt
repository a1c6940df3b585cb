/*
 * Holds a cardholder's four spending limits (ATM and spend, each daily and monthly) and flattens
 * them into one Parcel. The outer writeToParcel hands the parcel to each Limit in a fixed slot
 * order, and the outer createFromParcel calls Limit.CREATOR four times in that same order. Each
 * Limit writes its type and window as enum names and its three amounts as serialized BigDecimals.
 * Nothing checks that a slot's Limit carries the matching type and window, because position alone
 * decides which field a decoded limit lands in.
 */
package de.lanrovo.cards.impl.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class CardholderSpendingLimit(
    val atmDaily: Limit,
    val atmMonthly: Limit,
    val spendDaily: Limit,
    val spendMonthly: Limit
) : Parcelable {

    enum class LimitType {
        ATM, SPEND
    }

    enum class LimitWindow {
        DAY, MONTH
    }

    /**
     * The amounts are BigDecimal so they keep exact decimal values. limitAmount is the configured
     * cap, currentSpend is what has been used in the window, and maxAllowedLimit is the highest
     * cap allowed.
     */
    data class Limit(
        val limitType: LimitType,
        val limitWindow: LimitWindow,
        val limitAmount: BigDecimal,
        val currentSpend: BigDecimal,
        val maxAllowedLimit: BigDecimal
    ) : Parcelable {

        companion object CREATOR : Parcelable.Creator<Limit> {
            override fun createFromParcel(parcel: Parcel): Limit {
                // Fields are read in writeToParcel's order. The enums come back by name, and the
                // amounts come back through Java serialization and are cast back to BigDecimal.
                return Limit(
                    LimitType.valueOf(parcel.readString()!!),
                    LimitWindow.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readSerializable() as BigDecimal
                )
            }

            override fun newArray(size: Int): Array<Limit?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(limitType.name)
            parcel.writeString(limitWindow.name)
            parcel.writeSerializable(limitAmount)
            parcel.writeSerializable(currentSpend)
            parcel.writeSerializable(maxAllowedLimit)
        }
    }

    companion object CREATOR : Parcelable.Creator<CardholderSpendingLimit> {
        override fun createFromParcel(parcel: Parcel): CardholderSpendingLimit {
            // These four identical reads map to atmDaily, atmMonthly, spendDaily and spendMonthly
            // purely by position. Swapping lines here or in writeToParcel would silently exchange
            // limits without any decoding error.
            return CardholderSpendingLimit(
                Limit.CREATOR.createFromParcel(parcel),
                Limit.CREATOR.createFromParcel(parcel),
                Limit.CREATOR.createFromParcel(parcel),
                Limit.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<CardholderSpendingLimit?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each Limit writes itself inline rather than through writeParcelable, so no class header
        // precedes it. That is why createFromParcel calls Limit.CREATOR directly instead of
        // readParcelable.
        atmDaily.writeToParcel(parcel, flags)
        atmMonthly.writeToParcel(parcel, flags)
        spendDaily.writeToParcel(parcel, flags)
        spendMonthly.writeToParcel(parcel, flags)
    }
}
