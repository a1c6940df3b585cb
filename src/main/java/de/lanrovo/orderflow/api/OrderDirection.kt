package de.lanrovo.orderflow.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Direction of a CFD order on the wire.
 */
@Keep
enum class OrderDirection {
    @SerializedName("long")
    Long,

    @SerializedName("short")
    Short
}
