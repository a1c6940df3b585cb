/*
 * Puts the change and registration bank account view models into the Dagger ViewModel map under
 * their classes, and supplies SEPA validation wherever an IbanValidationStrategy is injected.
 */
package de.lanrovo.app.ui.shared.bankaccount

import androidx.lifecycle.ViewModel
import de.lanrovo.coreandroid.di.ViewModelKey
import de.lanrovo.presentation.viewmodels.bankaccount.ChangeBankAccountViewModel
import de.lanrovo.presentation.viewmodels.bankaccount.IbanValidationStrategy
import de.lanrovo.presentation.viewmodels.bankaccount.RegistrationBankAccountViewModel
import de.lanrovo.presentation.viewmodels.bankaccount.SepaIbanValidationStrategy
import dagger.Binds
import dagger.Provides
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class BankAccountModule {

    @Binds
    @IntoMap
    @ViewModelKey(ChangeBankAccountViewModel::class)
    abstract fun bindChangeBankAccountViewModel(viewModel: ChangeBankAccountViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RegistrationBankAccountViewModel::class)
    abstract fun bindRegistrationBankAccountViewModel(viewModel: RegistrationBankAccountViewModel): ViewModel

    companion object {
        @Provides
        fun provideIbanVerificationStrategy(): IbanValidationStrategy =
            SepaIbanValidationStrategy()
    }
}
