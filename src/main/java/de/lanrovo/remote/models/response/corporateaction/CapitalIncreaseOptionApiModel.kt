/*
 * Enumerates the capital increase choices: participate, do not participate, or sell the rights.
 */
package de.lanrovo.remote.models.response.corporateaction

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class CapitalIncreaseOptionApiModel {
    /**
     * Gson matches each constant to a JSON string identical to its name.
     */
    @SerializedName("PARTICIPATION")
    PARTICIPATION,

    @SerializedName("NO_PARTICIPATION")
    NO_PARTICIPATION,

    @SerializedName("RIGHTS_SELL")
    RIGHTS_SELL,
}
