/*
 * Drives the registration intro screen. A selected region, seeded from the customer country, is
 * combined with the registration country list to pick one matching country. That shared match
 * feeds the country name, flag URL and button type outputs and sets the jurisdiction, while the
 * raw selection is saved as the preferred country. A waiting-list click takes the latest matched
 * region, sends a tracking event and emits that region on showWaitingList. Every subscription goes
 * into one CompositeDisposable, which is cleared when the ViewModel is cleared.
 */
package de.lanrovo.presentation.viewmodels.registration.intro

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.jakewharton.rx3.replayingShare
import de.lanrovo.common.feature.domain.preferences.PreferenceRepository
import de.lanrovo.common.feature.domain.registration.JurisdictionSetterUseCase
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.models.api.RegistrationCountry
import de.lanrovo.common.tooling.rx.latestItemFrom
import de.lanrovo.coreandroid.extensions.fire
import de.lanrovo.coreandroid.tracking.TrackingManager
import de.lanrovo.coreandroid.tracking.parameter.TrackingParameter
import de.lanrovo.domain.interactor.assets.GetFlagUrl
import de.lanrovo.domain.interactor.countries.GetRegistrationCountryList
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import timber.log.Timber

class RegistrationIntroViewModel @Inject constructor(
    registrationCountries: GetRegistrationCountryList,
    getFlagUrl: GetFlagUrl,
    getCustomerCountry: GetCustomerCountryUseCase,
    trackingManager: TrackingManager,
    preferenceRepository: PreferenceRepository,
    jurisdictionSetterUseCase: JurisdictionSetterUseCase
) : ViewModel(), RegistrationIntroViewModelContract, RegistrationIntroViewModelContract.Input, RegistrationIntroViewModelContract.Output {

    private val disposables = CompositeDisposable()

    /**
     * Both input and output return this instance, so callers reach the same object through either
     * side of the contract.
     */
    override val input: RegistrationIntroViewModelContract.Input get() = this
    override val output: RegistrationIntroViewModelContract.Output get() = this

    // Subjects and Inputs
    private val selectedCountrySubject: BehaviorSubject<Region> = BehaviorSubject.create()
    /**
     * A PublishSubject does not replay, so only clicks made while the waiting-list chain is
     * subscribed are handled.
     */
    private val showWaitingListClickedSubject: PublishSubject<None> = PublishSubject.create()

    // Outputs
    private val countryNameSubject: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * BehaviorSubject outputs replay their latest value, so a subscriber that arrives late still
     * gets the current name, flag URL or button type at once.
     */
    private val countryFlagUrlSubject: BehaviorSubject<String> = BehaviorSubject.create()
    private val buttonTypeSubject: BehaviorSubject<RegistrationIntroViewModelContract.ButtonType> = BehaviorSubject.create()
    /**
     * A PublishSubject, so a waiting-list event is delivered once and not replayed to later
     * subscribers.
     */
    private val showWaitingListSubject: PublishSubject<Region> = PublishSubject.create()

    override val buttonType: Observable<RegistrationIntroViewModelContract.ButtonType>
    override val selectedCountryName: Observable<String>
    override val selectedCountryFlagUrl: Observable<String>
    override val showWaitingList: Observable<Region>

    /**
     * The seed value is replayed by the BehaviorSubject to every later subscriber, so the customer
     * country is also written back to preferences as soon as the ViewModel is built.
     */
    init {
        // Set currently selected country
        selectedCountrySubject.onNext(getCustomerCountry())

        // Persist last selected country
        selectedCountrySubject
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = { region -> preferenceRepository.setCustomerPreferredCountry(region) }
            )
            .addTo(disposables)

        // combineLatest emits nothing until the country list has emitted, then emits again on
        // every new selection. replayingShare lets the five consumers below share one upstream
        // subscription and hands the last match to anyone who subscribes later.
        val combinedObservable = Observable
            .combineLatest(
                registrationCountries().toObservable(),
                selectedCountrySubject,
                BiFunction { countryList, selectedRegion ->
                    findCountry(countryList, selectedRegion)
                }
            )
            .replayingShare()

        // Set country name
        combinedObservable
            .map { country ->
                country.region.countryName()
            }
            .subscribe(
                { countryName ->
                    countryNameSubject.onNext(countryName)
                },
                { error ->
                    Timber.e(error)
                }
            )
            .addTo(disposables)

        // Set flag URL
        combinedObservable
            .map { country -> country.region }
            .map { region -> getFlagUrl(region) }
            .subscribe(
                { flagUrl ->
                    countryFlagUrlSubject.onNext(flagUrl)
                },
                { error ->
                    Timber.e(error)
                }
            )
            .addTo(disposables)

        // Set button type
        combinedObservable
            .map { country ->
                mapToButtonType(country)
            }
            .subscribe(
                { buttonType ->
                    buttonTypeSubject.onNext(buttonType)
                },
                { error ->
                    Timber.e(error)
                }
            )
            .addTo(disposables)

        // Show waiting list
        showWaitingListClickedSubject.latestItemFrom(combinedObservable) { country ->
            country.region
        }
            .doOnNext { region ->
                val event = TrackingParameter.WaitingListAccessed(
                    region.rawValue
                )

                // The event is tracked in doOnNext, so it is recorded before the region reaches
                // showWaitingListSubject.
                trackingManager.trackEvent(event)
            }
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = { region ->
                    showWaitingListSubject.onNext(region)
                }
            )
            .addTo(disposables)

        // Update jurisdiction
        combinedObservable
            .map { country -> country.region }
            .subscribeBy(
                onError = { error -> Timber.e(error) },
                onNext = { region ->
                    jurisdictionSetterUseCase.setJurisdiction(Jurisdiction(region))
                }
            )
            .addTo(disposables)

        // These vals have no initializer, so they must be assigned here; each exposes a backing
        // subject as a plain Observable.
        buttonType = buttonTypeSubject
        selectedCountryName = countryNameSubject
        selectedCountryFlagUrl = countryFlagUrlSubject
        showWaitingList = showWaitingListSubject
    }

    /**
     * Falls back in order: the selected region, then Region.DE, then the list head. For example,
     * if the selection is missing but DE is present, DE is returned, and if neither is present,
     * the first entry is returned. On an empty list, first() throws, which ends the combined
     * stream with an error that each subscriber logs.
     */
    private fun findCountry(countryList: List<RegistrationCountry>, selectedRegion: Region): RegistrationCountry {
        return countryList.firstOrNull { it.region == selectedRegion } ?: // Try to find selected Region
            countryList.firstOrNull { it.region == Region.DE } ?: // Try to find Germany
            countryList.first() // Take first country
    }

    /**
     * Because when is used as an expression, it must cover every Availability, so a new
     * availability value will not compile until it is mapped here.
     */
    private fun mapToButtonType(country: RegistrationCountry): RegistrationIntroViewModelContract.ButtonType {
        return when (country.availability) {
            RegistrationCountry.Availability.Regular -> RegistrationIntroViewModelContract.ButtonType.CreateAccount
            RegistrationCountry.Availability.WaitingList -> RegistrationIntroViewModelContract.ButtonType.WaitingList
            RegistrationCountry.Availability.Potential -> RegistrationIntroViewModelContract.ButtonType.Unavailable
        }
    }

    /**
     * A new region re-runs combineLatest, which refreshes all outputs and the jurisdiction; the
     * raw region is saved even if findCountry falls back to another country.
     */
    override fun selectCountry(selectedRegion: Region) {
        selectedCountrySubject.onNext(selectedRegion)
    }

    override fun showWaitingListClicked() {
        showWaitingListClickedSubject.fire()
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every subscription, which stops persistence, tracking and jurisdiction
        // updates, but it does not complete the subjects.
        disposables.clear()
    }
}
