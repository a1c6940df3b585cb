/*
 * Dagger module that supplies the document-types list controller. It also adds the document-types
 * view model to a multibound map of ViewModel instances, keyed by its class.
 */
package de.lanrovo.app.ui.registration.addressverification.documenttypes.di

import androidx.lifecycle.ViewModel

import de.lanrovo.app.ui.registration.addressverification.documenttypes.controllers.DocumentTypesController
import de.lanrovo.presentation.viewmodels.registration.addressverification.documenttypes.AddressVerificationDocumentTypesViewModel
import dagger.Provides
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Module

@Module
class RegistrationAddressVerificationDocumentTypesModule {

    @Provides
    fun provideDocumentTypesController(): DocumentTypesController {
        // No scope is declared here, so each injection point gets a new controller.
        return DocumentTypesController()
    }

    /**
     * The map entry's key is the view model's class, and the value is the injected instance,
     * returned as-is.
     */
    @Provides
    @IntoMap
    @ViewModelKey(AddressVerificationDocumentTypesViewModel::class)
    fun bindViewModel(viewModel: AddressVerificationDocumentTypesViewModel): ViewModel {
        return viewModel
    }
}
