/*
 * Turns the document types passed in at construction into display models, each pairing a type with
 * its localized label, and exposes them as a stream. The mapping runs once in init, so the list
 * stays fixed for the view model's lifetime. The class also acts as its own Output.
 */
package de.lanrovo.kyc.fourthline.presentation.documentselection

import de.lanrovo.common.tooling.rx.mapList
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.kyc.fourthline.R
import de.lanrovo.kyc.fourthline.domain.SupportedDocument
import de.lanrovo.kyc.fourthline.domain.SupportedDocument.DocumentType.DRIVERS_LICENSE
import de.lanrovo.kyc.fourthline.domain.SupportedDocument.DocumentType.DUTCH_DRIVERS_LICENSE
import de.lanrovo.kyc.fourthline.domain.SupportedDocument.DocumentType.FRENCH_ID_CARD
import de.lanrovo.kyc.fourthline.domain.SupportedDocument.DocumentType.FRENCH_RESIDENCE_PERMIT
import de.lanrovo.kyc.fourthline.domain.SupportedDocument.DocumentType.ID_CARD
import de.lanrovo.kyc.fourthline.domain.SupportedDocument.DocumentType.PASSPORT
import de.lanrovo.kyc.fourthline.domain.SupportedDocument.DocumentType.RESIDENCE_PERMIT

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject

class DocumentSelectionViewModel(
    supportedDocumentTypes: List<SupportedDocument.DocumentType>
) : BaseViewModel(), DocumentSelectionViewModelContract, DocumentSelectionViewModelContract.Output {

    override fun getOutput(): DocumentSelectionViewModelContract.Output = this

    /**
     * BehaviorSubject replays its latest list to every new subscriber, so a view that subscribes
     * after init still receives the documents without them being mapped again.
     */
    private val documentsOutput: BehaviorSubject<List<DocumentUiModel>> = BehaviorSubject.create()
    override fun getDocuments(): Observable<List<DocumentUiModel>> = documentsOutput

    init {
        Single
            .just(supportedDocumentTypes)
            .mapList {
                DocumentUiModel(
                    documentType = it,
                    name = Text.string(
                        when (it) {
                            PASSPORT -> R.string.onboarding_kyc_fourthline_document_selection_passport
                            ID_CARD, FRENCH_ID_CARD -> R.string.onboarding_kyc_fourthline_document_selection_id_card
                            DRIVERS_LICENSE, DUTCH_DRIVERS_LICENSE -> R.string.onboarding_kyc_fourthline_document_selection_drivers_license
                            RESIDENCE_PERMIT, FRENCH_RESIDENCE_PERMIT -> R.string.onboarding_kyc_fourthline_document_selection_residence_permit_card
                        }
                    )
                )
            }.bind(documentsOutput)
    }
}
