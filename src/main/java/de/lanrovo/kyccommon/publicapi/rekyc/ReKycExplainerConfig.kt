/*
 * Describes a re-KYC explainer as Parcelable data: a title, a list of explanations and a call to
 * action, all held as Int values. Each Explanation holds two Ints and an optional icon, and three
 * singleton icon objects are defined here. The outer class writes explanations inline through
 * Explanation.writeToParcel and reads them back through Explanation.CREATOR directly, so no class
 * name is stored for them. The icon goes through writeParcelable, so it carries its class name and
 * is found again by it.
 */
package de.lanrovo.kyccommon.publicapi.rekyc

import android.os.Parcel
import android.os.Parcelable

data class ReKycExplainerConfig(
    val title: Int,
    val explanations: List<Explanation>,
    val cta: Int,
) : Parcelable {
    /**
     * Field order must match writeToParcel: title, explanation count, each explanation, then cta.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<Explanation>().apply {
            repeat(parcel.readInt()) {
                // Calls the creator directly because explanations are written without the
                // class-name header that writeParcelable adds; changing only one side to
                // writeParcelable would misalign every later read.
                add(Explanation.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(title)
        parcel.writeInt(explanations.size)
        explanations.forEach { explanation ->
            explanation.writeToParcel(parcel, flags)
        }
        parcel.writeInt(cta)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReKycExplainerConfig> {
        override fun createFromParcel(parcel: Parcel): ReKycExplainerConfig =
            ReKycExplainerConfig(parcel)

        override fun newArray(size: Int): Array<ReKycExplainerConfig?> = arrayOfNulls(size)
    }

    data class Explanation(
        val title: Int,
        val subtitle: Int,
        val icon: ExplanationIcon? = null,
    ) : Parcelable {
        /**
         * The interface is not sealed, so other implementations can exist; each needs its own
         * static CREATOR to be read back through readParcelable.
         */
        interface ExplanationIcon : Parcelable {
            object Lock : ExplanationIcon {
                override fun describeContents(): Int = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // This placeholder int is consumed by the creator below; Nft and Time follow
                    // the same pattern.
                    parcel.writeInt(1)
                }

                @JvmField
                val CREATOR = object : Parcelable.Creator<Lock> {
                    override fun createFromParcel(parcel: Parcel): Lock = parcel.run {
                        readInt()
                        Lock
                    }

                    override fun newArray(size: Int): Array<Lock?> = arrayOfNulls(size)
                }
            }

            object Nft : ExplanationIcon {
                override fun describeContents(): Int = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                @JvmField
                val CREATOR = object : Parcelable.Creator<Nft> {
                    override fun createFromParcel(parcel: Parcel): Nft = parcel.run {
                        readInt()
                        Nft
                    }

                    override fun newArray(size: Int): Array<Nft?> = arrayOfNulls(size)
                }
            }

            object Time : ExplanationIcon {
                override fun describeContents(): Int = 0

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                @JvmField
                val CREATOR = object : Parcelable.Creator<Time> {
                    override fun createFromParcel(parcel: Parcel): Time = parcel.run {
                        readInt()
                        Time
                    }

                    override fun newArray(size: Int): Array<Time?> = arrayOfNulls(size)
                }
            }
        }

        /**
         * writeParcelable stores a null icon as a null marker, and readParcelable then returns
         * null, which matches the nullable default of icon.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readParcelable(Explanation::class.java.classLoader),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(title)
            parcel.writeInt(subtitle)
            parcel.writeParcelable(icon, flags)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Explanation> {
            override fun createFromParcel(parcel: Parcel): Explanation = Explanation(parcel)

            override fun newArray(size: Int): Array<Explanation?> = arrayOfNulls(size)
        }
    }
}
