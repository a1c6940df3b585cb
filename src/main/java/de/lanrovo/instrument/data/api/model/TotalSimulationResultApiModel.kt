/*
 * Pairs a time range with its total return as a BigDecimal.
 */
package de.lanrovo.instrument.data.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

@Keep
data class TotalSimulationResultApiModel(val timeRange: TimeRangeApiModel, val totalReturn: BigDecimal) {

    /**
     * Gson matches these constants by their SerializedName strings rather than their names, so
     * JSON "3y" maps to YEARS_3 and "YEARS_3" matches no constant.
     */
    @Keep
    enum class TimeRangeApiModel {
        @SerializedName("1y")
        YEARS_1,
        @SerializedName("3y")
        YEARS_3,
        @SerializedName("5y")
        YEARS_5,
        @SerializedName("10y")
        YEARS_10
    }
}
