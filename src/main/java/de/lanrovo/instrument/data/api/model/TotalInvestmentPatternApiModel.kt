/*
 * Wraps a single recurrence interval, which is yearly, quarterly or monthly.
 */
package de.lanrovo.instrument.data.api.model

import androidx.annotation.Keep

@Keep
data class TotalInvestmentPatternApiModel(val recurrentInterval: RecurrentIntervalApiModel) {

    @Keep
    enum class RecurrentIntervalApiModel {
        YEARLY,
        QUARTERLY,
        MONTHLY
    }
}
