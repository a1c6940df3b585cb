/*
 * Names the kinds of payment authentication step, each mapped by Gson's SerializedName to its
 * exact wire string.
 */
package de.lanrovo.remote.models.request.payment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class PaymentAuthenticationActionTypeApiModel {
    @SerializedName("threeDS2Fingerprint")
    THREEDS2_FINGERPRINT,

    @SerializedName("threeDS2Challenge")
    THREEDS2_CHALLENGE,

    @SerializedName("redirect")
    REDIRECT
}
