/*
 * Wraps the list of instruction sections received for a corporate action.
 */
package de.lanrovo.timeline.remote.models

import androidx.annotation.Keep

@Keep
data class CorporateActionInstructionApiModel(
    val sections: List<CorporateInstructionsSectionApiModel>,
)
