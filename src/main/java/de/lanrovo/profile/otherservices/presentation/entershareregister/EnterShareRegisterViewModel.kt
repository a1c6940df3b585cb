/*
 * Loads the share register flag when created and flips it on request, always showing the server's
 * answer as the current value.
 */
package de.lanrovo.profile.otherservices.presentation.entershareregister

import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.profile.otherservices.data.OtherServicesRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Whether the customer's shares are entered in the companies' share registers in the customer's
 * own name.
 */
class EnterShareRegisterViewModel @Inject constructor(
    private val otherServicesRepository: OtherServicesRepository,
) : BaseViewModel() {

    /**
     * enabled stays null until the first load succeeds.
     */
    data class UiModel(val enabled: Boolean? = null, val saving: Boolean = false, val failed: Boolean = false)

    private val state = BehaviorSubject.createDefault(UiModel())

    val uiModel: Observable<UiModel> = state

    init {
        otherServicesRepository.isShareRegisterEnabled()
            .observe({ state.onNext(UiModel(it)) }, { state.onNext(UiModel(failed = true)) })
    }

    fun onToggle() {
        val now = state.value!!
        // Toggling does nothing before the value is known, for example after a failed first load.
        val enabled = now.enabled ?: return
        if (now.saving) return
        state.onNext(now.copy(saving = true, failed = false))
        // On success the reply's value is shown: enabled true sends false and then shows whatever
        // the backend returns. On failure the state from before the toggle comes back with failed
        // set, so the old value stays and saving is false again.
        otherServicesRepository.setShareRegister(!enabled)
            .observe({ state.onNext(UiModel(it)) }, { state.onNext(now.copy(failed = true)) })
    }
}
