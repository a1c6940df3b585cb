package de.lanrovo.kyc.fourthline.v2.impl.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Whether a document of a country can be used for the identification; Gson reads an unlisted value
 * as null.
 */
@Keep
enum class DocumentAvailabilityApiModel {
    @SerializedName("available")
    AVAILABLE,

    @SerializedName("unavailable")
    UNAVAILABLE,
}
