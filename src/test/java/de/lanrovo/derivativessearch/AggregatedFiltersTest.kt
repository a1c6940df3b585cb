/*
 * Checks which LeverageType AggregatedFilters.empty starts with for each product group. Knock-out
 * and other leverage products start with LEVERAGE, factor certificates with FACTOR and vanilla
 * warrants with STRIKE.
 */
package de.lanrovo.derivativessearch

import de.lanrovo.derivativessearch.presentation.filter.aggregated.AggregatedFilters
import de.lanrovo.derivativessearch.presentation.tab.model.filter.leverage.option.LeverageType
import de.lanrovo.instrument.domain.model.DerivativeInfo.ProductGroupType
import org.junit.Assert.assertEquals
import org.junit.Test

class AggregatedFiltersTest {

    @Test
    fun `empty filters start with the key figure of their product group`() {
        assertEquals(LeverageType.LEVERAGE, AggregatedFilters.empty(ProductGroupType.KNOCK_OUT_PRODUCT).leverageType)
        assertEquals(LeverageType.FACTOR, AggregatedFilters.empty(ProductGroupType.FACTOR_CERTIFICATE).leverageType)
        assertEquals(LeverageType.STRIKE, AggregatedFilters.empty(ProductGroupType.VANILLA_WARRANT).leverageType)
        // Other leverage products share the LEVERAGE default with knock-outs.
        assertEquals(LeverageType.LEVERAGE, AggregatedFilters.empty(ProductGroupType.OTHER_LEVERAGE_PRODUCT).leverageType)
    }
}
