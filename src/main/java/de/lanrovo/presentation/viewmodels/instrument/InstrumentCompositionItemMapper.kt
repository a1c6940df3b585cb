/*
 * Maps a CompositionBreakdownEntry to its composition row: the holding share becomes a percentage
 * with two fixed decimals, and the tags are joined into one text.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Suffix
import de.lanrovo.domain.model.instrument.CompositionBreakdownEntry
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Maps one holding of a fund's composition to its row. The holding share is a fraction, so 0.0512
 * shows as 5.12 %.
 */
class InstrumentCompositionItemMapper @Inject constructor() {

    private val percentageFormatter = SimpleNumberFormatter(Decimals.Fixed(2), suffix = Suffix.Percentage)

    /**
     * BigDecimal.valueOf reads the double through its shortest decimal string, and
     * movePointRight(2) then shifts the decimal point without a floating-point multiplication, so
     * 0.0512 becomes 5.12 before the percent suffix is added. Tag names are joined with the
     * default ", " separator.
     */
    fun mapCompositionItemToUiModel(entry: CompositionBreakdownEntry): InstrumentModel.CompositionBreakdownItemUiModel =
        InstrumentModel.CompositionBreakdownItemUiModel(
            isin = entry.isin,
            name = entry.name,
            percentValue = percentageFormatter.format(BigDecimal.valueOf(entry.holdingPercent).movePointRight(2)),
            tradable = entry.tradable,
            tags = entry.tags.joinToString { it.name }
        )
}
