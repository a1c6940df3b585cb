/*
 * Declares the data shapes that JSON instrument responses are read into, nested in one holder
 * class so names like Company or Dividend stay scoped to it. Overview is the general instrument
 * record, StockDetails, StockDetailKpis, EtfDetails and CryptoDetails carry type-specific detail,
 * and smaller types such as Dividend, DerivativeInfo and PayoutItem are reused between them.
 * Gson's @SerializedName maps JSON keys and enum strings onto Kotlin names where the two differ.
 * The types hold no logic, and nothing in this file validates values beyond the declared types and
 * nullability.
 */
package de.lanrovo.data.models.response

import com.google.gson.annotations.SerializedName
import de.lanrovo.common.feature.models.api.CommonResponse
import de.lanrovo.common.feature.models.api.YearMonthDay
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Currency
import java.util.Date

/**
 * Holder with no members of its own; every response type is nested inside it and referenced from
 * outside as InstrumentsResponse.X.
 */
class InstrumentsResponse {
    /**
     * Its company field resolves to the outer Company with ipoDate, not StockDetails.Company.
     * derivativeProductCategories reuses the same ProductGroupType enum that DerivativeInfo
     * carries. Optional blocks such as derivativeInfo and fundInfo are nullable, while the lists
     * and marketCap are declared non-null.
     */
    data class Overview(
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
        val tags: List<CompanyTags>,
        val lastDividend: Dividend?,
        val marketCap: MarketCap,
        val homeSymbol: String,
        val dividends: List<Dividend>,
        val homeNsin: String,
        val exchangeIds: List<String>,
        val exchanges: List<InstrumentSpecificExchange>,
        val typeId: CommonResponse.InstrumentType,
        val wkn: String,
        val kidRequired: Boolean,
        val kidLink: String?,
        val tradable: Boolean,
        val derivativeInfo: DerivativeInfo?,
        val derivativeProductCategories: List<ProductGroupType>,
        val savable: Boolean,
        val fractionalTradingAllowed: Boolean,
        val fundInfo: FundInfo?,
        val derivativeProductCount: DerivativeProductCount,
        val additionalBuyWarning: String?,
        val warningMessage: String?
    )

    /**
     * Inside this class the name Company resolves to the nested StockDetails.Company, so its
     * company field has the snapshot ratios rather than the outer Company's ipoDate. Dividends
     * here are PayoutItem entries with LocalDate dates, unlike the Long-dated Dividend list in
     * Overview; only events may be absent as a whole list.
     */
    data class StockDetails(
        val company: Company,
        val analystRating: AnalystRating,
        val events: List<Event>?,
        val dividends: List<PayoutItem>,
        val similarStocks: List<SimilarStock>,
        val hasKpis: Boolean
    ) {
        /**
         * Either part may be missing on its own, so callers must handle a target price without
         * recommendation counts and the reverse.
         */
        data class AnalystRating(
            val targetPrice: TargetPrice?,
            val recommendations: Recommendation?,
        )

        /**
         * The three prices are independent values; nothing here checks that low, average and high
         * are in order.
         */
        data class TargetPrice(
            val average: BigDecimal,
            val high: BigDecimal,
            val low: BigDecimal
        )
        /**
         * Five separate counts with no total field, so a total is summed by the caller, e.g.
         * 3+2+4+1+0 gives 10 recommendations.
         */
        data class Recommendation(
            val buy: Int,
            val outperform: Int,
            val hold: Int,
            val underperform: Int,
            val sell: Int
        )

        /**
         * Every field is nullable, so a company block can arrive with any subset of its data, for
         * example a name and beta but no earningsCall.
         */
        data class Company(
            val name: String?,
            val description: String?,
            val yearFounded: Int?,
            val tickerSymbol: String?,
            val peRatioSnapshot: BigDecimal?,
            val pbRatioSnapshot: BigDecimal?,
            val dividendYieldSnapshot: BigDecimal?,
            val earningsCall: EarningsCall?,
            val marketCapSnapshot: BigDecimal?,
            val dailyCloseYearSD: BigDecimal?,
            val beta: BigDecimal?
        ) {
            /**
             * timestamp is a LocalDateTime, so it carries no zone or offset.
             */
            data class EarningsCall(
                val title: String,
                val timestamp: LocalDateTime,
                val webcastUrl: String?
            )
        }

        /**
         * Same title and timestamp shape as EarningsCall, with an optional description in place of
         * a webcast link.
         */
        data class Event(
            val title: String,
            val timestamp: LocalDateTime,
            val description: String?
        )

        /**
         * Points to another stock by ISIN; its tags use the same type, id and name shape as
         * CompanyTags, except that name may be null here.
         */
        data class SimilarStock(
            val isin: String,
            val name: String,
            val tags: List<SimilarStockTag>
        )

        data class SimilarStockTag(
            val type: String,
            val id: String,
            val name: String?
        )
    }

    /**
     * Three yearly series kept as separate lists, each entry tagged with its own year; nothing
     * aligns them, so a year found in revenues may be absent from ebits.
     */
    data class StockDetailKpis(
        val ebitdas: List<Ebitda>,
        val ebits: List<Ebit>,
        val revenues: List<Revenue>
    ) {
        /**
         * margin is optional, so an entry can carry an EBITDA value alone.
         */
        data class Ebitda(
            val ebitda: BigDecimal,
            val margin: BigDecimal?,
            val year: Int
        )

        /**
         * yoyGrowth may be null while ebit and year are declared non-null.
         */
        data class Ebit(
            val ebit: BigDecimal,
            val year: Int,
            val yoyGrowth: BigDecimal?,
        )

        /**
         * Same shape as Ebit: the revenue value is required, its growth figure is not.
         */
        data class Revenue(
            val revenue: BigDecimal,
            val year: Int,
            val yoyGrowth: BigDecimal?,
        )
    }

    /**
     * ipoDate is a raw Long; no unit is fixed here, so conversion is left to the reader.
     */
    data class Company(
        val name: String,
        val description: String?,
        val ipoDate: Long?
    )

    data class CompanyTags(
        val name: String,
        val type: String,
        val id: String
    )

    /**
     * The JSON key currencyId is read into a java.util.Currency, which Gson builds from a currency
     * code; date stays a raw Long, unlike the LocalDate in PayoutItem.
     */
    data class Dividend(
        @SerializedName("currencyId")
        val currency: Currency?,
        val value: BigDecimal,
        val date: Long
    )

    /**
     * value is a nullable String, so numeric use needs parsing by the caller, whereas
     * StockDetails.Company.marketCapSnapshot already arrives as a BigDecimal.
     */
    data class MarketCap(
        @SerializedName("currencyId")
        val currency: Currency?,
        val value: String?
    )

    /**
     * firstSeen and lastSeen are java.util.Date, while the first and last trading days stay plain
     * strings, and tradingTimes may be absent.
     */
    data class InstrumentSpecificExchange(
        val slug: String,
        val active: Boolean,
        val nameAtExchange: String,
        val symbolAtExchange: String?,
        val firstSeen: Date,
        val lastSeen: Date,
        val firstTradingDay: String?,
        val lastTradingDay: String?,
        val tradingTimes: TradingTimes?
    )

    /**
     * start and end are raw Long values with no unit or zone fixed here.
     */
    data class TradingTimes(
        val start: Long,
        val end: Long
    )

    /**
     * Nullable in Overview, but once present every field inside it is declared non-null.
     */
    data class DerivativeInfo(
        val categoryType: CategoryType,
        val productCategoryName: String,
        val productGroupType: ProductGroupType,
        val knocked: Boolean,
        val underlying: DerivativeUnderlying,
        val properties: DerivativeProperties,
        val mifid: DerivativeMifid
    )

    enum class CategoryType {
        @SerializedName("leverage")
        LEVERAGE,

        @SerializedName("investment")
        INVESTMENT
    }

    /**
     * Shared by Overview.derivativeProductCategories and DerivativeInfo.productGroupType. Three of
     * its JSON names, knockOutProduct, factorCertificate and vanillaWarrant, reappear as field
     * names in DerivativeProductCount.
     */
    enum class ProductGroupType {
        @SerializedName("bearIndexParticipationCertificate")
        BEAR_INDEX_PARTICIPATION_CERTIFICATE,

        @SerializedName("knockOutProduct")
        KNOCK_OUT_PRODUCT,

        @SerializedName("reverseConvertible")
        REVERSE_CONVERTIBLE,

        @SerializedName("discountCertificate")
        DISCOUNT_CERTIFICATE,

        @SerializedName("bonusCertificate")
        BONUS_CERTIFICATE,

        @SerializedName("strategyBasketCertificate")
        STRATEGY_BASKET_CERTIFICATE,

        @SerializedName("expressCertificate")
        EXPRESS_CERTIFICATE,

        @SerializedName("factorCertificate")
        FACTOR_CERTIFICATE,

        @SerializedName("vanillaWarrant")
        VANILLA_WARRANT,

        @SerializedName("outperformanceSprintPufferPlusCertificate")
        OUTPERFORMANCE_SPRINT_PUFFER_PLUS_CERTIFICATE,

        @SerializedName("protectionProduct")
        PROTECTION_PRODUCT,

        @SerializedName("otherLeverageProduct")
        OTHER_LEVERAGE_PRODUCT
    }

    /**
     * strike, barrier, cap and factor are each nullable, while currency, size and the four enum
     * fields are required; firstTradingDay is required, but lastTradingDay, expiry and maturity
     * may be absent.
     */
    data class DerivativeProperties(
        val strike: BigDecimal?,
        val barrier: BigDecimal?,
        val cap: BigDecimal?,
        val factor: BigDecimal?,
        val currency: String,
        val size: BigDecimal,
        val expiry: YearMonthDay?,
        val maturity: YearMonthDay?,
        val exerciseType: ExerciseType,
        val settlementType: SettlementType,
        val optionType: OptionType,
        val quoteType: QuoteType,
        val firstTradingDay: YearMonthDay,
        val lastTradingDay: YearMonthDay?
    ) {
        enum class ExerciseType {
            @SerializedName("american")
            AMERICAN,

            @SerializedName("european")
            EUROPEAN
        }

        enum class SettlementType {
            @SerializedName("payment")
            PAYMENT,

            @SerializedName("paymentOrStock")
            PAYMENT_OR_STOCK,

            @SerializedName("paymentOrFund")
            PAYMENT_OR_FUND
        }

        enum class OptionType {
            @SerializedName("long")
            LONG,

            @SerializedName("short")
            SHORT,

            @SerializedName("put")
            PUT,

            @SerializedName("call")
            CALL,

            @SerializedName("z")
            Z,

            @SerializedName("d")
            D,

            @SerializedName("b")
            B,

            /**
             * A Kotlin identifier cannot be a bare digit, so the JSON string "0" is mapped onto
             * the name ZERO.
             */
            @SerializedName("0")
            ZERO,
        }

        enum class QuoteType {
            @SerializedName("contract")
            CONTRACT,

            @SerializedName("percent")
            PERCENT
        }
    }

    /**
     * Identifies the underlying by ISIN, the same key that Overview and SimilarStock use.
     */
    data class DerivativeUnderlying(
        val name: String,
        val shortName: String,
        val isin: String,
        val available: Boolean
    )

    /**
     * Cost figures are BigDecimal, with costNotation a free string; no unit or scale is fixed
     * here.
     */
    data class DerivativeMifid(
        val entryCost: BigDecimal,
        val exitCost: BigDecimal,
        val ongoingCostsAccumulated: BigDecimal,
        val costNotation: String
    )

    /**
     * Pairs an instrument ID with a list of warning strings; an empty list carries no warnings.
     */
    data class InstrumentSuitability(
        val instrumentId: String,
        val warnings: List<String>
    )

    /**
     * ter is a String, not a number, so it needs parsing before any arithmetic; ProfitType has two
     * values, fewer than EtfDetails.DistributionPolicy.
     */
    data class FundInfo(
        val ter: String ?,
        val useOfProfits: ProfitType?
    ) {
        enum class ProfitType {
            @SerializedName("accumulating")
            ACCUMULATING,
            @SerializedName("distributing")
            DISTRIBUTING
        }
    }

    /**
     * Each count is nullable, so a missing category reads as null rather than zero.
     */
    data class DerivativeProductCount(
        val knockOutProduct: Int?,
        val factorCertificate: Int?,
        val vanillaWarrant: Int?
    )

    /**
     * Shared by StockDetails.dividends and EtfDetails.distributions; amount is required while
     * paymentDate and yield may be missing.
     */
    data class PayoutItem(
        val paymentDate: LocalDate?,
        val amount: BigDecimal,
        val yield: BigDecimal?
    )

    /**
     * assetClass is read from the JSON key type. totalCompositionCount is a separate field from
     * composition, and nothing here ties it to composition.size, so the two should be compared
     * rather than assumed equal.
     */
    data class EtfDetails(
        val inceptionDate: LocalDate?,
        val domicile: String?,
        val replicationMethod: ReplicationMethod,
        val rebalancingInterval: RebalancingInterval,
        val underlyingIndex: String?,
        val distributionPolicy: DistributionPolicy,
        val distributions: List<PayoutItem>,
        val composition: List<CompositionBreakdownEntryApiModel>,
        val totalCompositionCount: Int,
        @SerializedName("type")
        val assetClass: AssetClass,
        val issuer: String,
        val focus: List<String>,
        val metrics: Metrics,
        val exposure: Exposure?,
    ) {
        /**
         * Same type, id and name shape as SimilarStockTag, with an optional name.
         */
        data class CompositionBreakdownTag(
            val type: String,
            val id: String,
            val name: String?
        )

        /**
         * The JSON key yield is read into yieldAmount; all four metrics may be null.
         */
        data class Metrics(
            val peRatio: BigDecimal?,
            val pbRatio: BigDecimal?,
            @SerializedName("yield")
            val yieldAmount: BigDecimal?,
            val assetsUnderManagement: BigDecimal?
        )

        /**
         * Two more values than FundInfo.ProfitType, and unknown arrives as an ordinary constant
         * rather than null.
         */
        enum class DistributionPolicy {
            @SerializedName("accumulating")
            ACCUMULATING,
            @SerializedName("distributing")
            DISTRIBUTING,
            @SerializedName("noIncome")
            NO_INCOME,
            @SerializedName("unknown")
            UNKNOWN
        }

        /**
         * Besides fixed periods it has the catch-all values NONE, OTHER and UNKNOWN, so an
         * exhaustive when on it must cover those too.
         */
        enum class RebalancingInterval {
            @SerializedName("adHoc")
            AD_HOC,
            @SerializedName("annual")
            ANNUAL,
            @SerializedName("semiAnnual")
            SEMI_ANNUAL,
            @SerializedName("quarterly")
            QUARTERLY,
            @SerializedName("monthly")
            MONTHLY,
            @SerializedName("none")
            NONE,
            @SerializedName("other")
            OTHER,
            @SerializedName("upTo4xPerYear")
            UP_TO_4X_PER_YEAR,
            @SerializedName("unknown")
            UNKNOWN
        }

        /**
         * Mixes general methods such as PHYSICAL and SYNTHETIC with finer ones like SAMPLED and
         * SWAP, plus an UNKNOWN catch-all.
         */
        enum class ReplicationMethod {
            @SerializedName("synthetic")
            SYNTHETIC,
            @SerializedName("physical")
            PHYSICAL,
            @SerializedName("optimised")
            OPTIMISED,
            @SerializedName("replicated")
            REPLICATED,
            @SerializedName("sampled")
            SAMPLED,
            @SerializedName("swap")
            SWAP,
            @SerializedName("unknown")
            UNKNOWN
        }

        /**
         * Read from the JSON key type via EtfDetails.assetClass; REGION and THEME sit beside the
         * asset classes in the same enum.
         */
        enum class AssetClass {
            @SerializedName("commodities")
            COMMODITIES,
            @SerializedName("crypto")
            CRYPTO,
            @SerializedName("currency")
            CURRENCY,
            @SerializedName("derivatives")
            DERIVATIVES,
            @SerializedName("equities")
            EQUITIES,
            @SerializedName("fixedIncome")
            FIXED_INCOME,
            @SerializedName("multiAsset")
            MULTI_ASSET,
            @SerializedName("realEstate")
            REAL_ESTATE,
            @SerializedName("region")
            REGION,
            @SerializedName("theme")
            THEME,
            @SerializedName("unknown")
            UNKNOWN
        }

        /**
         * Both breakdowns are required lists once exposure itself is present, which EtfDetails
         * allows to be null.
         */
        data class Exposure(
            val sectorExposure: List<CommonBreakdownEntry>,
            val countryExposure: List<CommonBreakdownEntry>
        )

        /**
         * weightage is a BigDecimal with no fixed scale here, so this type does not settle whether
         * entries sum to 1 or to 100.
         */
        data class CommonBreakdownEntry(
            val weightage: BigDecimal,
            val type: String,
            val name: String,
            val id: String,
            val icon: String?
        )
    }

    /**
     * websiteUrl and isin are declared non-null while supply figures, rank, dominance, description
     * and dateOfInitiation may all be missing; the two supplies are independent, so maxSupply can
     * be null while circulatingSupply is set.
     */
    data class CryptoDetails(
        val isin: String,
        val circulatingSupply: BigDecimal?,
        val maxSupply: BigDecimal?,
        val rank: Int?,
        val dominance: BigDecimal?,
        val description: String?,
        val websiteUrl: String,
        val dateOfInitiation: LocalDate?
    )
}
