/*
 * Maps a tax ID string and an isFinal flag to a ValidationState.
 */
package de.lanrovo.presentation.viewmodels.settings.changetaxid;

import de.lanrovo.common.models.ValidationState;

public interface TaxIdValidationStrategy {
    ValidationState validate(String taxId, boolean isFinal);
}
