/*
 * Gson reads the JSON values numerical and alphanumerical into these two keyboard layout
 * constants.
 */
package de.lanrovo.remote.models.response.settings

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
enum class KeyboardLayoutTypeApi {

    @SerializedName("numerical")
    NUMERICAL,

    @SerializedName("alphanumerical")
    ALPHANUMERICAL
}
