/*
 * Prepares an Intent to open an instrument screen by adding the given instrument id and a screen
 * type.
 */
package de.lanrovo.app.ui.instrument

import android.content.Intent
import de.lanrovo.presentation.viewmodels.instrument.InstrumentScreenType

class InstrumentFragmentShowInstrumentFor(private val instrumentId: String) : Function1<Intent, Unit> {
    override fun invoke(input: Intent) {
        input.putExtra(
            "extra.string.instrument_id", instrumentId
        )
        // The screen type is always BuySell here, whatever instrument id is passed.
        input.putExtra(
            "extra.enum.instrument_screen_type",
            InstrumentScreenType.BuySell
        )
    }

}
