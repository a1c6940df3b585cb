/*
 * Lists the destinations this navigation can open, each a parcelable subtype carrying the
 * arguments its screen needs, so a destination fits in a Bundle or saved state and is rebuilt
 * intact.
 */
package de.lanrovo.filterinstruments.navigation

import android.os.Parcelable
import de.lanrovo.derivativessearch.navigation.DerivativesSearchArgs
import de.lanrovo.instrument.navigation.InstrumentMode
import kotlinx.parcelize.Parcelize

sealed class Target: Parcelable {
    @Parcelize
    data class MainScreen(val args: FilterInstrumentListsArgs): Target()
    @Parcelize
    data class InstrumentDerivative(val args: DerivativesSearchArgs): Target()
    @Parcelize
    data class Instrument(val instrumentId: String, val mode: InstrumentMode): Target()

    @Parcelize
    data class InstrumentSearchMore(
        val args: FilterInstrumentListsArgs,
        val mode: InstrumentMode,
        val searchTerm: String
    ): Target()
}
