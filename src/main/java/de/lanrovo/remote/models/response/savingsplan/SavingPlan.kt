/*
 * Groups the serialized types that describe a savings plan's schedule: how often it runs and how
 * its start date is given. Gson maps JSON strings to enum constants through the SerializedName
 * annotations, and StartDate is Parcelable so it can be passed between Android components.
 */
package de.lanrovo.remote.models.response.savingsplan

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import de.lanrovo.remote.models.response.YearMonthDay
import kotlinx.parcelize.Parcelize

class SavingPlan {

    @Keep
    enum class IntervalType(val serializedName: String) {
        /**
         * Each constant repeats its SerializedName string in serializedName, so the two must be
         * changed together.
         */
        @SerializedName("everySecondWeek") EVERY_SECOND_WEEK("everySecondWeek"),
        @SerializedName("weekly") WEEKLY("weekly"),
        @SerializedName("twoPerMonth") TWO_PER_MONTH("twoPerMonth"),
        @SerializedName("monthly") MONTHLY("monthly"),
        @SerializedName("quarterly") QUARTERLY("quarterly"),
    }

    @Keep
    enum class StartDateType {
        @SerializedName("weekday") WEEKDAY,
        @SerializedName("dayOfMonth") DAY_OF_MONTH,
    }

    @Keep
    @Parcelize
    data class StartDate(
        val type: StartDateType,
        val value: Int,
        val nextExecutionDate: YearMonthDay?,
        val availablePaymentMethods: List<String>?,
    ) : Parcelable
}
