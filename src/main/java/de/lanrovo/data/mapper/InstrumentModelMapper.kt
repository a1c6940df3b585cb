/*
 * Converts instrument data received from the backend into domain models, and converts search input
 * back into the request model. Most public methods take one response object and build one domain
 * object by calling private extension converters. They run over nested lists, enums and optional
 * fields. Derivative details and product group types go to the injected
 * InstrumentDerivativeModelMapper. Entries that lack a required value, such as a payout without a
 * payment date or a tag without a name, are dropped from their lists instead of failing the whole
 * conversion. The class holds no state besides its injected delegate, so its methods can be called
 * in any order.
 */
package de.lanrovo.data.mapper

import de.lanrovo.common.feature.models.InstrumentSuitability
import de.lanrovo.common.feature.models.InstrumentSuitabilityWarning
import de.lanrovo.common.feature.models.OrderExpiryType
import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.common.feature.remote.OrderModeDto
import de.lanrovo.data.models.response.CompositionBreakdownEntryApiModel
import de.lanrovo.data.models.response.InstrumentsResponse
import de.lanrovo.data.models.response.instrument.EtfCompositionResponse
import de.lanrovo.data.models.response.instrument.ExchangeResponse
import de.lanrovo.data.models.response.instrument.SearchResponse
import de.lanrovo.data.models.response.instrument.TagAggregationResponse
import de.lanrovo.data.models.topic.InstrumentsTopic
import de.lanrovo.domain.model.PagedList
import de.lanrovo.domain.model.instrument.Company
import de.lanrovo.domain.model.instrument.CompanyTag
import de.lanrovo.domain.model.instrument.CompositionBreakdownEntry
import de.lanrovo.domain.model.instrument.CryptoDetails
import de.lanrovo.domain.model.instrument.DerivativeInfo
import de.lanrovo.domain.model.instrument.DerivativeOption
import de.lanrovo.domain.model.instrument.EtfDetails
import de.lanrovo.domain.model.instrument.FundInfo
import de.lanrovo.domain.model.instrument.InstrumentExchange
import de.lanrovo.domain.model.instrument.InstrumentOverview
import de.lanrovo.domain.model.instrument.InstrumentSpecificExchange
import de.lanrovo.domain.model.instrument.MarketCap
import de.lanrovo.domain.model.instrument.PayoutItem
import de.lanrovo.domain.model.instrument.StockDetailKpis
import de.lanrovo.domain.model.instrument.StockDetails
import de.lanrovo.domain.model.instrument.TradingTime
import de.lanrovo.domain.model.search.InstrumentSearchResultType
import de.lanrovo.domain.model.search.SearchParameterFilter
import de.lanrovo.domain.model.search.SearchParameters
import de.lanrovo.domain.model.search.SearchResultItem
import de.lanrovo.domain.model.search.SearchResults
import de.lanrovo.domain.model.search.SearchSuggestion
import de.lanrovo.domain.model.search.TagAggregationItem
import de.lanrovo.domain.model.search.TagAggregationResults

import java.math.BigDecimal

import javax.inject.Inject

import timber.log.Timber

/**
 * Stateless mapper obtained through injection; its only dependency, derivativeMapper, handles
 * derivative info and product group types.
 */
class InstrumentModelMapper @Inject constructor(
    private val derivativeMapper: InstrumentDerivativeModelMapper,
) {
    /**
     * Builds the overview field by field. Company, derivative info and fund info are converted
     * only when present and otherwise stay null. Tags, exchanges and product categories are
     * converted element by element, so an empty input list gives an empty output list.
     */
    fun mapToInstrumentOverview(overview: InstrumentsResponse.Overview): InstrumentOverview {
        return InstrumentOverview(
            name = overview.name,
            legacyTypeChar = overview.legacyTypeChar,
            isin = overview.isin,
            priceFactor = overview.priceFactor,
            custodyType = overview.custodyType,
            intlSymbol = overview.intlSymbol,
            shareType = overview.shareType,
            shortName = overview.shortName,
            cfi = overview.cfi,
            company = overview.company?.mapToCompany(),
            tags = overview.tags.map { it.mapToCompanyTag() },
            marketCap = overview.marketCap.mapToMarketCap(),
            homeSymbol = overview.homeSymbol,
            homeNsin = overview.homeNsin,
            exchangeIds = overview.exchangeIds,
            typeId = overview.typeId.mapInstrumentType(),
            wkn = overview.wkn,
            kidRequired = overview.kidRequired,
            kidLink = overview.kidLink,
            tradable = overview.tradable,
            derivativeInfo = overview.derivativeInfo?.let(derivativeMapper::map),
            exchanges = overview.exchanges.mapToExchange(),
            derivativeProductCategories = overview.derivativeProductCategories.mapProductGroupTypes(),
            savable = overview.savable,
            fractionalTradingAllowed = overview.fractionalTradingAllowed,
            fundInfo = overview.fundInfo?.mapToFundInfo(),
            additionalBuyWarning = overview.additionalBuyWarning,
            warningMessage = overview.warningMessage,
            derivativeOptions = overview.derivativeProductCount.mapToDerivativeProductOption(),
        )
    }

    /**
     * Converts each response product group type through derivativeMapper, keeping list order and
     * duplicates.
     */
    private fun List<InstrumentsResponse.ProductGroupType>.mapProductGroupTypes(): List<DerivativeInfo.ProductGroupType> {
        return map(derivativeMapper::toProductGroupType)
    }

    /**
     * Builds an exchange entry inside a with block, so the bare names read from
     * instrumentExchange. Order modes and expiries are converted by the private list helpers
     * further down.
     */
    fun toInstrumentExchange(instrumentExchange: ExchangeResponse.InstrumentExchange): InstrumentExchange {
        return with(instrumentExchange) {
            InstrumentExchange(
                exchangeId = exchangeId,
                exchange = exchange.mapToExchange(),
                currencyHolder = currencyHolder.mapToCurrencyHolder(),
                priceSteps = priceSteps,
                orderModes = orderModes.mapToOrderModes(),
                orderExpiries = orderExpiries.mapToOrderExpiries(),
                open = open,
            )
        }
    }

    /**
     * Converts one search suggestion. Each of its tags goes through mapToInstrumentTag with no
     * error guard, so a tag that throws here fails the whole suggestion, unlike in
     * mapToSearchResultItem.
     */
    fun toSearchSuggestion(suggestion: SearchResponse.SearchSuggestion): SearchSuggestion {
        return SearchSuggestion(
            name = suggestion.name,
            instrumentType = suggestion.instrumentType.mapInstrumentType(),
            nameAttributes = suggestion.nameAttributes.mapToAttributesStyleList(),
            tags = suggestion.tags.map { it.mapToInstrumentTag() },
        )
    }

    /**
     * Runs in the opposite direction to the other methods here, from domain search input to the
     * request topic model. Paging and sorting values pass through unchanged.
     */
    fun toSearchDataToSearchParameters(searchData: SearchParameters): InstrumentsTopic.SearchParameters {
        return InstrumentsTopic.SearchParameters(
            q = searchData.q,
            filter = searchData.filter.map { it.mapToSearchParameterFilter() },
            sorting = searchData.sorting,
            page = searchData.page,
            pageSize = searchData.pageSize,
        )
    }

    /**
     * The result count is copied from the response rather than taken from the list size, so it can
     * exceed the number of items on the current page.
     */
    fun toSearchResults(searchResults: SearchResponse.SearchResults): SearchResults {
        return SearchResults(
            results = searchResults.results.map { it.mapToSearchResultItem() },
            resultCount = searchResults.resultCount,
        )
    }

    /**
     * Public entry point for the private filter conversion, which is also used on each filter in
     * toSearchDataToSearchParameters.
     */
    fun toSearchParameterFilter(searchParameterFilter: SearchParameterFilter): InstrumentsTopic.SearchParameterFilter {
        return searchParameterFilter.mapToSearchParameterFilter()
    }

    /**
     * Maps each aggregation item to its id and count. As in toSearchResults, resultCount is copied
     * as received.
     */
    fun toTagAggregationResults(tagAggregationResults: TagAggregationResponse.TagAggregationResults): TagAggregationResults {
        return TagAggregationResults(
            results = tagAggregationResults.results.map { it.mapToTagAggregationItem() },
            resultCount = tagAggregationResults.resultCount,
        )
    }

    /**
     * Each warning string is resolved by toInstrumentSuitabilityWarning, and input order and
     * duplicates are kept. For example, two strings that both match UserExperience give two
     * UserExperience entries.
     */
    fun toInstrumentSuitability(instrumentSuitability: InstrumentsResponse.InstrumentSuitability): InstrumentSuitability {
        return with(instrumentSuitability) {
            InstrumentSuitability(
                instrumentId = instrumentId,
                warnings = warnings.map(::toInstrumentSuitabilityWarning),
            )
        }
    }

    /**
     * Compares the raw string against the type value of each known warning using plain
     * case-sensitive equality. Any string that matches neither, including a differently cased one,
     * becomes Unknown instead of throwing.
     */
    fun toInstrumentSuitabilityWarning(warningType: String): InstrumentSuitabilityWarning {
        return when (warningType) {
            // Branches are checked from top to bottom, so if two warnings shared the same type
            // value, TargetMarket would win.
            InstrumentSuitabilityWarning.TargetMarket.type -> InstrumentSuitabilityWarning.TargetMarket
            InstrumentSuitabilityWarning.UserExperience.type -> InstrumentSuitabilityWarning.UserExperience
            else -> InstrumentSuitabilityWarning.Unknown
        }
    }

    /**
     * Public wrapper over mapToPayout. It returns null when the payout has no payment date, so
     * callers must handle that case.
     */
    fun mapPayoutItem(payoutItem: InstrumentsResponse.PayoutItem): PayoutItem? {
        return payoutItem.mapToPayout()
    }

    /**
     * The constructor is called with positional arguments, so reordering Company's parameters
     * could silently swap values of the same type.
     */
    private fun InstrumentsResponse.Company.mapToCompany(): Company {
        return Company(name, description, ipoDate)
    }

    private fun InstrumentsResponse.CompanyTags.mapToCompanyTag(): CompanyTag {
        return CompanyTag(name = name, type = type, id = id)
    }

    /**
     * Copies currency and value as received, with no conversion or rounding.
     */
    private fun InstrumentsResponse.MarketCap.mapToMarketCap(): MarketCap {
        return MarketCap(currency = currency, value = value)
    }

    private fun TagAggregationResponse.TagAggregationItem.mapToTagAggregationItem(): TagAggregationItem {
        return TagAggregationItem(
            id = id,
            count = count,
        )
    }

    /**
     * Converts a search hit. A failing tag conversion is logged and skipped, so one bad tag does
     * not discard the whole result.
     */
    private fun SearchResponse.SearchResultItem.mapToSearchResultItem(): SearchResultItem {
        return SearchResultItem(
            name = name,
            isin = isin,
            tags = tags.mapNotNull {
                // Example: with three tags where the second throws, the item keeps the first and
                // third tag in order, and one error is logged with the ISIN and name.
                try {
                    it.mapToInstrumentTag()
                } catch (exception: Exception) {
                    Timber.e(
                        exception,
                        "Unable to parse instrument tags for ISIN: $isin, NAME: $name",
                    )
                    // Returning null here makes mapNotNull drop the failed tag.
                    null
                }
            },
            type = map(type, derivativeProductCategories),
        )
    }

    private fun SearchParameterFilter.mapToSearchParameterFilter(): InstrumentsTopic.SearchParameterFilter {
        return InstrumentsTopic.SearchParameterFilter(
            key = key,
            value = value,
        )
    }

    /**
     * Converts each exchange listing one to one. Trading times are optional, and when absent
     * tradingTime stays null.
     */
    private fun List<InstrumentsResponse.InstrumentSpecificExchange>.mapToExchange(): List<InstrumentSpecificExchange> {
        return map { exchange ->
            InstrumentSpecificExchange(
                slug = exchange.slug,
                active = exchange.active,
                nameAtExchange = exchange.nameAtExchange,
                symbolAtExchange = exchange.symbolAtExchange,
                firstSeen = exchange.firstSeen,
                lastSeen = exchange.lastSeen,
                firstTradingDay = exchange.firstTradingDay,
                lastTradingDay = exchange.lastTradingDay,
                tradingTime = exchange.tradingTimes?.mapToTradingTime(),
            )
        }
    }

    /**
     * Renames start and end to from and to. The values themselves are not changed.
     */
    private fun InstrumentsResponse.TradingTimes.mapToTradingTime(): TradingTime {
        return TradingTime(
            from = start,
            to = end,
        )
    }

    /**
     * The when has no else branch, so a new OrderModeDto constant stops the build until it is
     * mapped here.
     */
    private fun List<OrderModeDto>.mapToOrderModes(): List<OrderMode> {
        return this.map {
            when (it) {
                OrderModeDto.MARKET -> OrderMode.MarketOrder
                OrderModeDto.LIMIT -> OrderMode.LimitOrder
                // The response STOP_MARKET mode is represented in the domain as StopOrder.
                OrderModeDto.STOP_MARKET -> OrderMode.StopOrder
            }
        }
    }

    /**
     * Chooses the domain result type. For an Instrument the product group types are ignored. For
     * an Underlying they are converted through derivativeMapper and kept in the result.
     */
    private fun map(
        type: SearchResponse.InstrumentSearchResultType,
        productGroupTypes: List<InstrumentsResponse.ProductGroupType>,
    ): InstrumentSearchResultType {
        return when (type) {
            SearchResponse.InstrumentSearchResultType.Instrument -> InstrumentSearchResultType.Instrument
            SearchResponse.InstrumentSearchResultType.Underlying -> {
                // Example: an Underlying with two product group entries becomes Underlying
                // carrying two converted types, in the same order.
                val types = productGroupTypes.map(derivativeMapper::toProductGroupType)
                InstrumentSearchResultType.Underlying(types)
            }
        }
    }

    /**
     * Assembles stock details from several sub-converters. Dividends without a payment date are
     * dropped. A null events list becomes an empty event list, while similarStocks and dividends
     * are mapped as given.
     */
    fun mapStockDetails(stockDetails: InstrumentsResponse.StockDetails): StockDetails {
        return StockDetails(
            company = stockDetails.company.mapToCompany(),
            dividends = stockDetails.dividends.mapNotNull { it.mapToPayout() },
            analystRating = stockDetails.analystRating.mapToAnalystRating(),
            expectedDividend = null,
            event = stockDetails.events.orEmpty().map { it.mapToEvent() },
            similarStocks = stockDetails.similarStocks.map { it.mapToSimilarStock() },
            hasKpis = stockDetails.hasKpis,
        )
    }

    /**
     * Always yields exactly three sections, in the order Revenue, Ebitda, Ebit, whatever the input
     * holds. A section with no yearly rows still appears, with an empty list.
     */
    fun mapStockDetailKpis(stockDetailKpis: InstrumentsResponse.StockDetailKpis): StockDetailKpis {
        return StockDetailKpis(
            sections = listOf(
                StockDetailKpis.Section.Revenue(stockDetailKpis.revenues.map { kpi ->
                    mapToCommonKpiModel(kpi.year, kpi.revenue, kpi.yoyGrowth)
                }),
                StockDetailKpis.Section.Ebitda(stockDetailKpis.ebitdas.map { kpi ->
                    mapToCommonKpiModel(kpi.year, kpi.ebitda, kpi.margin)
                }),
                StockDetailKpis.Section.Ebit(stockDetailKpis.ebits.map { kpi ->
                    mapToCommonKpiModel(kpi.year, kpi.ebit, kpi.yoyGrowth)
                }),
            ),
        )
    }

    /**
     * Shared builder for all three KPI sections. The arguments are positional, in the order year,
     * value, growth.
     */
    private fun mapToCommonKpiModel(
        year: Int,
        value: BigDecimal,
        growth: BigDecimal?,
    ): StockDetailKpis.CommonKpiModel {
        return StockDetailKpis.CommonKpiModel(year, value, growth)
    }

    /**
     * Target price and recommendations are each converted only when present, and otherwise stay
     * null.
     */
    private fun InstrumentsResponse.StockDetails.AnalystRating.mapToAnalystRating(): StockDetails.AnalystRating {
        return StockDetails.AnalystRating(
            targetPrice = targetPrice?.mapToTargetPrice(),
            recommendations = recommendations?.mapToRecommendations(),
        )
    }

    private fun InstrumentsResponse.StockDetails.TargetPrice.mapToTargetPrice(): StockDetails.TargetPrice {
        return StockDetails.TargetPrice(
            average = average,
            high = high,
            low = low,
        )
    }

    /**
     * Copies each analyst vote count one to one, without totals or percentages.
     */
    private fun InstrumentsResponse.StockDetails.Recommendation.mapToRecommendations(): StockDetails.Recommendation {
        return StockDetails.Recommendation(
            buy = buy,
            outperform = outperform,
            hold = hold,
            underperform = underperform,
            sell = sell,
        )
    }

    /**
     * Stock detail company conversion, a different overload from the overview's Company converter,
     * chosen by receiver type. The snapshot ratios and beta are copied unchanged.
     */
    private fun InstrumentsResponse.StockDetails.Company.mapToCompany(): StockDetails.Company {
        return StockDetails.Company(
            name = name,
            description = description,
            yearFounded = yearFounded,
            tickerSymbol = tickerSymbol,
            peRatioSnapshot = peRatioSnapshot,
            pbRatioSnapshot = pbRatioSnapshot,
            dividendYieldSnapshot = dividendYieldSnapshot,
            earningsCall = earningsCall?.mapToCompany(),
            marketCapSnapshot = marketCapSnapshot,
            dailyCloseYearSD = dailyCloseYearSD,
            beta = beta,
        )
    }

    /**
     * Shares the name mapToCompany with the company converters. Kotlin picks the overload from the
     * receiver type.
     */
    private fun InstrumentsResponse.StockDetails.Company.EarningsCall.mapToCompany(): StockDetails.Company.EarningsCall {
        return StockDetails.Company.EarningsCall(
            title = title,
            timestamp = timestamp,
            webcastUrl = webcastUrl,
        )
    }

    /**
     * A payout without a payment date yields null. Dividends and ETF distributions filter these
     * out with mapNotNull.
     */
    private fun InstrumentsResponse.PayoutItem.mapToPayout(): PayoutItem? {
        return if (this.paymentDate == null) {
            null
        } else {
            // The response fields amount and yield become perShare and perYield. The backticks are
            // needed because yield is a reserved word in Kotlin.
            PayoutItem(
                paymentDate = paymentDate,
                perShare = amount,
                perYield = `yield`,
            )
        }
    }

    /**
     * Tags of a similar stock that have no name are dropped by mapToTag, so the tag list may be
     * shorter than the input.
     */
    private fun InstrumentsResponse.StockDetails.SimilarStock.mapToSimilarStock(): StockDetails.SimilarStock {
        return StockDetails.SimilarStock(
            isin = isin,
            name = name,
            tags = tags.mapNotNull { it.mapToTag() },
        )
    }

    /**
     * A null name marks the tag as unusable. Type and id are copied as they are.
     */
    private fun InstrumentsResponse.StockDetails.SimilarStockTag.mapToTag(): CompanyTag? {
        return if (name == null) {
            null
        } else {
            CompanyTag(name = name, type = type, id = id)
        }
    }

    private fun InstrumentsResponse.StockDetails.Event.mapToEvent(): StockDetails.Event {
        return StockDetails.Event(
            title = title,
            timestamp = timestamp,
            description = description,
        )
    }

    /**
     * The profit type is optional and stays null when absent. The ter value is copied unchanged.
     */
    private fun InstrumentsResponse.FundInfo.mapToFundInfo(): FundInfo {
        return FundInfo(
            ter = this.ter,
            useOfProfits = useOfProfits?.mapToProfitType(),
        )
    }

    /**
     * Maps enum values one to one. The when is exhaustive, so a new response constant must be
     * added here.
     */
    private fun InstrumentsResponse.FundInfo.ProfitType.mapToProfitType(): FundInfo.ProfitType {
        return when (this) {
            InstrumentsResponse.FundInfo.ProfitType.ACCUMULATING -> FundInfo.ProfitType.ACCUMULATING
            InstrumentsResponse.FundInfo.ProfitType.DISTRIBUTING -> FundInfo.ProfitType.DISTRIBUTING
        }
    }

    /**
     * Exhaustive when over the two expiry kinds. Input order is kept.
     */
    private fun List<ExchangeResponse.OrderExpiry>.mapToOrderExpiries(): List<OrderExpiryType> {
        return map {
            when (it) {
                ExchangeResponse.OrderExpiry.GoodTillDate -> OrderExpiryType.GoodTillDate
                ExchangeResponse.OrderExpiry.GoodForDay -> OrderExpiryType.GoodForDay
            }
        }
    }

    /**
     * Produces one option per derivative product type that has a count, always in the fixed order
     * knock-out, factor certificate, vanilla warrant.
     */
    private fun InstrumentsResponse.DerivativeProductCount.mapToDerivativeProductOption(): List<DerivativeOption> {
        return listOf(
            DerivativeInfo.ProductGroupType.KNOCK_OUT_PRODUCT,
            DerivativeInfo.ProductGroupType.FACTOR_CERTIFICATE,
            DerivativeInfo.ProductGroupType.VANILLA_WARRANT,
        ).mapNotNull { productType ->
            val count = when (productType) {
                // Example: knockOutProduct 12, factorCertificate null and vanillaWarrant 3 give
                // two options, KNOCK_OUT_PRODUCT with 12 and VANILLA_WARRANT with 3.
                DerivativeInfo.ProductGroupType.KNOCK_OUT_PRODUCT -> knockOutProduct
                DerivativeInfo.ProductGroupType.FACTOR_CERTIFICATE -> factorCertificate
                DerivativeInfo.ProductGroupType.VANILLA_WARRANT -> vanillaWarrant
                else -> null
            } ?: return@mapNotNull null

            // Reached only with a non-null count, so every emitted option carries a number.
            DerivativeOption(productType = productType, count = count)
        }
    }

    /**
     * Converts ETF details. Enums go through the exhaustive converters below, distributions
     * without a payment date are dropped, and a missing exposure or missing sector or country list
     * becomes an empty breakdown.
     */
    fun mapEtfDetails(etfDetails: InstrumentsResponse.EtfDetails): EtfDetails {
        return EtfDetails(
            inceptionDate = etfDetails.inceptionDate,
            domicile = etfDetails.domicile,
            replicationMethod = etfDetails.replicationMethod.mapToReplicationMethod(),
            rebalancingInterval = etfDetails.rebalancingInterval.mapToReplicationMethod(),
            underlyingIndex = etfDetails.underlyingIndex,
            distributionPolicy = etfDetails.distributionPolicy.mapToDistributionPolicy(),
            distributions = etfDetails.distributions.mapNotNull { it.mapToPayout() },
            compositionBreakdown = etfDetails.composition.map { it.mapToCompositionBreakdownEntry() },
            totalCompositionCount = etfDetails.totalCompositionCount,
            assetClass = etfDetails.assetClass.mapToAssetClass(),
            issuer = etfDetails.issuer,
            focus = etfDetails.focus.toList(),
            metrics = etfDetails.metrics.mapToMetrics(),
            sectorBreakdown = etfDetails.exposure?.sectorExposure?.map { it.mapToCommonBreakdownEntry() }
                .orEmpty(),
            countryBreakdown = etfDetails.exposure?.countryExposure?.map { it.mapToCommonBreakdownEntry() }
                .orEmpty(),
        )
    }

    /**
     * Copies crypto fields one to one, with no conversion.
     */
    fun mapCryptoDetails(cryptoDetails: InstrumentsResponse.CryptoDetails): CryptoDetails {
        return CryptoDetails(
            isin = cryptoDetails.isin,
            circulatingSupply = cryptoDetails.circulatingSupply,
            maxSupply = cryptoDetails.maxSupply,
            rank = cryptoDetails.rank,
            dominance = cryptoDetails.dominance,
            description = cryptoDetails.description,
            websiteUrl = cryptoDetails.websiteUrl,
            dateOfInitiation = cryptoDetails.dateOfInitiation,
        )
    }

    /**
     * Builds one page of composition entries. The cursor is converted from the response cursors,
     * and the items use the same entry converter as the composition in mapEtfDetails.
     */
    fun mapCompositionBreakdownList(
        composition: EtfCompositionResponse,
    ): PagedList<CompositionBreakdownEntry> {
        return PagedList(
            cursor = composition.cursors.mapToCursor(),
            items = composition.compositionItems.map {
                it.mapToCompositionBreakdownEntry()
            },
        )
    }

    /**
     * Tags without a name are filtered out. The holding percent is copied as received.
     */
    private fun CompositionBreakdownEntryApiModel.mapToCompositionBreakdownEntry(): CompositionBreakdownEntry {
        return CompositionBreakdownEntry(
            isin = isin,
            name = name,
            holdingPercent = holdingPercent,
            tags = tags.mapNotNull { it.mapToTag() },
            tradable = tradable,
        )
    }

    /**
     * Same rule as the similar-stock tag converter: a null name drops the tag.
     */
    private fun InstrumentsResponse.EtfDetails.CompositionBreakdownTag.mapToTag(): CompanyTag? {
        return if (name == null) {
            null
        } else {
            CompanyTag(name = name, type = type, id = id)
        }
    }

    /**
     * Renames the response fields, for example peRatio to priceEarningRatio and
     * assetsUnderManagement to assets. The values are copied unchanged.
     */
    private fun InstrumentsResponse.EtfDetails.Metrics.mapToMetrics(): EtfDetails.Metrics {
        return EtfDetails.Metrics(
            priceEarningRatio = peRatio,
            priceBookRatio = pbRatio,
            yieldAmount = yieldAmount,
            assets = assetsUnderManagement,
        )
    }

    /**
     * One-to-one exhaustive mapping, including UNKNOWN, so an unrecognized policy must already
     * arrive as UNKNOWN.
     */
    private fun InstrumentsResponse.EtfDetails.DistributionPolicy.mapToDistributionPolicy(): EtfDetails.DistributionPolicy {
        return when (this) {
            InstrumentsResponse.EtfDetails.DistributionPolicy.ACCUMULATING -> EtfDetails.DistributionPolicy.ACCUMULATING
            InstrumentsResponse.EtfDetails.DistributionPolicy.DISTRIBUTING -> EtfDetails.DistributionPolicy.DISTRIBUTING
            InstrumentsResponse.EtfDetails.DistributionPolicy.NO_INCOME -> EtfDetails.DistributionPolicy.NO_INCOME
            InstrumentsResponse.EtfDetails.DistributionPolicy.UNKNOWN -> EtfDetails.DistributionPolicy.UNKNOWN
        }
    }

    /**
     * Exhaustive one-to-one asset class mapping. A new response constant must be added here before
     * the code compiles.
     */
    private fun InstrumentsResponse.EtfDetails.AssetClass.mapToAssetClass(): EtfDetails.AssetClass {
        return when (this) {
            InstrumentsResponse.EtfDetails.AssetClass.COMMODITIES -> EtfDetails.AssetClass.COMMODITIES
            InstrumentsResponse.EtfDetails.AssetClass.CRYPTO -> EtfDetails.AssetClass.CRYPTO
            InstrumentsResponse.EtfDetails.AssetClass.CURRENCY -> EtfDetails.AssetClass.CURRENCY
            InstrumentsResponse.EtfDetails.AssetClass.DERIVATIVES -> EtfDetails.AssetClass.DERIVATIVES
            InstrumentsResponse.EtfDetails.AssetClass.EQUITIES -> EtfDetails.AssetClass.EQUITIES
            InstrumentsResponse.EtfDetails.AssetClass.FIXED_INCOME -> EtfDetails.AssetClass.FIXED_INCOME
            InstrumentsResponse.EtfDetails.AssetClass.MULTI_ASSET -> EtfDetails.AssetClass.MULTI_ASSET
            InstrumentsResponse.EtfDetails.AssetClass.REAL_ESTATE -> EtfDetails.AssetClass.REAL_ESTATE
            InstrumentsResponse.EtfDetails.AssetClass.REGION -> EtfDetails.AssetClass.REGION
            InstrumentsResponse.EtfDetails.AssetClass.THEME -> EtfDetails.AssetClass.THEME
            InstrumentsResponse.EtfDetails.AssetClass.UNKNOWN -> EtfDetails.AssetClass.UNKNOWN
        }
    }

    /**
     * Exhaustive one-to-one mapping of replication methods, with UNKNOWN passed through.
     */
    private fun InstrumentsResponse.EtfDetails.ReplicationMethod.mapToReplicationMethod(): EtfDetails.ReplicationMethod {
        return when (this) {
            InstrumentsResponse.EtfDetails.ReplicationMethod.SYNTHETIC -> EtfDetails.ReplicationMethod.SYNTHETIC
            InstrumentsResponse.EtfDetails.ReplicationMethod.PHYSICAL -> EtfDetails.ReplicationMethod.PHYSICAL
            InstrumentsResponse.EtfDetails.ReplicationMethod.OPTIMISED -> EtfDetails.ReplicationMethod.OPTIMISED
            InstrumentsResponse.EtfDetails.ReplicationMethod.REPLICATED -> EtfDetails.ReplicationMethod.REPLICATED
            InstrumentsResponse.EtfDetails.ReplicationMethod.SAMPLED -> EtfDetails.ReplicationMethod.SAMPLED
            InstrumentsResponse.EtfDetails.ReplicationMethod.SWAP -> EtfDetails.ReplicationMethod.SWAP
            InstrumentsResponse.EtfDetails.ReplicationMethod.UNKNOWN -> EtfDetails.ReplicationMethod.UNKNOWN
        }
    }

    /**
     * Converts rebalancing intervals one to one, despite the name it shares with the replication
     * method converter. The overload is selected by receiver type.
     */
    private fun InstrumentsResponse.EtfDetails.RebalancingInterval.mapToReplicationMethod(): EtfDetails.RebalancingInterval {
        return when (this) {
            InstrumentsResponse.EtfDetails.RebalancingInterval.AD_HOC -> EtfDetails.RebalancingInterval.AD_HOC
            InstrumentsResponse.EtfDetails.RebalancingInterval.ANNUAL -> EtfDetails.RebalancingInterval.ANNUAL
            InstrumentsResponse.EtfDetails.RebalancingInterval.SEMI_ANNUAL -> EtfDetails.RebalancingInterval.SEMI_ANNUAL
            InstrumentsResponse.EtfDetails.RebalancingInterval.QUARTERLY -> EtfDetails.RebalancingInterval.QUARTERLY
            InstrumentsResponse.EtfDetails.RebalancingInterval.MONTHLY -> EtfDetails.RebalancingInterval.MONTHLY
            InstrumentsResponse.EtfDetails.RebalancingInterval.NONE -> EtfDetails.RebalancingInterval.NONE
            InstrumentsResponse.EtfDetails.RebalancingInterval.OTHER -> EtfDetails.RebalancingInterval.OTHER
            InstrumentsResponse.EtfDetails.RebalancingInterval.UP_TO_4X_PER_YEAR -> EtfDetails.RebalancingInterval.UP_TO_4X_PER_YEAR
            InstrumentsResponse.EtfDetails.RebalancingInterval.UNKNOWN -> EtfDetails.RebalancingInterval.UNKNOWN
        }
    }

    /**
     * The response type field becomes searchSection. Name, id, weightage and icon are copied as
     * they are.
     */
    private fun InstrumentsResponse.EtfDetails.CommonBreakdownEntry.mapToCommonBreakdownEntry(): EtfDetails.CommonBreakdownEntry {
        return EtfDetails.CommonBreakdownEntry(
            name = name,
            id = id,
            weightage = weightage,
            searchSection = type,
            icon = icon,
        )
    }
}
