/*
 * Tells a plain instrument hit apart from an underlying, which also carries its derivative product
 * groups.
 */
package de.lanrovo.domain.model.search

import de.lanrovo.domain.model.instrument.DerivativeInfo

sealed class InstrumentSearchResultType {
    object Instrument : InstrumentSearchResultType()
    data class Underlying(val derivativeProductCategories: List<DerivativeInfo.ProductGroupType>) :
        InstrumentSearchResultType()
}
