/*
 * Holds booster and instrument ids that default to null and survive parceling, with accessors that
 * insist each one is set.
 */
package de.lanrovo.benefits.sparechange.impl.presentation.setup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SetupState(
    val boosterId: String? = null,
    val instrumentId: String? = null
) : Parcelable {

    /**
     * Throws IllegalArgumentException with this message if boosterId is still null, otherwise
     * returns it as a non-null String.
     */
    fun requireBoosterId() = requireNotNull(boosterId) { "RoundUp: BoosterId is required" }

    fun requireInstrumentId() = requireNotNull(instrumentId) { "RoundUp: InstrumentId is required" }
}
