/*
 * Dagger module that puts a DocumentValidationViewModel into the ViewModel map under its class
 * key. It wires that view model to a new DocumentValidator wrapping a new
 * FourthlineDocumentValidator.
 */
package de.lanrovo.kyc.fourthline.presentation.documentvalidation.di

import androidx.lifecycle.ViewModel
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager
import de.lanrovo.kyc.fourthline.domain.FourthlineDataCollectionRepository
import de.lanrovo.kyc.fourthline.presentation.documentvalidation.DocumentValidationViewModel
import de.lanrovo.kyc.fourthline.presentation.documentvalidation.DocumentValidator
import de.lanrovo.kyc.fourthline.presentation.documentvalidation.FourthlineDocumentValidator
import java.time.Clock
import dagger.Provides
import dagger.Module
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class DocumentValidationFragmentModule {
    /**
     * With no scope annotation, each call builds fresh validators. One Clock goes to both the view
     * model and the validator, so both resolve dates in the same zone.
     */
    @Provides
    @IntoMap
    @ViewModelKey(DocumentValidationViewModel::class)
    fun bindViewModel(
        clock: Clock,
        dataCollectionRepository: FourthlineDataCollectionRepository,
        simpleTrackingManager: SimpleTrackingManager
    ): ViewModel =
        DocumentValidationViewModel(
            clock = clock,
            documentValidator = DocumentValidator(
                clock = clock,
                fourthlineDocumentValidator = FourthlineDocumentValidator()
            ),
            dataCollectionRepository = dataCollectionRepository,
            simpleTrackingManager = simpleTrackingManager
        )
}
