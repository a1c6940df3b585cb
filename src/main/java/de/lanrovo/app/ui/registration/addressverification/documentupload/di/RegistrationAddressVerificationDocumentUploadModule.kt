/*
 * Dagger module that supplies an unscoped GetDocumentMimeType and adds
 * AddressVerificationDocumentUploadViewModel to a multibound ViewModel map keyed by its class, so
 * a factory holding that map can create it.
 */
package de.lanrovo.app.ui.registration.addressverification.documentupload.di

import androidx.lifecycle.ViewModel
import de.lanrovo.presentation.viewmodels.registration.addressverification.documentupload.AddressVerificationDocumentUploadViewModel
import de.lanrovo.presentation.viewmodels.registration.addressverification.documentupload.GetDocumentMimeType
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class RegistrationAddressVerificationDocumentUploadModule {

    @Provides
    fun provideGetDocumentMimeType(): GetDocumentMimeType = GetDocumentMimeType()

    /**
     * Dagger obtains the view model from the graph, and this method only exposes it as ViewModel
     * for the map entry.
     */
    @Provides
    @IntoMap
    @ViewModelKey(AddressVerificationDocumentUploadViewModel::class)
    fun bindViewModel(viewModel: AddressVerificationDocumentUploadViewModel): ViewModel = viewModel
}
