package de.lanrovo.app.ui.shared.bankaccount

import de.lanrovo.presentation.viewmodels.bankaccount.IbanValidationStrategy
import de.lanrovo.presentation.viewmodels.bankaccount.SepaIbanValidationStrategy
import dagger.Provides
import dagger.Module

@Module
abstract class BankAccountModule {

    companion object {
        /**
         * IBANs are checked with the SEPA rules.
         */
        @Provides
        fun provideIbanVerificationStrategy(): IbanValidationStrategy =
            SepaIbanValidationStrategy()
    }
}
