/*
 * Wraps each chart data value in a present Optional, so chart data fits where an Optional of chart
 * data is expected.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.presentation.models.TRChartData
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

/**
 * Maps TRChartData to an Optional.
 */
private object OptionalChartMapper : Function<TRChartData, Optional<TRChartData>> {
    override fun apply(data: TRChartData): Optional<TRChartData> = Optional.of(data)
}
