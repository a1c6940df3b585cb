package de.lanrovo.kyc.fourthline.v2.publicapi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a Fourthline re-authentication runs for: its [type], and whether the customer is verifying
 * an earlier process.
 */
@Parcelize
public data class FourthlineArgs(
    public val type: FourthlineKycType,
    public val verifying: Boolean,
) : Parcelable

/** The same arguments, under the names the account recovery flows use. */
public typealias FourthlineReAuthParams = FourthlineArgs

public typealias ReAuthArgs = FourthlineArgs
