package de.lanrovo.instrument.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How an instrument screen is opened: with its trade actions, read only, or to pick the
 * instrument for the flow that opened it.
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
