/*
 * Carries a single zoned activation timestamp; @Keep preserves its name.
 */
package de.lanrovo.interest.v3.data.remote.model

import androidx.annotation.Keep
import java.time.ZonedDateTime

@Keep
internal data class InterestIncreaseRequestApiModel(
    val activatedAt: ZonedDateTime
)
