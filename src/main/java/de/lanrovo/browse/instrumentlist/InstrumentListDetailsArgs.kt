/*
 * Bundles an instrument type and a display title into a Parcelable whose parcel code Parcelize
 * generates.
 */
package de.lanrovo.browse.instrumentlist

import android.os.Parcelable
import de.lanrovo.common.feature.instrument.domain.model.InstrumentType
import kotlinx.parcelize.Parcelize

@Parcelize
data class InstrumentListDetailsArgs(
    val instrumentType: InstrumentType,
    val title: String
) : Parcelable
