package de.lanrovo.app.ui.registration.terms.di

import androidx.lifecycle.ViewModel

import de.lanrovo.app.ui.registration.terms.controllers.RegistrationTermsController
import de.lanrovo.presentation.viewmodels.terms.TermsViewModel

class RegistrationTermsModule {

    /**
     * Returns a new controller on every call; its constructor takes no dependencies.
     */
    fun provideRegistrationTermsController(): RegistrationTermsController = RegistrationTermsController()

    // region VIEWMODELS

    fun bindViewModel(viewModel: TermsViewModel): ViewModel = viewModel

    // endregion

}
