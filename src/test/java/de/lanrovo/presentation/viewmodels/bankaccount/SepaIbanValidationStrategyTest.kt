/*
 * Tests SepaIbanValidationStrategy.validate on whole IBAN strings, always passing false as the
 * second argument. A valid IBAN comes back unchanged inside Valid. A changed last digit, or a
 * hyphen in place of a digit, gives InvalidIban. A country outside SEPA and one the strategy does
 * not support each get their own error, and the second test expects these ahead of any check digit
 * result.
 */
package de.lanrovo.presentation.viewmodels.bankaccount

import de.lanrovo.common.models.ValidationState
import de.lanrovo.presentation.viewmodels.bankaccount.BankAccountViewModelContract.ValidationError
import org.junit.Assert.assertEquals
import org.junit.Test

class SepaIbanValidationStrategyTest {

    private val strategy = SepaIbanValidationStrategy()

    @Test
    fun `an IBAN with right check digits is valid and a changed digit or character makes it invalid`() {
        assertEquals(ValidationState.Valid("DE89370400440532013000"), strategy.validate("DE89370400440532013000", false))
        assertEquals(ValidationState.Valid("GB82WEST12345698765432"), strategy.validate("GB82WEST12345698765432", false))
        assertEquals(
            ValidationState.Invalid(ValidationError.InvalidIban),
            strategy.validate("DE89370400440532013001", false)
        )
        assertEquals(
            ValidationState.Invalid(ValidationError.InvalidIban),
            strategy.validate("DE89370400440532013-00", false)
        )
    }

    @Test
    fun `non SEPA and unsupported regions are rejected before the check digits`() {
        // US is not a SEPA country, so NonSepaIban is expected however the remaining characters
        // look.
        assertEquals(
            ValidationState.Invalid(ValidationError.NonSepaIban),
            strategy.validate("US89370400440532013000", false)
        )
        // An MT IBAN is expected to be turned down as an unsupported SEPA country.
        assertEquals(
            ValidationState.Invalid(ValidationError.NotSupportedSepaIban),
            strategy.validate("MT84MALT011000012345MTLCAST001S", false)
        )
    }
}
