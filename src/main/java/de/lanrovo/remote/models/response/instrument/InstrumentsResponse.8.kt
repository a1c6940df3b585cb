package de.lanrovo.remote.models.response.instrument

import androidx.annotation.Keep
import de.lanrovo.remote.models.response.CommonResponse
import java.util.Currency

@Keep
class InstrumentsResponse {

    /**
     * Instrument overview.
     */
    data class Overview(
        val name: String,
        val isin: String,
        val shortName: String?,
        val nextGenName: String?,
        val description: String?,
        val company: Company?,
        val tags: List<CompanyTags>,
        val homeSymbol: String,
        val exchanges: List<InstrumentSpecificExchange>,
        val typeId: CommonResponse.InstrumentType,
        val wkn: String,
        val kidRequired: Boolean,
        val kidLink: String?,
        val tradable: Boolean,
        val derivativeInfo: DerivativeInfo?,
        val bondInfo: BondInfo?,
        val cfdInfo: CfdInfo?,
        val imageId: String?,
        val notionalCurrency: Currency?,
        val derivativeProductCategories: List<ProductGroupType>,
        val savable: Boolean,
        val fractionalTradingAllowed: Boolean,
        val fundInfo: FundInfo?,
        val derivativeProductCount: DerivativeProductCount,
        val additionalBuyWarning: String?,
        val warningMessage: String?,
        val issuerDisplayName: String?,
        val proprietaryTradable: Boolean,
        val active: Boolean
    )

}
