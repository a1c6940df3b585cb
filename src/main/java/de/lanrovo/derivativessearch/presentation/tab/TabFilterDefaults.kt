/*
 * Picks the key figure a derivatives tab's leverage filter starts with, based on the tab's product
 * group.
 */
package de.lanrovo.derivativessearch.presentation.tab

import de.lanrovo.derivativessearch.presentation.tab.model.filter.leverage.option.LeverageType
import de.lanrovo.instrument.domain.model.DerivativeInfo

object TabFilterDefaults {

    /**
     * Factor certificates start on factor and warrants on strike; knock-outs and any other group
     * fall through to leverage.
     */
    fun toInitialLeverageType(productGroupType: DerivativeInfo.ProductGroupType): LeverageType =
        when (productGroupType) {
            DerivativeInfo.ProductGroupType.FACTOR_CERTIFICATE -> LeverageType.FACTOR
            DerivativeInfo.ProductGroupType.VANILLA_WARRANT -> LeverageType.STRIKE
            else -> LeverageType.LEVERAGE
        }
}
