package de.lanrovo.kyc.fourthline.v2.publicapi

import android.os.Parcelable
import de.lanrovo.kyc.providers.v2.publicapi.domain.KycProviderData
import kotlinx.parcelize.Parcelize

/**
 * What the Fourthline KYC flow runs for: the [kycType], and the provider's [data] (its terms link,
 * whether a verification is in process, the previous verification) that the intro shows.
 */
@Parcelize
public data class KycFourthlineArgs(
    public val kycType: FourthlineKycType,
    public val data: KycProviderData.Fourthline,
) : Parcelable
