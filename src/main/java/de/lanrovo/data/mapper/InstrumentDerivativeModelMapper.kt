/*
 * Converts the derivative part of an instrument response into the domain DerivativeInfo, one field
 * at a time. map hands off to mapToDerivative, which copies plain values across unchanged and
 * sends each fixed-value type through its own helper. Each helper is a when expression with no
 * else branch that maps every value to the domain value of the same name, so a new response value
 * without a matching branch stops compilation. Nullable end dates become OpenEnd or Date through
 * mapToEndDate. The class has no fields, so one injected instance can serve any number of calls.
 */
package de.lanrovo.data.mapper

import de.lanrovo.common.feature.models.api.YearMonthDay
import de.lanrovo.data.models.response.InstrumentsResponse
import de.lanrovo.data.models.response.InstrumentsResponse.DerivativeProperties
import de.lanrovo.data.models.response.InstrumentsResponse.DerivativeUnderlying
import de.lanrovo.data.models.response.InstrumentsResponse.ProductGroupType
import de.lanrovo.domain.model.instrument.DerivativeInfo
import javax.inject.Inject

class InstrumentDerivativeModelMapper @Inject constructor() {
    /**
     * Public entry point that only forwards to mapToDerivative, so the whole conversion happens in
     * the helpers below.
     */
    fun map(derivativeInfo: InstrumentsResponse.DerivativeInfo): DerivativeInfo {
        return mapToDerivative(derivativeInfo)
    }


    /**
     * productCategoryName and knocked are copied unchanged, while category, productGroupType,
     * underlying and properties each go through a dedicated helper.
     */
    private fun mapToDerivative(info: InstrumentsResponse.DerivativeInfo): DerivativeInfo {
        return DerivativeInfo(
            category = mapToCategory(info.categoryType),
            productCategoryName = info.productCategoryName,
            productGroupType = toProductGroupType(info.productGroupType),
            knocked = info.knocked,
            underlying = mapToUnderlying(info.underlying),
            properties = mapToProperties(info.properties)
        )
    }

    /**
     * When a type gains a value on either side, this when must gain a branch for the code to
     * compile.
     */
    private fun mapToCategory(type: InstrumentsResponse.CategoryType): DerivativeInfo.Category {
        return when (type) {
            InstrumentsResponse.CategoryType.LEVERAGE -> DerivativeInfo.Category.LEVERAGE
            InstrumentsResponse.CategoryType.INVESTMENT -> DerivativeInfo.Category.INVESTMENT
        }
    }

    /**
     * All four underlying fields are copied as they are, with no checks on isin or available at
     * this point.
     */
    private fun mapToUnderlying(underlying: DerivativeUnderlying): DerivativeInfo.DerivativeUnderlying {
        return DerivativeInfo.DerivativeUnderlying(
            name = underlying.name,
            shortName = underlying.shortName,
            isin = underlying.isin,
            available = underlying.available
        )
    }

    /**
     * The date-like fields are not all handled alike: expiry and lastTradingDay pass through
     * mapToEndDate, so a null expiry becomes EndDate.OpenEnd, while maturity and firstTradingDay
     * are copied unchanged. strike, barrier, cap, factor, currency and size are also copied
     * unchanged, and the four type fields each use their own when helper.
     */
    private fun mapToProperties(properties: DerivativeProperties): DerivativeInfo.DerivativeProperties {
        return DerivativeInfo.DerivativeProperties(
            strike = properties.strike,
            barrier = properties.barrier,
            cap = properties.cap,
            factor = properties.factor,
            currency = properties.currency,
            size = properties.size,
            expiry = mapToEndDate(properties.expiry),
            maturity = properties.maturity,
            exerciseType = mapToExerciseType(properties.exerciseType),
            settlementType = mapToSettlementType(properties.settlementType),
            optionType = mapToOptionType(properties.optionType),
            quoteType = mapToQuoteType(properties.quoteType),
            firstTradingDay = properties.firstTradingDay,
            lastTradingDay = mapToEndDate(properties.lastTradingDay)
        )
    }

    private fun mapToExerciseType(type: DerivativeProperties.ExerciseType): DerivativeInfo.ExerciseType {
        return when (type) {
            DerivativeProperties.ExerciseType.AMERICAN -> DerivativeInfo.ExerciseType.AMERICAN
            DerivativeProperties.ExerciseType.EUROPEAN -> DerivativeInfo.ExerciseType.EUROPEAN
        }
    }

    private fun mapToSettlementType(type: DerivativeProperties.SettlementType): DerivativeInfo.SettlementType {
        return when (type) {
            DerivativeProperties.SettlementType.PAYMENT -> DerivativeInfo.SettlementType.PAYMENT
            DerivativeProperties.SettlementType.PAYMENT_OR_STOCK -> DerivativeInfo.SettlementType.PAYMENT_OR_STOCK
            DerivativeProperties.SettlementType.PAYMENT_OR_FUND -> DerivativeInfo.SettlementType.PAYMENT_OR_FUND
        }
    }

    /**
     * Unlike the other value helpers this one is public, so callers outside the class can use it
     * directly. Each of the eight values maps to the domain value of the same name, including Z, D
     * and B, so no two response values share a domain value.
     */
    fun mapToOptionType(optionType: DerivativeProperties.OptionType): DerivativeInfo.OptionType {
        return when (optionType) {
            DerivativeProperties.OptionType.LONG -> DerivativeInfo.OptionType.LONG
            DerivativeProperties.OptionType.SHORT -> DerivativeInfo.OptionType.SHORT
            DerivativeProperties.OptionType.PUT -> DerivativeInfo.OptionType.PUT
            DerivativeProperties.OptionType.CALL -> DerivativeInfo.OptionType.CALL
            DerivativeProperties.OptionType.Z -> DerivativeInfo.OptionType.Z
            DerivativeProperties.OptionType.D -> DerivativeInfo.OptionType.D
            DerivativeProperties.OptionType.B -> DerivativeInfo.OptionType.B
            DerivativeProperties.OptionType.ZERO -> DerivativeInfo.OptionType.ZERO
        }
    }

    private fun mapToQuoteType(type: DerivativeProperties.QuoteType): DerivativeInfo.QuoteType {
        return when (type) {
            DerivativeProperties.QuoteType.CONTRACT -> DerivativeInfo.QuoteType.CONTRACT
            DerivativeProperties.QuoteType.PERCENT -> DerivativeInfo.QuoteType.PERCENT
        }
    }

    /**
     * Public, expression-bodied mapper over twelve product groups, one to one by name. No branch
     * merges groups, so OTHER_LEVERAGE_PRODUCT stays separate from KNOCK_OUT_PRODUCT and
     * VANILLA_WARRANT in the domain model.
     */
    fun toProductGroupType(productGroupType: ProductGroupType): DerivativeInfo.ProductGroupType = when (productGroupType) {
        ProductGroupType.BEAR_INDEX_PARTICIPATION_CERTIFICATE -> DerivativeInfo.ProductGroupType.BEAR_INDEX_PARTICIPATION_CERTIFICATE
        ProductGroupType.KNOCK_OUT_PRODUCT -> DerivativeInfo.ProductGroupType.KNOCK_OUT_PRODUCT
        ProductGroupType.REVERSE_CONVERTIBLE -> DerivativeInfo.ProductGroupType.REVERSE_CONVERTIBLE
        ProductGroupType.DISCOUNT_CERTIFICATE -> DerivativeInfo.ProductGroupType.DISCOUNT_CERTIFICATE
        ProductGroupType.BONUS_CERTIFICATE -> DerivativeInfo.ProductGroupType.BONUS_CERTIFICATE
        ProductGroupType.STRATEGY_BASKET_CERTIFICATE -> DerivativeInfo.ProductGroupType.STRATEGY_BASKET_CERTIFICATE
        ProductGroupType.EXPRESS_CERTIFICATE -> DerivativeInfo.ProductGroupType.EXPRESS_CERTIFICATE
        ProductGroupType.FACTOR_CERTIFICATE -> DerivativeInfo.ProductGroupType.FACTOR_CERTIFICATE
        ProductGroupType.VANILLA_WARRANT -> DerivativeInfo.ProductGroupType.VANILLA_WARRANT
        ProductGroupType.OUTPERFORMANCE_SPRINT_PUFFER_PLUS_CERTIFICATE -> DerivativeInfo.ProductGroupType.OUTPERFORMANCE_SPRINT_PUFFER_PLUS_CERTIFICATE
        ProductGroupType.PROTECTION_PRODUCT -> DerivativeInfo.ProductGroupType.PROTECTION_PRODUCT
        ProductGroupType.OTHER_LEVERAGE_PRODUCT -> DerivativeInfo.ProductGroupType.OTHER_LEVERAGE_PRODUCT
    }

    /**
     * Here null means the product has no end date: a null day gives
     * DerivativeInfo.EndDate.OpenEnd, and any other YearMonthDay is wrapped in EndDate.Date as it
     * is. Both expiry and lastTradingDay rely on this rule.
     */
    fun mapToEndDate(day: YearMonthDay?): DerivativeInfo.EndDate {
        return if (day == null) DerivativeInfo.EndDate.OpenEnd else DerivativeInfo.EndDate.Date(day)
    }

}
