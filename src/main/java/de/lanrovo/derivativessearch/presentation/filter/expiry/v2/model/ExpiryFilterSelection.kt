/*
 * Represents the expiry filter's current choice as one of four parcelable states: nothing chosen,
 * a period type, a single end date, or a start-to-end date range.
 */
package de.lanrovo.derivativessearch.presentation.filter.expiry.v2.model

import android.os.Parcelable
import de.lanrovo.instrument.domain.model.DerivativeInfo
import kotlinx.parcelize.Parcelize

sealed class ExpiryFilterSelection : Parcelable {

    @Parcelize
    data object NotSet : ExpiryFilterSelection()

    @Parcelize
    data class Period(val periodType: PeriodType) : ExpiryFilterSelection()

    @Parcelize
    data class SingleDate(val date: DerivativeInfo.EndDate) : ExpiryFilterSelection()

    /**
     * Both bounds default to DerivativeInfo.EndDate.OpenEnd, so a range can be built with only one
     * end given, or with neither.
     */
    @Parcelize
    data class DateRange(
        val startDate: DerivativeInfo.EndDate = DerivativeInfo.EndDate.OpenEnd,
        val endDate: DerivativeInfo.EndDate = DerivativeInfo.EndDate.OpenEnd,
    ) : ExpiryFilterSelection()
}
