/*
 * Holds the screen in one UiModel inside a BehaviorSubject. The current personal data is loaded
 * once at creation and fills the fields only while both are still empty. Typing updates the state
 * and clears the error. onSubmit sends the trimmed names with the loaded data, then emits the
 * upload request for the proof or marks the model as failed.
 */
package de.lanrovo.profile.personaldata.presentation.name.entername

import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.generaldocumentuploading.publicapi.model.DocumentRequestPurpose
import de.lanrovo.generaldocumentuploading.publicapi.model.DocumentType
import de.lanrovo.generaldocumentuploading.publicapi.model.RequestInfo
import de.lanrovo.generaldocumentuploading.publicapi.model.RequireDocumentInfo
import de.lanrovo.profile.impl.ProfileStrings
import de.lanrovo.profile.personaldata.data.model.PersonalDataApiModel
import de.lanrovo.profile.personaldata.data.repository.PersonalDataRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * The new name: starts from the current one, and can be submitted once it differs from it. The
 * change request it opens then needs the new ID card as proof.
 */
class EnterNameViewModel @Inject constructor(
    private val personalDataRepository: PersonalDataRepository,
) : BaseViewModel() {

    data class UiModel(
        val firstName: String = "",
        val lastName: String = "",
        val current: PersonalDataApiModel? = null,
        val submitting: Boolean = false,
        val failed: Boolean = false,
    ) {
        /**
         * Blank names never pass, and the comparison with the current name trims the typed text:
         * with current first name Ana, typing "Ana " with the same last name gives false. While
         * current is still null, any two non-blank names pass.
         */
        val canSubmit: Boolean
            get() = !submitting && firstName.isNotBlank() && lastName.isNotBlank() &&
                (current == null || firstName.trim() != current.firstName || lastName.trim() != current.lastName)
    }

    /**
     * Starts with a value, so state.value is never null, which the value!! reads rely on.
     */
    private val state = BehaviorSubject.createDefault(UiModel())
    private val proofSubject = PublishSubject.create<Consumable<RequireDocumentInfo>>()

    val uiModel: Observable<UiModel> = state
    val proofOfNameRequested: Observable<Consumable<RequireDocumentInfo>> = proofSubject

    init {
        // If the user typed before the load finished, only current is set and the typed text
        // stays; canSubmit then compares against it.
        personalDataRepository.getPersonalData().observe { data ->
            val now = state.value!!
            state.onNext(
                if (now.firstName.isEmpty() && now.lastName.isEmpty()) now.copy(data.firstName, data.lastName, data)
                else now.copy(current = data)
            )
        }
    }

    fun onFirstNameChanged(value: String) = state.onNext(state.value!!.copy(firstName = value, failed = false))

    fun onLastNameChanged(value: String) = state.onNext(state.value!!.copy(lastName = value, failed = false))

    fun onSubmit() {
        val now = state.value!!
        // Repeats the button's enabled rule, which also stops a second submit while one runs.
        if (!now.canSubmit) return
        state.onNext(now.copy(submitting = true))
        personalDataRepository.requestNameChange(now.firstName.trim(), now.lastName.trim(), now.current).observe(
            { processId ->
                state.onNext(state.value!!.copy(submitting = false))
                // Tied to the returned process id with the CHANGE_NAME purpose, so the upload
                // joins that request.
                proofSubject.onNext(
                    Consumable(
                        RequireDocumentInfo(
                            documentType = DocumentType.ID_CARD_FRONT_SIDE,
                            titleResource = ProfileStrings.uploadIdCardFrontSideTitle,
                            requestInfo = RequestInfo(processId, DocumentRequestPurpose.PersonalDetailsChange.CHANGE_NAME),
                        )
                    )
                )
            },
            { state.onNext(state.value!!.copy(submitting = false, failed = true)) },
        )
    }
}
