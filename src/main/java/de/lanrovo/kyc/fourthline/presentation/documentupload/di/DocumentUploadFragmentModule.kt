/*
 * Dagger module that builds the document-upload screen's location repository from the host
 * fragment's activity and registers a DocumentUploadViewModel in the ViewModel map under its class
 * key. The view model gets the location repository provided here, plus data-collection, document
 * and scheduler dependencies that the rest of the graph must supply.
 */
package de.lanrovo.kyc.fourthline.presentation.documentupload.di

import androidx.lifecycle.ViewModel
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.kyc.fourthline.domain.FourthlineDataCollectionRepository
import de.lanrovo.kyc.fourthline.domain.FourthlineDocumentRepository
import de.lanrovo.kyc.fourthline.domain.FourthlineLocationRepository
import de.lanrovo.kyc.fourthline.presentation.documentupload.DocumentUploadFragment
import de.lanrovo.kyc.fourthline.presentation.documentupload.DocumentUploadViewModel
import dagger.Provides
import dagger.Module
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class DocumentUploadFragmentModule {

    /**
     * requireActivity throws if the fragment is not attached, so this provider can only be
     * resolved while the fragment has an activity.
     */
    @Provides
    fun provideLocationRepository(fragment: DocumentUploadFragment): FourthlineLocationRepository =
        FourthlineLocationRepository(fragment.requireActivity())

    @Provides
    @IntoMap
    @ViewModelKey(DocumentUploadViewModel::class)
    fun bindViewModel(
        dataCollectionRepository: FourthlineDataCollectionRepository,
        fourthlineDocumentRepository: FourthlineDocumentRepository,
        fourthlineLocationRepository: FourthlineLocationRepository,
        schedulerProvider: SchedulerProvider
    ): ViewModel =
        DocumentUploadViewModel(
            dataCollectionRepository,
            fourthlineDocumentRepository,
            fourthlineLocationRepository,
            schedulerProvider
        )
}
