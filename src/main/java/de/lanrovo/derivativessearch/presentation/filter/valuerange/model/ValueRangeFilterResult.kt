/*
 * Holds the optional lower and upper bounds of a value range filter as a Parcelable; a null bound
 * means that side is unset.
 */
package de.lanrovo.derivativessearch.presentation.filter.valuerange.model

import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValueRangeFilterResult(
    val minValue: BigDecimal?,
    val maxValue: BigDecimal?,
) : Parcelable {

    companion object {

        /**
         * Returns a result with both bounds null, meaning no range has been chosen.
         */
        fun empty(): ValueRangeFilterResult = ValueRangeFilterResult(
            minValue = null,
            maxValue = null,
        )
    }
}
