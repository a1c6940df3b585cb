package de.lanrovo.app.ui.registration.addressverification.documenttypes.di

import androidx.lifecycle.ViewModel

import de.lanrovo.app.ui.registration.addressverification.documenttypes.controllers.DocumentTypesController
import de.lanrovo.presentation.viewmodels.registration.addressverification.documenttypes.AddressVerificationDocumentTypesViewModel

class RegistrationAddressVerificationDocumentTypesModule {

    /**
     * Each call creates a new controller instance.
     */
    fun provideDocumentTypesController(): DocumentTypesController {
        return DocumentTypesController()
    }

    /**
     * Returns the same instance, exposed only as ViewModel.
     */
    fun bindViewModel(viewModel: AddressVerificationDocumentTypesViewModel): ViewModel {
        return viewModel
    }
}
