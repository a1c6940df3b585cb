/*
 * Wraps one domain ChangeRequestStatus as its sole status field.
 */
package de.lanrovo.profile.personaldata.data.model

import androidx.annotation.Keep
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestStatus

@Keep
data class SetChangeRequestStateApiModel(
    val status: ChangeRequestStatus,
)
