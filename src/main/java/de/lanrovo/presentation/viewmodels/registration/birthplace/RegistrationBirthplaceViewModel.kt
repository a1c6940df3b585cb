/*
 * Turns the birthplace screen's actions into reactive outputs. Search text is debounced and sent
 * to the autocomplete use case, a chosen place id is resolved into a Birthplace, and a
 * manual-entry click yields a Birthplace from the jurisdiction's region. Each action is pushed
 * into a subject, and observables built on those subjects feed the result list, progress flag,
 * error dialogs and navigation. The jurisdiction is fetched at construction and cached for later
 * clicks.
 */
package de.lanrovo.presentation.viewmodels.registration.birthplace

import androidx.lifecycle.ViewModel
import com.jakewharton.rx3.replayingShare
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.isSuccess
import de.lanrovo.domain.interactor.registration.birthplace.GetAutocompleteBirthplaceUseCase
import de.lanrovo.domain.interactor.registration.birthplace.GetBirthplaceByIdUseCase
import de.lanrovo.domain.model.user.AutocompleteAddress
import de.lanrovo.presentation.models.AutocompleteEntry
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class RegistrationBirthplaceViewModel @Inject constructor(
    private val getAutocompleteBirthplaceUseCase: GetAutocompleteBirthplaceUseCase,
    private val getBirthplaceByIdUseCase: GetBirthplaceByIdUseCase,
    private val trackErrorEventUseCase: TrackErrorEventUseCase,
    private val trackClickEventUseCase: TrackClickEventUseCase,
    jurisdictionGetterUseCase: JurisdictionGetterUseCase
) : ViewModel(),
    BirthplaceViewModelContract,
    BirthplaceViewModelContract.Input,
    BirthplaceViewModelContract.Output {

    override val input: BirthplaceViewModelContract.Input = this
    override val output: BirthplaceViewModelContract.Output = this

    private val disposables = CompositeDisposable()
    /**
     * Caches the latest jurisdiction so a click can read it synchronously through value.
     */
    private val jurisdictionSubject = BehaviorSubject.create<Jurisdiction>()
    private val manualBirthplaceClickedInput = PublishSubject.create<Unit>()
    private val submitEmptyBirthplaceSubject = PublishSubject.create<BirthplaceViewModelContract.Birthplace>()
    private val submitBirthplaceIdSubject = PublishSubject.create<String>()
    private val searchSubject = PublishSubject.create<String>()

    /**
     * A query is searched only after 200 ms without new input, and switchMap drops a pending
     * request when a newer query arrives. replayingShare lets every output share one upstream and
     * replays the last event to late subscribers.
     */
    private val searchObservable = searchSubject
        .debounce(200L, TimeUnit.MILLISECONDS)
        .switchMap { searchText ->
            if (searchText.length >= 2) {
                // The query is paired with the results so resultList can copy it into every entry.
                getAutocompleteBirthplaceUseCase(searchText)
                    .map { it to searchText }
                    .applyLoadingEventState()
            } else {
                // Shorter queries clear the list without a request or loading state: "a" gives an
                // empty success, while "ab" is searched.
                Observable.just(LoadingEvent.Success(emptyList<AutocompleteAddress>() to ""))
            }
        }
        .replayingShare()

    /**
     * share() runs each lookup once for all outputs subscribed at that time, with no replay for
     * later subscribers.
     */
    private val getBirthplaceObservable = submitBirthplaceIdSubject
        .switchMap { placeId ->
            getBirthplaceByIdUseCase(placeId)
                .map { BirthplaceViewModelContract.Birthplace(it.city, it.region) }
                .applyLoadingEventState()
        }.share()

    init {
        // A failure is only logged; the manual-entry path below asks again on demand.
        jurisdictionGetterUseCase.jurisdiction()
            .subscribeBy(onError = Timber::e, onSuccess = jurisdictionSubject::onNext)
            .addTo(disposables)

        // A click without a loaded jurisdiction requests it again; the click is dropped only if
        // that request fails too. The emitted Birthplace always has a null city.
        manualBirthplaceClickedInput
            .switchMap {
                jurisdictionSubject.value?.let { Observable.just(it) }
                    ?: jurisdictionGetterUseCase.jurisdiction()
                        .toObservable()
                        .doOnNext(jurisdictionSubject::onNext)
                        .doOnError { Timber.e(it) }
                        .onErrorComplete()
            }
            .map { BirthplaceViewModelContract.Birthplace(null, it.region) }
            .subscribeBy(onError = Timber::e, onNext = submitEmptyBirthplaceSubject::onNext)
            .addTo(disposables)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    override fun searchAddress(query: String) {
        searchSubject.onNext(query)
    }

    /**
     * The click is tracked before the event is emitted, even if the jurisdiction lookup then
     * fails.
     */
    override fun manualEntryClicked() {
        trackClickEventUseCase(TrackingClickEvent.AddressManualEntryButton)
        manualBirthplaceClickedInput.onNext(Unit)
    }

    override fun submitBirthplace(placeId: String) {
        submitBirthplaceIdSubject.onNext(placeId)
    }

    // OUTPUT

    override fun resultList(): Observable<List<AutocompleteEntry>> =
        searchObservable.isSuccess<Pair<List<AutocompleteAddress>, String>>().map { addressWrapper ->
            mutableListOf<AutocompleteEntry>().apply {
                // Entries keep the use case's order.
                addressWrapper.first.forEach {
                    add(AutocompleteEntry(
                        it.placeId,
                        it.mainText,
                        it.secondaryText,
                        addressWrapper.second
                    ))
                }
            }
        }

    /**
     * Search and place lookup are merged, so the latest loading change from either stream is
     * emitted.
     */
    override fun progressBarIsVisible(): Observable<Boolean> =
        Observable.merge(searchObservable.inProgress(), getBirthplaceObservable.inProgress())

    /**
     * Failures from both streams become error dialog types and are also passed to
     * trackErrorEventUseCase.
     */
    override fun showErrorDialog(): Observable<ErrorDialogType> =
        Observable.merge(searchObservable, getBirthplaceObservable)
            .failureToErrorDialogType()
            .trackErrorEvent { trackErrorEventUseCase(it) }

    /**
     * Navigation happens after a successful place lookup, with its city, or after a manual-entry
     * click, with a null city.
     */
    override fun showRegistrationManualBirthplaceScreen(): Observable<BirthplaceViewModelContract.Birthplace> =
        Observable.merge(getBirthplaceObservable.isSuccess(), submitEmptyBirthplaceSubject)
}
