/*
 * Holds one entry with a display name and instrument id. Its type and image id may be null, and
 * its subtitle defaults to null.
 */
package de.lanrovo.recentsearches.v2.data.model

import androidx.annotation.Keep
import de.lanrovo.common.feature.instrument.domain.model.InstrumentType

@Keep
data class RecentSearch(
    val name: String,
    val instrumentId: String,
    val instrumentType: InstrumentType?,
    val imageId: String?,
    val subtitle: String? = null,
)
