/*
 * Wraps each StockDetails in a present java.util.Optional, so it fits streams typed
 * Optional<StockDetails>.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.instrument.StockDetails
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

internal object StockDetailsOptional : Function<StockDetails, Optional<StockDetails>> {
    override fun apply(details: StockDetails): Optional<StockDetails> = Optional.of(details)
}
