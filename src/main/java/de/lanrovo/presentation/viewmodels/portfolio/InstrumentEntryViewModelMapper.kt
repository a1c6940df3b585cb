/*
 * Formats text for portfolio instrument rows. It builds a derivative subtitle from the barrier,
 * strike or factor, chosen by product type, and adds a short currency label; it also formats held
 * quantities. The formatters are built once per mapper and reused for every call.
 */
package de.lanrovo.presentation.viewmodels.portfolio

import de.lanrovo.coreandroid.numberformatter.AdaptiveNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.Rounding
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.domain.model.instrument.DerivativeInfo
import de.lanrovo.domain.model.instrument.DerivativeInfo.ProductGroupType.FACTOR_CERTIFICATE
import de.lanrovo.domain.model.instrument.DerivativeInfo.ProductGroupType.KNOCK_OUT_PRODUCT
import de.lanrovo.domain.model.instrument.DerivativeInfo.ProductGroupType.VANILLA_WARRANT
import de.lanrovo.presentation.utils.CurrencyTextFormatter
import java.math.BigDecimal

class InstrumentEntryViewModelMapper(
    private val currencyTextFormatter: CurrencyTextFormatter,
) {

    private val valueFormatter = AdaptiveNumberFormatter
        .Builder()
        .apply {
            use(
                Decimals.Fixed(3),
                AdaptiveNumberFormatter.Rules.wheneverAbsoluteNumberIsBelowTwo
            )
        }
        .create()

    private val quantityLessThanOneFormatter = SimpleNumberFormatter(Decimals.Range(0, 2), Rounding.HalfUp)

    /**
     * A value of one or more gets no decimals and is rounded down, e.g. 3.7 gives 3. A value below
     * one, negative ones included, uses the 0–2 decimal, half-up formatter, e.g. 0.125 gives 0.13.
     */
    private val quantityFormatter = AdaptiveNumberFormatter
        .Builder(Decimals.None, Rounding.Down)
        .apply {
            use(
                quantityLessThanOneFormatter,
                { it < BigDecimal.ONE }
            )
        }
        .create()

    private val factorFormatter = SimpleNumberFormatter(Decimals.Range(0, 2))

    fun getDerivativeSubtitle(
        derivativeInfo: DerivativeInfo,
    ): String {
        val leftPart = when (derivativeInfo.productGroupType) {
            // Knock-outs and warrants require a barrier or strike. A null value throws
            // NullPointerException here.
            KNOCK_OUT_PRODUCT -> "@${valueFormatter.format(derivativeInfo.properties.barrier!!)}"
            // A factor of 5 gives "5x". A missing factor gives an empty left part.
            FACTOR_CERTIFICATE -> derivativeInfo.properties.factor?.let { "${factorFormatter.format(it)}x" } ?: ""
            VANILLA_WARRANT -> "@${valueFormatter.format(derivativeInfo.properties.strike!!)}"
            else -> ""
        }
        // Factor certificates never show a currency. For other types, a null currency leaves only
        // the left part. For types with an empty left part, the result starts with a space before
        // the currency.
        val rightPart = when (derivativeInfo.productGroupType) {
            FACTOR_CERTIFICATE -> null
            else -> derivativeInfo.properties.currency
        }
        return rightPart?.let { "$leftPart ${currencyTextFormatter.formatShort(it)}" } ?: leftPart
    }

    fun formatQuantity(quantity: BigDecimal): String =
        quantityFormatter.format(quantity)
}
