/*
 * Setting an issuing country loads the supported documents and keeps the entries for that country.
 * Their distinct document types are emitted on proceedToNextScreen as SuggestedDocument items.
 * input and output both return this object, so a screen calls and observes the same instance.
 */
package de.lanrovo.kyc.fourthline.v2.impl.presentation.documentflow

import androidx.lifecycle.ViewModel
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.kyc.fourthline.domain.SupportedDocumentsRepository
import de.lanrovo.kyc.fourthline.v2.impl.domain.DocumentAvailability
import de.lanrovo.kyc.fourthline.v2.impl.domain.SuggestedDocument
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

/**
 * The documents of an issuing country are the document types that the backend supports for it (the
 * list of the first flow's issuing country screen), each one usable.
 */
class DocumentFlowViewModelImpl @Inject constructor(
    private val supportedDocumentsRepository: SupportedDocumentsRepository,
) : ViewModel(), DocumentFlowViewModel, DocumentFlowViewModel.Input, DocumentFlowViewModel.Output {

    override val input: DocumentFlowViewModel.Input get() = this
    override val output: DocumentFlowViewModel.Output get() = this

    /**
     * PublishSubject keeps nothing, so a list emitted before the screen subscribes is lost.
     */
    override val proceedToNextScreen = PublishSubject.create<Consumable<List<SuggestedDocument>>>()

    private val disposables = CompositeDisposable()

    override fun setIssuingCountry(region: Region) {
        // Example: entries for the region with types [A, B] and [B] give two suggestions, A and B,
        // each AVAILABLE with no title. A country with no entries still emits an empty list. A
        // failed lookup is only logged and emits nothing.
        disposables.add(
            supportedDocumentsRepository.supportedDocuments()
                .map { supported ->
                    supported.filter { it.nationality == region }
                        .flatMap { it.documentTypes }
                        .distinct()
                        .map { SuggestedDocument(it, DocumentAvailability.AVAILABLE, region, title = null) }
                }
                .subscribe({ proceedToNextScreen.onNext(Consumable(it)) }, Timber::e)
        )
    }

    /**
     * Disposes pending lookups, so a late result doesn't reach a cleared view model.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
