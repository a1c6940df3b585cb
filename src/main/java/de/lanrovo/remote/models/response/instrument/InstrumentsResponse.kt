/*
 * Holds the response model for instrument data as nested Kotlin data classes and enums inside one
 * holder class, with no behaviour beyond what data classes generate. JSON is mapped onto them by
 * reflection: @SerializedName gives the wire name where it differs from the Kotlin name, and enum
 * constants without it must match their exact name. Overview is the hub, pointing to optional
 * DerivativeInfo, BondInfo, CfdInfo and FundInfo blocks and to a list of
 * InstrumentSpecificExchange entries, each with optional FractionalTrading and TradingTimes.
 * EtfDetails and StockDetails stand beside it and share PayoutItem and AggregatedPayoutItem for
 * payout histories. All properties are vals, so instances are immutable once built.
 */
package de.lanrovo.remote.models.response.instrument

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import de.lanrovo.remote.models.response.CommonResponse
import de.lanrovo.remote.models.response.YearMonthDay
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Currency
import java.util.Date

// Nested data types for aggregated payouts and bond information, together with the enums that describe bond terms.
@Keep
class InstrumentsResponse {

    /**
     * Summed payout for the period starting at periodStartDate. Unlike PayoutItem, every field is
     * nullable, amount included, so callers must handle a period with no amount or yield.
     * EtfDetails.aggregatedDistributions and StockDetails.aggregatedDividends both use it.
     */
    @Keep
    data class AggregatedPayoutItem(
        val periodStartDate: LocalDate?,
        val amount: BigDecimal?,
        val yieldValue: BigDecimal?,
        val exDate: LocalDate?
    )

    /**
     * Bond terms. The currency parameter resolves to the nested three-constant Currency enum
     * declared below, not to the imported java.util.Currency used by CfdInfo and Overview, so only
     * EUR, USD and GBP fit here. emissionDate, maturityDate, issuerLei and the two nominal amounts
     * are required, and the rest may be absent.
     */
    @Keep
    data class BondInfo(
        val currency: Currency,
        val interestRateType: InterestRateType,
        val interestRate: BigDecimal?,
        val interestMultiplier: BigDecimal?,
        val interestPeriod: InterestPeriod,
        val interestDateDay: Int?,
        val interestDateMonth: InterestDateMonth?,
        val emissionDate: LocalDate,
        val maturityDate: LocalDate,
        val issuerClassification: IssuerClassification?,
        val issuerLei: String,
        val issuerName: String?,
        val issuerIsin: String?,
        val issuerRating: String?,
        val emissionVolume: BigDecimal?,
        val accruedInterestType: AccruedInterestType?,
        val accruedInterest: BigDecimal?,
        val minNominalAmount: BigDecimal,
        val stepNominalAmount: BigDecimal,
        val nextCouponDate: LocalDate?,
        val maxAccruedInterest: BigDecimal?
    ) {

        @Keep
        enum class AccruedInterestType {
            GERMAN_CONVENTION,
            ICMA_RULE_251
        }

        /**
         * Shadows java.util.Currency inside BondInfo. Write BondInfo.Currency from outside so the
         * two types are not mixed.
         */
        @Keep
        enum class Currency {
            EUR,
            USD,
            GBP
        }

        /**
         * Matched by exact constant name, like the other BondInfo enums. Combined constants such
         * as JAN_APR_JUL_OCT put several months into one value, so each schedule is a single
         * constant rather than a set, and a new schedule needs a new constant here.
         */
        @Keep
        enum class InterestDateMonth {
            MONTHLY,
            JAN,
            FEB,
            MAR,
            APR,
            MAY,
            JUN,
            JUL,
            AUG,
            SEP,
            OCT,
            NOV,
            DEC,
            JAN_JUL,
            JAN_1_JUL,
            FEB_AUG,
            FEB_16_AUG,
            FEB_30_AUG,
            FEB_31_AUG,
            MAR_SEP,
            MAR_30_SEP,
            APR_OCT,
            APR_31_OCT,
            MAY_NOV,
            MAY_1_NOV,
            MAY_30_NOV,
            JUN_DEC,
            JUN_31_DEC,
            JAN_APR_JUL_OCT,
            FEB_MAY_AUG_NOV,
            MAR_JUN_SEP_DEC
        }

        /**
         * Required in BondInfo, while interestDateDay and interestDateMonth are nullable, so a
         * bond always has a period even when those date parts are missing.
         */
        @Keep
        enum class InterestPeriod {
            NO_INTEREST_PAYMENT_DATES,
            INTEREST_PAYMENT_AT_MATURITY,
            MONTHLY,
            QUARTERLY,
            SEMI_ANNUALLY,
            ANNUALLY,
            EVERY_TWO_YEARS
        }

        /**
         * interestRateType is required but interestRate is nullable, so a bond can carry a type
         * with no rate value.
         */
        @Keep
        enum class InterestRateType {
            FIXED_INTEREST_RATE,
            NON_INTEREST_BEARING,
            ZERO_COUPON
        }

        /**
         * Nullable in BondInfo, so a bond may arrive with no classification at all, which is
         * distinct from OTHER.
         */
        @Keep
        enum class IssuerClassification {
            GOVERNMENT,
            CORPORATE,
            OTHER
        }
    }

    /**
     * The wire values are lowercase, "leverage" and "investment". DerivativeInfo requires one of
     * them.
     */
    @Keep
    enum class CategoryType {
        @SerializedName("leverage") LEVERAGE,
        @SerializedName("investment") INVESTMENT
    }

    /**
     * Trading terms held in Overview.cfdInfo. Its currency fields are java.util.Currency because
     * CfdInfo declares no Currency of its own. Only interestRate, interestPremium, repoRate,
     * kidRequired and exchanges are required, and every order limit and cost may be missing.
     */
    @Keep
    data class CfdInfo(
        val lastTradingDay: LocalDate?,
        val maturity: LocalDate?,
        val corporateActionDate: LocalDate?,
        val dividendDate: LocalDate?,
        val instrumentStatus: String?,
        val shortEnabled: Boolean?,
        val maxLeverage: BigDecimal?,
        val minOrderSize: BigDecimal?,
        val maxOrderSize: BigDecimal?,
        val minOrderAmount: BigDecimal?,
        val maxOrderAmount: BigDecimal?,
        val minLimitOrderDistance: BigDecimal?,
        val minStopOrderDistance: BigDecimal?,
        val mifidEntryCost: BigDecimal?,
        val mifidExitCost: BigDecimal?,
        val interestRate: BigDecimal,
        val interestPremium: BigDecimal,
        val repoRate: BigDecimal,
        val currency: Currency?,
        val issuerCode: String?,
        val underlyingCurrency: Currency?,
        val underlyingCategory: UnderlyingCategory?,
        val underlying: Underlying?,
        val kidRequired: Boolean,
        val kidLink: String?,
        val exchanges: List<InstrumentSpecificExchange>
    ) {

        /**
         * Underlying as described by CfdInfo. Unlike DerivativeUnderlying, every field except
         * available is nullable, and instrumentType is a plain String rather than
         * CommonResponse.InstrumentType.
         */
        @Keep
        data class Underlying(
            val name: String?,
            val isin: String?,
            val shortName: String?,
            val available: Boolean,
            val instrumentType: String?,
            val legalInstrumentType: String?,
            val wkn: String?,
            val symbol: String?)

        enum class UnderlyingCategory {
            STOCK_UNDERLYING,
            INDEX_UNDERLYING,
            RAW_MATERIAL_UNDERLYING,
            CURRENCY_UNDERLYING,
            OTHER_UNDERLYING
        }
    }

    /**
     * Company summary used by Overview. StockDetails declares its own Company with a nullable
     * name, and that one shadows this one inside StockDetails.
     */
    @Keep
    data class Company(val name: String, val description: String?)

    /**
     * Groups the derivative-specific parts of an instrument. Every nested block and both enums are
     * required, and only nextGenProductCategoryName may be missing.
     */
    @Keep
    data class DerivativeInfo(val categoryType: CategoryType, val productCategoryName: String, val nextGenProductCategoryName: String?, val productGroupType: ProductGroupType, val knocked: Boolean,
                              val underlying: DerivativeUnderlying,
                              val properties: DerivativeProperties,
                              val mifid: DerivativeMifid)

    /**
     * Same fields as CompositionBreakdownTag and SimilarStockTag, but here all three are required.
     */
    @Keep
    data class CompanyTags(val name: String, val type: String, val id: String)

    /**
     * websiteUrl is the only required field. The supply, rank, dominance and date values may all
     * be absent.
     */
    @Keep
    data class CryptoDetails(val circulatingSupply: BigDecimal?, val rank: Int?, val dominance: BigDecimal?, val description: String?, val websiteUrl: String, val dateOfInitiation: LocalDate?, val totalSupply: BigDecimal?)

    /**
     * All four cost fields are required. Amounts use BigDecimal, so they keep exact decimal
     * values.
     */
    @Keep
    data class DerivativeMifid(
        val entryCost: BigDecimal,
        val exitCost: BigDecimal,
        val ongoingCostsAccumulated: BigDecimal,
        val costNotation: String,
    )

    /**
     * Counts for three of the ProductGroupType categories. Overview requires this object, but any
     * single count may be null, so null should be handled apart from zero.
     */
    @Keep
    data class DerivativeProductCount(
        val knockOutProduct: Int?,
        val factorCertificate: Int?,
        val vanillaWarrant: Int?,
    )

    /**
     * Dates here use YearMonthDay rather than LocalDate, and currency is a plain String rather
     * than a Currency type, so combining these values with the other classes needs explicit
     * conversion. Only currency, size, settlementType, quoteType and firstTradingDay are required.
     */
    @Keep
    data class DerivativeProperties(
        val strike: BigDecimal?,
        val barrier: BigDecimal?,
        val cap: BigDecimal?,
        val factor: BigDecimal?,
        val currency: String,
        val size: BigDecimal,
        val expiry: YearMonthDay?,
        val maturity: YearMonthDay?,
        val exerciseType: ExerciseType?,
        val settlementType: SettlementType,
        val optionType: OptionType?,
        val quoteType: QuoteType,
        val firstTradingDay: YearMonthDay,
        val lastTradingDay: YearMonthDay?,
        val leverage: BigDecimal?,
        val delta: BigDecimal?,
        val managementFee: BigDecimal?,
    ) {

        // The lowercase wire values "american" and "european" map to these constants.
        @Keep
        enum class ExerciseType {
            @SerializedName("american")
            AMERICAN,

            @SerializedName("european")
            EUROPEAN,
        }

        // The wire value "0" maps to ZERO because a Kotlin identifier cannot begin with a digit.
        // The single-letter wire values map to constants with the same letter in upper case.
        @Keep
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

            @SerializedName("0")
            ZERO,
        }

        // quoteType is required in DerivativeProperties, so every payload must carry one of these
        // two values.
        @Keep
        enum class QuoteType {
            @SerializedName("contract")
            CONTRACT,

            @SerializedName("percent")
            PERCENT,
        }

        // Camel-case wire names map to underscored constants, for example "paymentOrStock" to
        // PAYMENT_OR_STOCK.
        @Keep
        enum class SettlementType {
            @SerializedName("payment")
            PAYMENT,

            @SerializedName("paymentOrStock")
            PAYMENT_OR_STOCK,

            @SerializedName("paymentOrFund")
            PAYMENT_OR_FUND,
        }
    }

    /**
     * Stricter than CfdInfo.Underlying, since name, shortName and isin are all required here.
     */
    @Keep
    data class DerivativeUnderlying(
        val name: String,
        val shortName: String,
        val isin: String,
        val available: Boolean,
    )

    /**
     * ETF data. The JSON key "type" fills assetClass. distributions and composition are required
     * lists, while aggregatedDistributions is nullable. totalCompositionCount is a separate field
     * and is not computed from composition.
     */
    @Keep
    data class EtfDetails(
        val inceptionDate: LocalDate?,
        val domicile: String?,
        val replicationMethod: ReplicationMethod?,
        val rebalancingInterval: RebalancingInterval?,
        val underlyingIndex: String?,
        val distributionPolicy: DistributionPolicy?,
        val distributions: List<PayoutItem>,
        val aggregatedDistributions: List<AggregatedPayoutItem>?,
        val composition: List<CompositionBreakdownEntryApiModel>,
        val totalCompositionCount: Int,
        @SerializedName("type")
        val assetClass: AssetClass?,
        val issuer: String,
        val focus: List<String>,
        val metrics: Metrics,
        val exposure: Exposure?,
    ) {
        /**
         * Every constant has a wire name, "unknown" included, so an explicit unknown arrives as
         * UNKNOWN.
         */
        @Keep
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
            UNKNOWN,
        }

        /**
         * "adHoc" and "upTo4xPerYear" show the camel-case to constant mapping. UNKNOWN, NONE and
         * OTHER are three distinct values.
         */
        @Keep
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
            UNKNOWN,
        }

        /**
         * Shares "accumulating" and "distributing" with FundInfo.ProfitType, but also accepts
         * "noIncome" and "unknown".
         */
        @Keep
        enum class DistributionPolicy {
            @SerializedName("accumulating")
            ACCUMULATING,
            @SerializedName("distributing")
            DISTRIBUTING,
            @SerializedName("noIncome")
            NO_INCOME,
            @SerializedName("unknown")
            UNKNOWN,
        }

        /**
         * Puts REGION and THEME beside the asset types in one enum. All wire names are lower camel
         * case, for example "fixedIncome" to FIXED_INCOME.
         */
        @Keep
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
            UNKNOWN,
        }

        /**
         * One weighted slice of a sector or country breakdown in Exposure. weightage is a required
         * BigDecimal, and icon is optional.
         */
        @Keep
        data class CommonBreakdownEntry(
            val weightage: BigDecimal,
            val type: String,
            val name: String,
            val id: String,
            val icon: String?,
        )

        /**
         * Same fields as StockDetails.SimilarStockTag, with only name optional.
         */
        @Keep
        data class CompositionBreakdownTag(
            val type: String,
            val id: String,
            val name: String?,
        )

        /**
         * The JSON key "yield" fills yieldAmount. Every metric may be absent.
         */
        @Keep
        data class Metrics(
                val peRatio: BigDecimal?,
                val pbRatio: BigDecimal?,
                @SerializedName("yield")
                val yieldAmount: BigDecimal?,
                val assetsUnderManagement: BigDecimal?
        )

        /**
         * currencyExposure maps a string key to a weight and may be null as a whole, while the
         * sector and country breakdowns are required lists.
         */
        @Keep
        data class Exposure(
                val currencyExposure: Map<String, BigDecimal>?,
                val sectorExposure: List<CommonBreakdownEntry>,
                val countryExposure: List<CommonBreakdownEntry>
        )
    }

    /**
     * ter is stored as a String, not a number. useOfProfitsDisplayName is text held apart from the
     * useOfProfits enum.
     */
    @Keep
    data class FundInfo(
            val ter: String?,
            val useOfProfits: ProfitType?,
            val useOfProfitsDisplayName: String?,
            val underlyingClass: String?
    ) {
        /**
         * Accepts only "accumulating" and "distributing", fewer values than
         * EtfDetails.DistributionPolicy.
         */
        @Keep
        enum class ProfitType {
            @SerializedName("accumulating")
            ACCUMULATING,
            @SerializedName("distributing")
            DISTRIBUTING
        }
    }

    /**
     * Order limits for one exchange. minOrderSize and stepSize are required, while the maximums
     * and both amount bounds may be missing. Sizes and amounts are kept as separate pairs.
     */
    @Keep
    data class FractionalTrading(
            val maxOrderSize: BigDecimal?,
            val minOrderSize: BigDecimal,
            val minOrderAmount: BigDecimal?,
            val maxOrderAmount: BigDecimal?,
            val stepSize: BigDecimal
    )

	/**
	 * Pairs an instrument id with its warning texts. The warnings list itself is non-null.
	 */
	@Keep
	data class InstrumentSuitability(
		val instrumentId: String,
		val warnings: List<String>
	)

	/**
	 * One exchange listing, used by both Overview.exchanges and CfdInfo.exchanges. firstSeen and
	 * lastSeen are java.util.Date, while the first and last trading days stay raw strings, and the
	 * trading window and fractional limits are optional nested objects.
	 */
	@Keep
	data class InstrumentSpecificExchange(
		val slug: String,
		val active: Boolean,
		val nameAtExchange: String,
		val symbolAtExchange: String?,
		val firstSeen: Date,
		val lastSeen: Date,
		val firstTradingDay: String?,
		val lastTradingDay: String?,
		val tradingTimes: TradingTimes?,
		val fractionalTrading: FractionalTrading?
	)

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

	/**
	 * One payout entry. amount is required, while paymentDate, yield and exDate may be absent. It
	 * serves ETF distributions, stock dividends and StockDetails.Event.dividend.
	 */
	@Keep
	data class PayoutItem(
		val paymentDate: LocalDate?,
		val amount: BigDecimal,
		val yield: BigDecimal?,
		val exDate: LocalDate?
	)

	/**
	 * Wire names are the constant in lower camel case, for example "knockOutProduct" to
	 * KNOCK_OUT_PRODUCT. The enum appears in DerivativeInfo and in
	 * Overview.derivativeProductCategories.
	 */
	@Keep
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
		OTHER_LEVERAGE_PRODUCT,

		@SerializedName("trackerCertificate")
		TRACKER_CERTIFICATE,
	}

	/**
	 * Reuses the row types nested in StockDetailKpisApiModel. Here netIncomes is required,
	 * although the matching list in StockDetailKpisApiModel is nullable.
	 */
	@Keep
	data class Quarterly(
		val ebitdas: List<StockDetailKpisApiModel.Ebitda>,
		val ebits: List<StockDetailKpisApiModel.Ebit>,
		val revenues: List<StockDetailKpisApiModel.Revenue>,
		val netIncomes: List<StockDetailKpisApiModel.NetIncome>
	)

	/**
	 * Trade summaries for three time windows, any of which may be absent.
	 */
	@Keep
	data class StockDerivativeTrades(
		val hour: TradesSummary?,
		val day: TradesSummary?,
		val week: TradesSummary?
	) {

		/**
		 * total is an integer Long, while short and long are BigDecimal figures.
		 */
		@Keep
		data class TradesSummary(
			val total: Long,
			val short: BigDecimal,
			val long: BigDecimal
		)
	}

    /**
     * Yearly KPI lists plus an optional Quarterly block. It and Quarterly refer to each other's
     * types. netIncomes and quarterly may be null, while the other three lists are required.
     */
    @Keep
    data class StockDetailKpisApiModel(
        val ebitdas: List<Ebitda>,
        val ebits: List<Ebit>,
        val revenues: List<Revenue>,
        val netIncomes: List<NetIncome>?,
        val quarterly: Quarterly?,
    ) {

        /**
         * Each row pairs a required figure with a required year and an optional quarter and growth
         * value.
         */
        @Keep
        data class Ebit(
            val ebit: BigDecimal,
            val year: Int,
            val yoyGrowth: BigDecimal?,
            val quarter: Int?,
        )

        /**
         * Unlike Ebit and Revenue, this row also has an optional margin.
         */
        @Keep
        data class Ebitda(
            val ebitda: BigDecimal,
            val margin: BigDecimal?,
            val yoyGrowth: BigDecimal?,
            val year: Int,
            val quarter: Int?,
        )

        /**
         * The only row type whose main figure, netIncome, is itself nullable.
         */
        @Keep
        data class NetIncome(
            val netIncome: BigDecimal?,
            val year: Int,
            val margin: BigDecimal?,
            val yoyGrowth: BigDecimal?,
            val quarter: Int?,
        )

        @Keep
        data class Revenue(
            val revenue: BigDecimal,
            val year: Int,
            val yoyGrowth: BigDecimal?,
            val quarter: Int?,
        )
    }

    /**
     * Stock data. Inside this class Company means StockDetails.Company, not the outer
     * InstrumentsResponse.Company. events and pastEvents may be null, unlike the required
     * dividends and similarStocks lists.
     */
    @Keep
    data class StockDetails(
        val company: Company,
        val analystRating: AnalystRating,
        val events: List<Event>?,
        val pastEvents: List<Event>?,
        val dividends: List<PayoutItem>,
        val aggregatedDividends: List<AggregatedPayoutItem>?,
        val similarStocks: List<SimilarStock>,
        val hasKpis: Boolean,
        val dividendFrequency: DividendFrequency?,
    ) {
        /**
         * Both parts are nullable, so a rating can be present with neither a target price nor
         * recommendations.
         */
        @Keep
        data class AnalystRating(
            val targetPrice: TargetPrice?,
            val recommendations: Recommendation?
        )

        /**
         * All five recommendation counts are required Ints.
         */
        @Keep
        data class Recommendation(
            val buy: Int,
            val outperform: Int,
            val hold: Int,
            val underperform: Int,
            val sell: Int
        )

        /**
         * Every field is nullable, name included, unlike the outer Company where name is required.
         */
        @Keep
        data class Company(
            val name: String?,
            val description: String?,
            val tickerSymbol: String?,
            val peRatioSnapshot: BigDecimal?,
            val dividendYieldSnapshot: BigDecimal?,
            val earningsCall: EarningsCall?,
            val marketCapSnapshot: BigDecimal?,
            val beta: BigDecimal?,
            val eps: BigDecimal?
        ) {
            /**
             * timestamp is a LocalDateTime, so it carries no zone or offset.
             */
            @Keep
            data class EarningsCall(
                val title: String,
                val timestamp: LocalDateTime,
                val webcastUrl: String?
            )
        }

        /**
         * dividend holds an optional PayoutItem, the same type used for the dividends list.
         */
        @Keep
        data class Event(
            val title: String,
            val timestamp: LocalDateTime,
            val description: String?,
            val webcastUrl: String?,
            val dividend: PayoutItem?
        )

        /**
         * Listed in StockDetails.similarStocks, with a required tags list.
         */
        @Keep
        data class SimilarStock(
            // The ISIN for the instrument.
            val isin: String,
            // The human-readable instrument name of an instrument, e.g. Berkshire Hathaway Inc.
            val name: String,
            val tags: List<SimilarStockTag>
        )

        @Keep
        data class SimilarStockTag(
            // Describes the tag type or category.
            val type: String,
            // An identifier value for the tag.
            val id: String,
            // The name of the tag to display, if any.
            val name: String?
        )

        /**
         * Once present, all three values are required, though AnalystRating.targetPrice itself may
         * be null.
         */
        @Keep
        data class TargetPrice(
            // The average target price.
            val average: BigDecimal,
            // The highest target price.
            val high: BigDecimal,
            // The lowest target price.
            val low: BigDecimal
        )

        /**
         * The wire value "semiAnnual" maps to SEMIANNUAL here, while RebalancingInterval maps the
         * same string to SEMI_ANNUAL.
         */
        @Keep
        enum class DividendFrequency {
            @SerializedName("monthly")
            MONTHLY,

            @SerializedName("quarterly")
            QUARTERLY,

            @SerializedName("semiAnnual")
            SEMIANNUAL,

            @SerializedName("annual")
            ANNUAL,
        }
    }

    /**
     * Referenced from InstrumentSpecificExchange. The bounds are raw Long values, and nothing here
     * converts them.
     */
    @Keep
    data class TradingTimes(
        // Start of the trading window.
        val start: Long,
        // End of the trading window.
        val end: Long
    )
}
