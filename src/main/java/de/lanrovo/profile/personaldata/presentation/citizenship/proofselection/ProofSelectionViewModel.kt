/*
 * The view model is its own input and output: state holds the single screen model, and navigation
 * carries one-shot events to the node. init must come first, since it sets args and the first
 * model. onItemSelected then marks the model as submitting and asks the repository for a
 * citizenship change. On success it emits UploadDocument built from the returned process id and
 * the chosen document; on error it sets failed.
 */
package de.lanrovo.profile.personaldata.presentation.citizenship.proofselection

import de.lanrovo.common.tooling.rx.OneShotEvent
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.generaldocumentuploading.publicapi.model.DocumentRequestPurpose
import de.lanrovo.generaldocumentuploading.publicapi.model.RequestInfo
import de.lanrovo.generaldocumentuploading.publicapi.model.RequireDocumentInfo
import de.lanrovo.profile.personaldata.data.repository.PersonalDataRepository
import de.lanrovo.profile.personaldata.presentation.citizenship.proofselection.PersonalDataChangeCitizenshipProofSelectionViewModelContract.ProofSelectionArgs
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * Picking the proof of the new citizenship opens the citizenship change request; its documents are
 * then uploaded for it.
 */
class ProofSelectionViewModel @Inject constructor(
    private val personalDataRepository: PersonalDataRepository,
) : BaseViewModel(),
    PersonalDataChangeCitizenshipProofSelectionViewModelContract,
    PersonalDataChangeCitizenshipProofSelectionViewModelContract.ProofSelectionInput,
    PersonalDataChangeCitizenshipProofSelectionViewModelContract.ProofSelectionOutput {

    override val input: PersonalDataChangeCitizenshipProofSelectionViewModelContract.ProofSelectionInput = this
    override val output: PersonalDataChangeCitizenshipProofSelectionViewModelContract.ProofSelectionOutput = this

    private lateinit var args: ProofSelectionArgs
    private val state = BehaviorSubject.create<ProofSelectionUiModel>()
    /**
     * A PublishSubject keeps no events, so one sent while nothing subscribes is lost.
     */
    private val navigation = PublishSubject.create<OneShotEvent<ProofSelectionNavigation>>()

    override val uiModel: Observable<ProofSelectionUiModel> = state
    override val navigationEvents: Observable<OneShotEvent<ProofSelectionNavigation>> = navigation

    fun init(args: ProofSelectionArgs) {
        // A repeated call, as when the node is created again around the same view model, keeps the
        // first args and the current state.
        if (state.hasValue()) return
        this.args = args
        // All three documents are offered, in enum order.
        state.onNext(ProofSelectionUiModel(args.newRegion, ProofDocument.entries, submitting = false, failed = false))
    }

    override fun onItemSelected(proofDocument: ProofDocument) {
        val now = state.value ?: return
        // Drops further taps until the running request has ended.
        if (now.submitting) return
        state.onNext(now.copy(submitting = true, failed = false))
        // Each selection opens a new change request; its process id goes into RequestInfo so the
        // upload is filed under it. Picking ID_CARD, for example, asks for ID_CARD_FRONT_SIDE with
        // its front side title.
        personalDataRepository.requestCitizenshipChange(args.newRegion, args.oldRegion).observe(
            { processId ->
                state.onNext(state.value!!.copy(submitting = false))
                navigation.onNext(
                    OneShotEvent(
                        ProofSelectionNavigation.UploadDocument(
                            RequireDocumentInfo(
                                documentType = proofDocument.documentType,
                                titleResource = proofDocument.uploadTitle,
                                requestInfo = RequestInfo(processId, DocumentRequestPurpose.PersonalDetailsChange.CHANGE_CITIZENSHIP),
                            )
                        )
                    )
                )
            },
            { state.onNext(state.value!!.copy(submitting = false, failed = true)) },
        )
    }

    /**
     * Leaves the state as it is; only the node reacts to this event.
     */
    override fun onBackButtonClicked() = navigation.onNext(OneShotEvent(ProofSelectionNavigation.Back))
}
