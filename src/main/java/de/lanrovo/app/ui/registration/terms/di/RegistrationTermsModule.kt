/*
 * Dagger module for the terms screen. It creates the list controller directly and adds
 * TermsViewModel to the ViewModel map under its own class key.
 */
package de.lanrovo.app.ui.registration.terms.di

import androidx.lifecycle.ViewModel

import de.lanrovo.app.ui.registration.terms.controllers.RegistrationTermsController
import de.lanrovo.presentation.viewmodels.terms.TermsViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class RegistrationTermsModule {

    @Provides
    fun provideRegistrationTermsController(): RegistrationTermsController = RegistrationTermsController()

    // region VIEWMODELS

    @Provides
    @IntoMap
    @ViewModelKey(TermsViewModel::class)
    fun bindViewModel(viewModel: TermsViewModel): ViewModel = viewModel

    // endregion

}
