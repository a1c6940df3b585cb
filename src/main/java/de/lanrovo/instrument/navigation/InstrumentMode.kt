package de.lanrovo.instrument.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How the instrument screen opens: as usual, read-only, or to pick the instrument for a flow.
 */
sealed class InstrumentMode : Parcelable {
    @Parcelize
    data object Default : InstrumentMode()

    @Parcelize
    data object ReadOnly : InstrumentMode()

    @Parcelize
    data class Selection(val kind: InstrumentModeKind) : InstrumentMode()
}

enum class InstrumentModeKind {
    SELECT,
}
