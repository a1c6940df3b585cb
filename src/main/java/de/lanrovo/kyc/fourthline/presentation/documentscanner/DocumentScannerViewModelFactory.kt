/*
 * Builds DocumentScannerViewModel from the scheduler provider, repository and document type held
 * by the factory. This lets the Android ViewModelProvider create it with constructor arguments.
 */
package de.lanrovo.kyc.fourthline.presentation.documentscanner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.kyc.fourthline.domain.FourthlineDataCollectionRepository
import de.lanrovo.kyc.fourthline.domain.SupportedDocument

internal class DocumentScannerViewModelFactory(
    private val schedulerProvider: SchedulerProvider,
    private val dataCollectionRepository: FourthlineDataCollectionRepository,
    private val documentType: SupportedDocument.DocumentType,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts any supertype of the view model, such as ViewModel itself.
        // Any other class throws.
        if (modelClass.isAssignableFrom(DocumentScannerViewModel::class.java)) {
            // This unchecked cast holds because the check above confirms that T is assignable from
            // the built class.
            return documentScannerViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

    private fun documentScannerViewModel(): DocumentScannerViewModel =
        DocumentScannerViewModel(
            schedulerProvider = schedulerProvider,
            dataCollectionRepository = dataCollectionRepository,
            documentType = documentType
        )
}
