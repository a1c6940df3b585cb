/*
 * Classifies a typed IBAN for SEPA entry by testing it in a fixed order. The first check that
 * matches decides the result. Any `Invalid` result on input shorter than 16 characters is turned
 * into `Unchecked`, so errors stay hidden while the user is still typing.
 */
package de.lanrovo.presentation.viewmodels.bankaccount

import de.lanrovo.common.models.ValidationState
import de.lanrovo.presentation.viewmodels.bankaccount.BankAccountValidationStrategyKt.mod97Check
import de.lanrovo.presentation.viewmodels.bankaccount.BankAccountViewModelContract.ValidationError

class SepaIbanValidationStrategy: IbanValidationStrategy {
    /**
     * Matching is exact and case-sensitive, so a lowercase prefix such as "de" is not found.
     */
    private val sepaRegions = listOf(
        "AT", "BE", "BG", "CH",
        "CY", "CZ", "DE", "DK",
        "EE", "ES", "FI", "FR",
        "GB", "GR", "HR", "HU",
        "IE", "IS", "IT", "LI",
        "LV", "LT", "LU", "MC",
        "MT", "NL", "NO", "PL",
        "PT", "RO", "SE", "SI",
        "SK", "SM"
    )

    /**
     * Both codes are also in `sepaRegions`, so these IBANs pass the SEPA check and are rejected by
     * the next one.
     */
    private val notSupportedSepaRegions = listOf(
        "CY", "MT"
    )

    override fun validate(iban: String, hintOnEmpty: Boolean): ValidationState {
        // The `when` branches are tested in order: a "CY…" IBAN yields `NotSupportedSepaIban`, not
        // `NonSepaIban`, and only an IBAN that passes both region checks reaches `mod97Check`.
        val validationState = when {
            // Without `hintOnEmpty`, an empty string fails the SEPA check and becomes `Unchecked`
            // at the end.
            hintOnEmpty && iban.isEmpty() -> ValidationState.GenericHint
            isSepaIban(iban).not() -> ValidationState.Invalid(ValidationError.NonSepaIban)
            isNotSupportedSepaIban(iban) -> ValidationState.Invalid(ValidationError.NotSupportedSepaIban)
            mod97Check(iban).not() -> ValidationState.Invalid(ValidationError.InvalidIban)
            else -> ValidationState.Valid(iban)
        }
        return if (validationState is ValidationState.Invalid && iban.length < 16) ValidationState.Unchecked else validationState
    }

    /**
     * True if the first 2 letters of the IBAN are one of the SEPA region codes.
     */
    private fun isSepaIban(iban: String) = if (iban.length < 2) false else sepaRegions.contains(iban.take(2))

    private fun isNotSupportedSepaIban(iban: String) = if (iban.length < 2) false else notSupportedSepaRegions.contains(iban.take(2))

}
