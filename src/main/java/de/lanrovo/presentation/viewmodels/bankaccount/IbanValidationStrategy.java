/*
 * Maps an IBAN and its blacklist flag to a ValidationState.
 */
package de.lanrovo.presentation.viewmodels.bankaccount;

import de.lanrovo.common.models.ValidationState;

public interface IbanValidationStrategy {
    ValidationState validate(String iban, boolean isBlacklisted);
}
