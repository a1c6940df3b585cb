/*
 * Tells creating a plan for an instrument apart from editing an existing one; both modes give the
 * instrument ID.
 */
package de.lanrovo.savingsplans.ui

import de.lanrovo.common.feature.models.timeline.AttributeAction

sealed class SavingsPlanMode(
    open val instrumentId: String
) {
    data class Create(
        override val instrumentId: String
    ) : SavingsPlanMode(instrumentId)

    data class Edit(
        val savingsPlan: AttributeAction.SavingsPlan
    ) : SavingsPlanMode(savingsPlan.instrumentId)
}
