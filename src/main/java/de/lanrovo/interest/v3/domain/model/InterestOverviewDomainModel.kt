/*
 * Holds an interest overview made of the activated and maximum rates, currency, earnings, average
 * balance, next payout date, links and a list of payout entries, and moves it through an Android
 * Parcel. writeToParcel writes the scalar fields in declaration order, then the payout count, then
 * each entry's fields through the nested type's own writeToParcel. createFromParcel reads in
 * exactly that order and hands each entry to the nested CREATOR. The two methods must stay in step
 * whenever a field changes.
 */
package de.lanrovo.interest.v3.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.time.LocalDate
import java.util.ArrayList
import java.util.Currency

data class InterestOverviewDomainModel(
    val activatedInterestRate: BigDecimal,
    val maxAvailableInterestRate: BigDecimal,
    val currency: Currency,
    val interestEarned: BigDecimal,
    val averageBalance: BigDecimal,
    val nextPayoutDate: LocalDate,
    val accruedThisMonth: BigDecimal,
    val iconUrl: String,
    val disclaimerUrl: String,
    val payouts: List<PayoutEntryDomainModel>
) : Parcelable {
    /**
     * Uses BigDecimal compareTo, so scale is ignored: a max of 2.00 against an activated 2.0 gives
     * false, and only a strictly higher max gives true.
     */
    val isEligibleForInterestHike : Boolean
        get() = maxAvailableInterestRate > activatedInterestRate

    companion object CREATOR : Parcelable.Creator<InterestOverviewDomainModel> {
        override fun createFromParcel(parcel: Parcel): InterestOverviewDomainModel {
            val activatedInterestRate = parcel.readSerializable()!! as BigDecimal
            val maxAvailableInterestRate = parcel.readSerializable()!! as BigDecimal
            val currency = parcel.readSerializable()!! as Currency
            val interestEarned = parcel.readSerializable()!! as BigDecimal
            val averageBalance = parcel.readSerializable()!! as BigDecimal
            val nextPayoutDate = parcel.readSerializable()!! as LocalDate
            val accruedThisMonth = parcel.readSerializable()!! as BigDecimal
            val iconUrl = parcel.readString()!!
            val disclaimerUrl = parcel.readString()!!
            // payouts: count followed by each entry's fields
            val size = parcel.readInt()
            // The count also sets the initial capacity, and a count of zero leaves the list empty
            // because the loop body never runs.
            val payouts = ArrayList<PayoutEntryDomainModel>(size)
            var index = 0
            while (index != size) {
                // Each entry is parsed straight from the current parcel position, so the entries
                // must follow the count with nothing written between them.
                payouts.add(PayoutEntryDomainModel.CREATOR.createFromParcel(parcel))
                index++
            }
            return InterestOverviewDomainModel(
                activatedInterestRate,
                maxAvailableInterestRate,
                currency,
                interestEarned,
                averageBalance,
                nextPayoutDate,
                accruedThisMonth,
                iconUrl,
                disclaimerUrl,
                payouts
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<InterestOverviewDomainModel>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(activatedInterestRate)
        dest.writeSerializable(maxAvailableInterestRate)
        dest.writeSerializable(currency)
        dest.writeSerializable(interestEarned)
        dest.writeSerializable(averageBalance)
        dest.writeSerializable(nextPayoutDate)
        dest.writeSerializable(accruedThisMonth)
        dest.writeString(iconUrl)
        dest.writeString(disclaimerUrl)
        dest.writeInt(payouts.size)
        for (payout in payouts) {
            // Entries are written inline rather than through writeParcelable, so no class name
            // comes before them and the reader calls the nested CREATOR directly.
            payout.writeToParcel(dest, flags)
        }
    }

    /**
     * One row of the payout list, which can be parcelled on its own or inline inside the overview.
     */
    data class PayoutEntryDomainModel(
        val date: LocalDate,
        val time: String,
        val iconUrl: String,
        val accruedAmount: BigDecimal,
        val timelineId: String?,
        val isPending: Boolean
    ): Parcelable {
        companion object CREATOR : Parcelable.Creator<PayoutEntryDomainModel> {
            override fun createFromParcel(parcel: Parcel): PayoutEntryDomainModel {
                return PayoutEntryDomainModel(
                    parcel.readSerializable()!! as LocalDate, //date
                    parcel.readString()!!, //time
                    parcel.readString()!!, //iconUrl
                    parcel.readSerializable()!! as BigDecimal, //accruedAmount
                    parcel.readString(), //timelineId
                    parcel.readInt() != 0 //isPending
                )
            }

            override fun newArray(size: Int): Array<PayoutEntryDomainModel?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(date)
            dest.writeString(time)
            dest.writeString(iconUrl)
            dest.writeSerializable(accruedAmount)
            // timelineId is the only nullable field: writeString accepts null and readString
            // returns it, so its read has no !!.
            dest.writeString(timelineId)
            // The flag goes out as 1 or 0 and is read back as true for any nonzero int.
            dest.writeInt(if (isPending) 1 else 0)
        }
    }
}
