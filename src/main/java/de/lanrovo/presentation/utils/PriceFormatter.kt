/*
 * Formats prices with a euro suffix, choosing the number of decimals by size through an adaptive
 * formatter built once per instance.
 */
package de.lanrovo.presentation.utils

import de.lanrovo.coreandroid.numberformatter.AdaptiveNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.Suffix
import java.math.BigDecimal
import javax.inject.Inject

class PriceFormatter @Inject constructor() {
    private val zeroToThreeFormatter = AdaptiveNumberFormatter.Builder(suffix = Suffix.Euro).apply {
        // Values at or above the instrument upper limit drop all decimals; values whose absolute
        // size is below two keep three.
        use(Decimals.Fixed(0), AdaptiveNumberFormatter.Rules.wheneverEqualOrAboveInstrumentUpperLimit)
        use(Decimals.Fixed(3), AdaptiveNumberFormatter.Rules.wheneverAbsoluteNumberIsBelowTwo)
    }.create()

    operator fun invoke(price: BigDecimal): String {
        return zeroToThreeFormatter.format(price)
    }
}
