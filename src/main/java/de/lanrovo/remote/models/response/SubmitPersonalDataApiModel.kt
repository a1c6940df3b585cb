/*
 * Wraps a single AttributeAction in a kept response model.
 */
package de.lanrovo.remote.models.response

import androidx.annotation.Keep
import de.lanrovo.remote.models.response.timeline.AttributeAction

@Keep
data class SubmitPersonalDataApiModel(
        val action: AttributeAction,
)
