/*
 * Registers, in Dagger's ViewModel map under the DocumentSelectionViewModel key, a provider that
 * builds the view model from the document types the fragment carries.
 */
package de.lanrovo.kyc.fourthline.presentation.documentselection.di

import androidx.lifecycle.ViewModel

import de.lanrovo.kyc.fourthline.presentation.documentselection.DocumentSelectionFragment
import de.lanrovo.kyc.fourthline.presentation.documentselection.DocumentSelectionViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class DocumentSelectionFragmentModule {

    @Provides
    @IntoMap
    @ViewModelKey(DocumentSelectionViewModel::class)
    fun bindViewModel(fragment: DocumentSelectionFragment): ViewModel {
        return DocumentSelectionViewModel(
            supportedDocumentTypes = with(DocumentSelectionFragment) { fragment.supportedDocumentTypes }
        )
    }
}
