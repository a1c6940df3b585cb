/*
 * Adds four profile view models to Dagger's ViewModel map, each keyed by its class through
 * @ViewModelKey. A ViewModelProvider.Factory given that map can then create them by class.
 */
package de.lanrovo.profile.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import de.lanrovo.profile.otherservices.presentation.accounttermination.AccountTerminationViewModel
import de.lanrovo.profile.otherservices.presentation.closeaccount.CloseAccountViewModel
import de.lanrovo.profile.otherservices.presentation.entershareregister.EnterShareRegisterViewModel
import de.lanrovo.profile.statements.presentation.account.AccountStatementsViewModel

/**
 * The view models of the profile's security, statements and other services screens.
 */
@Module
abstract class ProfileViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(AccountTerminationViewModel::class)
    abstract fun bindAccountTerminationViewModel(viewModel: AccountTerminationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CloseAccountViewModel::class)
    abstract fun bindCloseAccountViewModel(viewModel: CloseAccountViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(EnterShareRegisterViewModel::class)
    abstract fun bindEnterShareRegisterViewModel(viewModel: EnterShareRegisterViewModel): ViewModel

    /**
     * Two bindings with the same key in one graph make the Dagger build fail.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AccountStatementsViewModel::class)
    abstract fun bindAccountStatementsViewModel(viewModel: AccountStatementsViewModel): ViewModel
}
