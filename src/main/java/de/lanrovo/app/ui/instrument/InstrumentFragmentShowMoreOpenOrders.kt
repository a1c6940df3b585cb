/*
 * Adds the instrument id to a caller-supplied Intent under the ISIN key, changing the intent in
 * place.
 */
package de.lanrovo.app.ui.instrument

import android.content.Intent

class InstrumentFragmentShowMoreOpenOrders(private val instrumentId: String) : Function1<Intent, Unit> {
    override fun invoke(input: Intent) {
        input.putExtra(
            "EXTRA_INSTRUMENT_ISIN",
            instrumentId
        )
    }

}
