/*
 * Holds one instrument's identifiers, company, exchange, derivative, fund and trading-permission
 * data as an immutable value, with a derived display name.
 */
package de.lanrovo.domain.model.instrument

/**
 * Equality, hashing and copy cover only these constructor properties, so instrumentName plays no
 * part in them.
 */
data class InstrumentOverview(
    val name: String,
    val legacyTypeChar: String,
    val isin: String,
    val priceFactor: Int,
    val custodyType: String?,
    val intlSymbol: String?,
    val shareType: String?,
    val shortName: String?,
    val cfi: String?,
    val company: Company?,
    val tags: List<CompanyTag>,
    val marketCap: MarketCap,
    val homeSymbol: String,
    val homeNsin: String,
    val exchangeIds: List<String>,
    val typeId: InstrumentType,
    val wkn: String,
    val kidRequired: Boolean,
    val kidLink: String?,
    val tradable: Boolean,
    val derivativeInfo: DerivativeInfo?,
    val exchanges: List<InstrumentSpecificExchange>,
    val derivativeProductCategories: List<DerivativeInfo.ProductGroupType>,
    val savable: Boolean,
    val fractionalTradingAllowed: Boolean,
    val fundInfo: FundInfo?,
    val derivativeOptions: List<DerivativeOption>,
    val additionalBuyWarning: String?,
    val warningMessage: String?,
) {
    /**
     * Computed on each read: a non-null shortName wins, and name is used only when shortName is
     * null.
     */
    val instrumentName: String
        get() = shortName ?: name
}
