package de.lanrovo.kyc.fourthline.presentation.documentselection.di

import androidx.lifecycle.ViewModel

import de.lanrovo.kyc.fourthline.presentation.documentselection.DocumentSelectionFragment
import de.lanrovo.kyc.fourthline.presentation.documentselection.DocumentSelectionViewModel

class DocumentSelectionFragmentModule {

    /**
     * DocumentSelectionFragment used as a receiver is its companion object, which brings the
     * companion's property on the fragment into scope.
     */
    fun bindViewModel(fragment: DocumentSelectionFragment): ViewModel {
        return DocumentSelectionViewModel(
            supportedDocumentTypes = with(DocumentSelectionFragment) { fragment.supportedDocumentTypes }
        )
    }
}
