/*
 * Carries a change request's id plus a status that may be null.
 */
package de.lanrovo.profile.personaldata.data.model

import androidx.annotation.Keep
import de.lanrovo.profile.personaldata.domain.model.ChangeRequestStatus

@Keep
data class ChangeRequestResponseApiModel(
    val id: String,
    val status: ChangeRequestStatus?
)
