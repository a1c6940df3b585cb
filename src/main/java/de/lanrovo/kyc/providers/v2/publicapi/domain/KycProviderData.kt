/*
 * Holds each provider's data as a sealed Parcelable hierarchy, so a when over it can be exhaustive
 * and instances can travel in a Bundle; every variant carries a terms link and an in-process flag,
 * while Fourthline and KontoIdent add one nullable field each.
 */
package de.lanrovo.kyc.providers.v2.publicapi.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class KycProviderData : Parcelable {
    abstract val tncLink: String
    abstract val verificationInProcess: Boolean

    @Parcelize
    data class Fourthline(
        override val tncLink: String,
        override val verificationInProcess: Boolean,
        val previousVerification: KycPreviousVerification?,
    ) : KycProviderData()

    @Parcelize
    data class WebId(
        override val tncLink: String,
        override val verificationInProcess: Boolean,
    ) : KycProviderData()

    @Parcelize
    data class KontoIdent(
        override val tncLink: String,
        override val verificationInProcess: Boolean,
        val processUrl: String?,
    ) : KycProviderData()
}
