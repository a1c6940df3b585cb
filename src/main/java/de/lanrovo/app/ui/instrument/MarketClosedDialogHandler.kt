/*
 * Turns an optional trading time from a Consumable into a market-closed dialog and assigns it to
 * the fragment's infoDialog property.
 */
package de.lanrovo.app.ui.instrument

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import de.lanrovo.app.core.kotlinextensions.createMarketClosedDialog
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.domain.model.instrument.TradingTime

internal class MarketClosedDialogHandler(private val fragment: InstrumentFragment) :
    (Consumable<out Optional<TradingTime>>) -> Unit {

    override fun invoke(optionalTradingTime: Consumable<out Optional<TradingTime>>) {
        optionalTradingTime.consume { optional ->
            val dialog = when (optional) {
                is Some -> fragment.marketClosedDialog(optional.value)
                is None -> fragment.requireActivity().createMarketClosedDialog()
            }
            fragment.infoDialog = dialog
        }
    }
}
