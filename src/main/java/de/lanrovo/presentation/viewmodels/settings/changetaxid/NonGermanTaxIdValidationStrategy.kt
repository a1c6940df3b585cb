package de.lanrovo.presentation.viewmodels.settings.changetaxid

import de.lanrovo.common.models.ValidationState

/**
 * Validation strategy for non-German users in client profile change tax ID process. 
 */
class NonGermanTaxIdValidationStrategy : TaxIdValidationStrategy {

    /**
     * Empty input gets a hint only after focus is lost; anything else passes unchecked.
     */
    override fun validate(taxId: String, hasFocusBeenLost: Boolean): ValidationState {
        return if (hasFocusBeenLost && taxId.isEmpty()) ValidationState.GenericHint else ValidationState.Valid(taxId)
    }
}
