/*
 * Response to a reported login, holding an optional resolve action; @Keep stops shrinking from
 * removing it.
 */
package de.lanrovo.loginreview.data

import androidx.annotation.Keep
import de.lanrovo.remote.models.response.timeline.AttributeAction

@Keep
data class LoginReportedApiModel(
    val resolveAction: AttributeAction?
)
