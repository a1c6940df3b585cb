/*
 * Carries the KYC providers, the KYC type and an optional QES status across a Parcel. The private
 * constructor reads fields in exactly the order writeToParcel writes them, so both must change
 * together.
 */
package de.lanrovo.kyccommon.publicapi

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.kyc.fourthline.v2.publicapi.FourthlineApi
import de.lanrovo.kyc.providers.v2.publicapi.domain.KycProviderData

data class KycArgs(
    val providers: List<KycProviderData>,
    val type: KycType,
    val qesStatus: FourthlineApi.QesStatus? = null,
) : Parcelable {
    /**
     * With two providers and a status, the stream is 2, provider, provider, type, 1, name; without
     * a status, it ends in 0 instead.
     */
    private constructor(parcel: Parcel) : this(
        mutableListOf<KycProviderData>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(KycArgs::class.java.classLoader)!!)
            }
        },
        parcel.readParcelable(KycArgs::class.java.classLoader)!!,
        if (parcel.readInt() == 0) null else FourthlineApi.QesStatus.valueOf(parcel.readString()!!),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(providers.size)
        providers.forEach { provider ->
            parcel.writeParcelable(provider, flags)
        }
        parcel.writeParcelable(type, flags)
        when (qesStatus) {
            null -> parcel.writeInt(0)
            else -> {
                // The status travels as its enum name, so valueOf on reading throws if that name
                // is no longer a QesStatus constant.
                parcel.writeInt(1)
                parcel.writeString(qesStatus.name)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<KycArgs> {
        override fun createFromParcel(parcel: Parcel): KycArgs = KycArgs(parcel)

        override fun newArray(size: Int): Array<KycArgs?> = arrayOfNulls(size)
    }
}
