/*
 * Groups the enums and data class that describe when a savings plan runs: how often, and from
 * which weekday or day of month. Gson maps each constant to the JSON name in its annotation, and
 * IntervalType also keeps that same name in serializedName.
 */
package de.lanrovo.common.feature.savingsplan.api

import com.google.gson.annotations.SerializedName

import de.lanrovo.common.feature.models.api.YearMonthDay

class SavingPlan {

    enum class IntervalType(val serializedName: String) {
        @SerializedName("everySecondWeek")
        EVERY_SECOND_WEEK("everySecondWeek"),

        @SerializedName("weekly")
        WEEKLY("weekly"),

        @SerializedName("twoPerMonth")
        TWO_PER_MONTH("twoPerMonth"),

        @SerializedName("monthly")
        MONTHLY("monthly"),

        @SerializedName("quarterly")
        QUARTERLY("quarterly")
    }

    enum class StartDateType {
        @SerializedName("weekday")
        WEEKDAY,

        @SerializedName("dayOfMonth")
        DAY_OF_MONTH
    }

    /**
     * How value is read depends on type; nextExecutionDate may be null.
     */
    data class StartDate(
        val type: StartDateType,
        val value: Int,
        val nextExecutionDate: YearMonthDay?
    )

}
