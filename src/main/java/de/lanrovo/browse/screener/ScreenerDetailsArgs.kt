/*
 * Bundles a screener id, instrument type, title, subtitle and logo URL into a Parcelable, with
 * parcel code generated by Parcelize.
 */
package de.lanrovo.browse.screener

import android.os.Parcelable
import de.lanrovo.common.core.asset.AssetUrl
import de.lanrovo.common.feature.instrument.domain.model.InstrumentType
import kotlinx.parcelize.Parcelize

@Parcelize
data class ScreenerDetailsArgs(
    val screenerId: String,
    val instrumentType: InstrumentType,
    val title: String,
    val subtitle: String,
    val logo: AssetUrl
) : Parcelable
