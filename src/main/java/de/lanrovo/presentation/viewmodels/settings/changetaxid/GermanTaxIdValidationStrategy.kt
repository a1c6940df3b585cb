package de.lanrovo.presentation.viewmodels.settings.changetaxid

import de.lanrovo.common.helper.ValidationHelper
import de.lanrovo.common.models.ValidationState

class GermanTaxIdValidationStrategy : TaxIdValidationStrategy {

    /**
     * Given tax id [String] will be validated and the corresponding [ValidationState] object will be returned.
     * Validation process logic is as follows:
     * [ValidationState.Unchecked] -> the given tax id is shorter than 8 characters. So, user currently might be still writing his tax id.
     * [ValidationState.GenericHint] -> the given tax id is empty. So, user has just clicked submit button.
     * [ValidationState.Invalid] -> the given tax id is surely wrong
     * [ValidationState.Valid] -> the given tax id has a chance to be correct
     */
    override fun validate(taxId: String, isSubmit: Boolean): ValidationState =
        when {
            // Empty input gives GenericHint only on submit. While typing it becomes Invalid, then
            // Unchecked.
            taxId.isEmpty() && isSubmit -> ValidationState.GenericHint
            // An Invalid result under 8 characters becomes Unchecked. So "1234567" gives
            // Unchecked, while "123456789" gives Invalid(TooShort).
            taxId.length != 11 -> ValidationState.Invalid(data = ChangeTaxIdViewModelContract.ValidationError.TooShort)
            !ValidationHelper.isValidGermanTaxId(taxId) -> ValidationState.Invalid(data = ChangeTaxIdViewModelContract.ValidationError.InvalidTaxId)
            else -> ValidationState.Valid(taxId)
        }.takeIf { it !is ValidationState.Invalid || taxId.length >= 8 } ?: ValidationState.Unchecked

}
