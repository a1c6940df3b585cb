/*
 * Drives the country of residence screen through an Input/Output split that the view model
 * implements itself, so input and output both return this. The state is one UiModel in a
 * BehaviorSubject, and one-time navigation signals go out as Consumable values on PublishSubjects.
 * onContinue posts the chosen country for the registration id from the assisted args and, on
 * success, passes the returned account types on through proceedToNextScreen. Instances come from
 * the assisted Factory, which provideFactory wraps into a ViewModelProvider.Factory.
 */
package de.lanrovo.onboarding.v2.impl.countryresidence.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.countrysearch.v2.domain.CountryModel
import de.lanrovo.onboarding.v2.impl.data.api.OnboardingApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * What the country of residence screen shows and asks for.
 */
interface CountryResidenceViewModelType {
    val input: Input
    val output: Output

    interface Input {
        fun onCountryClicked()
        fun setSelectedCountry(country: CountryModel.CountryModelItem)
        fun onContinue()
    }

    interface Output {
        val uiModel: Observable<UiModel>
        /**
         * Emits the region the country search should open on.
         */
        val openCountrySearchListOutput: Observable<Consumable<Region>>
        /**
         * Emits the account types the server returns once the country has been sent.
         */
        val proceedToNextScreen: Observable<Consumable<List<String>>>
    }

    /**
     * country stays null until one is picked.
     */
    data class UiModel(val country: Region?, val sending: Boolean = false, val failed: Boolean = false)
}

/**
 * The country the new customer lives in, sent for the registration; the account types open there
 * decide the next screens.
 */
class CountryResidenceViewModel @AssistedInject constructor(
    @Assisted private val args: CountryResidenceArgs,
    private val onboardingApi: OnboardingApi,
) : BaseViewModel(), CountryResidenceViewModelType, CountryResidenceViewModelType.Input, CountryResidenceViewModelType.Output {

    override val input: CountryResidenceViewModelType.Input = this
    override val output: CountryResidenceViewModelType.Output = this

    private val state = BehaviorSubject.createDefault(CountryResidenceViewModelType.UiModel(null))
    private val openSearch = PublishSubject.create<Consumable<Region>>()
    private val next = PublishSubject.create<Consumable<List<String>>>()

    override val uiModel: Observable<CountryResidenceViewModelType.UiModel> = state
    override val openCountrySearchListOutput: Observable<Consumable<Region>> = openSearch
    override val proceedToNextScreen: Observable<Consumable<List<String>>> = next

    /**
     * With no country chosen yet, the search opens on Region.DE.
     */
    override fun onCountryClicked() = openSearch.onNext(Consumable(state.value!!.country ?: Region.DE))

    override fun setSelectedCountry(country: CountryModel.CountryModelItem) =
        state.onNext(state.value!!.copy(country = country.region, failed = false))

    override fun onContinue() {
        val now = state.value!!
        // Nothing is sent while no country is chosen. A send already in flight also returns early,
        // so a double tap sends only once.
        val country = now.country ?: return
        if (now.sending) return
        // failed is cleared as the new attempt starts, so an earlier error is hidden while the
        // send runs.
        state.onNext(now.copy(sending = true, failed = false))
        // Both callbacks copy the latest state, so a country changed during the send is kept.
        onboardingApi.sendCountryOfResidence(args.registrationId, OnboardingApi.CountryOfResidenceRequest(country.rawValue)).observe(
            { state.onNext(state.value!!.copy(sending = false)); next.onNext(Consumable(it.accountTypes)) },
            { state.onNext(state.value!!.copy(sending = false, failed = true)) },
        )
    }

    @AssistedFactory
    interface Factory {
        fun create(args: CountryResidenceArgs): CountryResidenceViewModel
    }

    companion object {
        /**
         * Ignores modelClass and always builds a CountryResidenceViewModel from args. The
         * unchecked cast holds only when that class is the one requested.
         */
        fun provideFactory(factory: Factory, args: CountryResidenceArgs): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create(args) as T
        }
    }
}
