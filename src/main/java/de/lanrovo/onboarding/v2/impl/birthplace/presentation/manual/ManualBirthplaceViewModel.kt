/*
 * Holds the birthplace form as one UiModel in a BehaviorSubject, so every change copies the
 * current value and emits the copy. Each edit clears the failed flag. onSubmit sends the trimmed
 * city and the country once canSubmit holds, and marks the model as sending while the call runs.
 * On success it emits a one-time Consumable on sent; on failure it sets failed.
 */
package de.lanrovo.onboarding.v2.impl.birthplace.presentation.manual

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.domain.interactor.registration.birthplace.SendBirthplaceUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * The city and country of birth; both are needed before they are sent with the registration.
 */
class ManualBirthplaceViewModel @Inject constructor(
    private val sendBirthplaceUseCase: SendBirthplaceUseCase,
) : BaseViewModel() {

    data class UiModel(val city: String = "", val country: Region? = null, val sending: Boolean = false, val failed: Boolean = false) {
        /**
         * A blank city such as "  " does not count. A send in flight also blocks submitting again.
         */
        val canSubmit: Boolean get() = city.isNotBlank() && country != null && !sending
    }

    private val state = BehaviorSubject.createDefault(UiModel())
    private val sentSubject = PublishSubject.create<Consumable<Unit>>()

    val uiModel: Observable<UiModel> = state
    val sent: Observable<Consumable<Unit>> = sentSubject

    /**
     * state is created with a default value, so state.value is never null here.
     */
    fun onCityChanged(city: String) = state.onNext(state.value!!.copy(city = city, failed = false))

    /**
     * A city picked in the city search brings its country along.
     */
    fun onCityPicked(city: String, country: Region) = state.onNext(state.value!!.copy(city = city, country = country, failed = false))

    fun onCountrySelected(country: Region) = state.onNext(state.value!!.copy(country = country, failed = false))

    fun onSubmit() {
        val now = state.value!!
        if (!now.canSubmit) return
        // Setting sending first makes canSubmit false, so repeated taps return early until the
        // call ends.
        state.onNext(now.copy(sending = true))
        // The city is trimmed only here, and country cannot be null because canSubmit was checked.
        // Both callbacks re-read state.value, so edits made during the send are kept.
        sendBirthplaceUseCase(now.city.trim(), now.country!!).observe(
            { state.onNext(state.value!!.copy(sending = false)); sentSubject.onNext(Consumable(Unit)) },
            { state.onNext(state.value!!.copy(sending = false, failed = true)) },
        )
    }
}
