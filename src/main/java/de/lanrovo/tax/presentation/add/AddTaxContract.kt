package de.lanrovo.tax.presentation.add

import de.lanrovo.common.feature.models.Region
import de.lanrovo.tax.presentation.confirmation.TaxChangeConfirmationType

interface AddTaxContract {

    /**
     * How the tax id screen was left: with the tax id saved, without one (the change then needs
     * the customer's confirmation of [AddTaxCancelledEvent.type]), or closed.
     */
    sealed class AddTaxEvent {
        data object AddTaxFinishedEvent : AddTaxEvent()

        data class AddTaxIdConfirmedEvent(val taxId: String, val region: Region) : AddTaxEvent()

        data class AddTaxCancelledEvent(val type: TaxChangeConfirmationType) : AddTaxEvent()
    }
}
