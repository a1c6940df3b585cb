/*
 * InterestPayoutList groups a titled list of InterestPayout entries with an optional Disclaimer
 * and flattens all of it into one Parcel stream. writeToParcel emits the title, the payout count,
 * each payout inline through its own writeToParcel, then a presence int and the disclaimer's
 * fields. The creator reads these back in the same order and hands nested parts to the nested
 * creators. Nothing marks where one payout ends, so reading works only if each nested type reads
 * exactly what it wrote.
 */
package de.lanrovo.interest.v3.domain.model

import android.os.Parcel
import android.os.Parcelable

data class InterestPayoutList(
    val title: String = "",
    val payouts: List<InterestPayout> = emptyList(),
    val disclaimer: Disclaimer?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(title)
        // The count tells the reader how many payouts follow; for example, 3 payouts give an int
        // 3, then three consecutive seven-field blocks.
        writeInt(payouts.size)
        payouts.forEach { it.writeToParcel(out, flags) }
        // Presence flag precedes the optional disclaimer
        if (disclaimer == null) {
            writeInt(0)
        } else {
            writeInt(1)
            disclaimer.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InterestPayoutList> = InterestPayoutListCreator()
    }

    class InterestPayoutListCreator : Parcelable.Creator<InterestPayoutList> {
        override fun createFromParcel(source: Parcel) = source.run {
            val title = readString()!!
            val size = readInt()
            // Capacity is preset to the count read; a count of 0 runs repeat zero times and yields
            // an empty list.
            val payouts = ArrayList<InterestPayout>(size).apply { repeat(size) {
                val payout = InterestPayout.CREATOR.createFromParcel(source)
                add(payout)
            }}
            // This mirrors the presence flag written above: 0 gives null, and any other value
            // reads the three Disclaimer strings that follow.
            val disclaimer = if (readInt() == 0) null else Disclaimer.CREATOR.createFromParcel(source)
            InterestPayoutList(title, payouts, disclaimer)
        }

        override fun newArray(size: Int): Array<InterestPayoutList?> {
            return arrayOfNulls(size)
        }
    }

    data class Disclaimer(
        val template: String = "",
        val url: String = "",
        val urlText: String = ""
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The three strings go out in declaration order, and DisclaimerCreator reads them back in
         * the same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeString(template)
            writeString(url)
            writeString(urlText)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Disclaimer> = DisclaimerCreator()
        }

        class DisclaimerCreator : Parcelable.Creator<Disclaimer> {
            override fun createFromParcel(source: Parcel) = source.run {
                Disclaimer(
                    template = readString()!!,
                    url = readString()!!,
                    urlText = readString()!!
                )
            }

            override fun newArray(size: Int): Array<Disclaimer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
