package de.lanrovo.app.ui.shared.bankaccount

import de.lanrovo.presentation.viewmodels.bankaccount.IbanValidationStrategy
import de.lanrovo.presentation.viewmodels.bankaccount.SepaIbanValidationStrategy

abstract class BankAccountModule {

    companion object {
        /**
         * IBANs are checked with the SEPA rules.
         */
        fun provideIbanVerificationStrategy(): IbanValidationStrategy =
            SepaIbanValidationStrategy()
    }
}
