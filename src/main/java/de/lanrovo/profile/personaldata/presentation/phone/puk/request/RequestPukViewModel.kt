/*
 * Loads the last PUK letter when created and requests a new one on demand, publishing both through
 * one UiModel held in a BehaviorSubject.
 */
package de.lanrovo.profile.personaldata.presentation.phone.puk.request

import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.profile.personaldata.data.model.LatestPukApiModel
import de.lanrovo.profile.personaldata.data.repository.PersonalDataRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * The last PUK letter sent, and a new one on request.
 */
class RequestPukViewModel @Inject constructor(
    private val personalDataRepository: PersonalDataRepository,
) : BaseViewModel() {

    data class UiModel(val latestPuk: LatestPukApiModel? = null, val requested: Boolean = false, val failed: Boolean = false)

    private val state = BehaviorSubject.createDefault(UiModel())

    val uiModel: Observable<UiModel> = state

    init {
        // A failed load is ignored: latestPuk stays null, so the last-letter line is not shown.
        personalDataRepository.getLatestPuk().observe({ state.onNext(state.value!!.copy(latestPuk = it)) }, {})
    }

    fun onRequestPuk() {
        // On success the whole state is replaced, clearing an earlier failed and making the
        // returned letter latestPuk; on failure only failed changes.
        personalDataRepository.requestPuk().observe(
            { state.onNext(UiModel(latestPuk = it, requested = true)) },
            { state.onNext(state.value!!.copy(failed = true)) },
        )
    }
}
