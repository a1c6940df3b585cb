/*
 * Generic request body for a personal data change, pairing new content with optional current
 * content of the same Content subtype.
 */
package de.lanrovo.profile.personaldata.data.model

import androidx.annotation.Keep
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestAction
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestType

@Keep
data class ChangeRequestApiModel<T : Content>(
    val content: T,
    val currentContent: T? = null,
    val type: ChangeRequestType,
    val action: ChangeRequestAction
)
