/*
 * Drives an address-entry screen by turning UI calls into reactive streams: typed queries become
 * debounced autocomplete lookups, tapped suggestions are fetched by id and checked against the
 * user's jurisdiction, and a reset request runs an account reset. Input methods push into private
 * subjects, pipelines built once in init transform them, and the Output methods expose the
 * resulting subjects. Every pipeline is created in the constructor and lives until onCleared. A
 * single progress flag and a merged error stream combine the three request sources.
 */
package de.lanrovo.presentation.viewmodels.address

import androidx.lifecycle.ViewModel
import com.jakewharton.rx3.replayingShare
import com.jakewharton.rxrelay3.PublishRelay
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.NetworkErrorParser
import de.lanrovo.common.feature.domain.error.ResponseError
import de.lanrovo.common.feature.domain.error.toErrorDialogType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.settings.domain.Address
import de.lanrovo.common.models.LoadingEvent
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.isSuccess
import de.lanrovo.common.tooling.rx.latestItemFrom
import de.lanrovo.domain.interactor.registration.address.GetAddressByIdUseCase
import de.lanrovo.domain.interactor.registration.address.GetAutocompleteAddressUseCase
import de.lanrovo.domain.model.user.AutocompleteAddress
import de.lanrovo.presentation.models.AutocompleteEntry
import de.lanrovo.presentation.viewmodels.address.entities.AddressEntry
import de.lanrovo.presentation.viewmodels.address.entities.toAddressEntry
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Serves as its own contract, Input and Output, so a caller holds a single object for both
 * directions.
 */
class AddressViewModel @Inject constructor(
    private val trackErrorEventUseCase: TrackErrorEventUseCase,
    private val getAutocompleteAddressUseCase: GetAutocompleteAddressUseCase,
    private val getAddressByIdUseCase: GetAddressByIdUseCase,
    resetAccountUseCase: ResetAccountUseCase,
    jurisdictionGetterUseCase: JurisdictionGetterUseCase,
) : ViewModel(),
    AddressViewModelContract,
    AddressViewModelContract.Input,
    AddressViewModelContract.Output {

    /**
     * Both accessors return this instance, so Input calls and Output streams share the same
     * subjects.
     */
    override fun getInput(): AddressViewModelContract.Input = this
    override fun getOutput(): AddressViewModelContract.Output = this

    private val disposables = CompositeDisposable()

    /**
     * A BehaviorSubject, so later combinations see the jurisdiction fetched at start-up; it stays
     * empty if that fetch fails.
     */
    private val jurisdictionSubject = BehaviorSubject.create<Jurisdiction>()

    /**
     * A PublishSubject with no replay: lookup events emitted while nothing listens are lost.
     */
    private val autocompleteAddressSubject = PublishSubject.create<LoadingEvent>()
    /**
     * A BehaviorSubject, so a new subscriber to resultList or showErrorDialog receives the latest
     * search state at once.
     */
    private val searchSubject = BehaviorSubject.create<LoadingEvent>()
    private val resetAccountSubject = BehaviorSubject.create<RequestState>()

    /**
     * A relay rather than a subject, so it has no error or completion that could end the search
     * pipeline.
     */
    private val searchInput = PublishRelay.create<String>()
    private val submitAddressIdInput = PublishSubject.create<String>()
    private val manualAddressClickedInput = PublishSubject.create<Unit>()
    private val resetAccountInput = PublishSubject.create<Unit>()
    private val addressNotInJurisdictionOutput = PublishSubject.create<Jurisdiction>()
    private val showNextScreenOutput = PublishSubject.create<AddressEntry>()
    private val resetAccountOutput = PublishSubject.create<Unit>()

    private val inProgressOutput: Subject<Boolean> = BehaviorSubject.create()

    init {
        // An error here is only logged, leaving jurisdictionSubject empty; withLatestFrom then
        // drops every address lookup result.
        jurisdictionGetterUseCase
            .jurisdiction()
            .subscribeBy(
                onError = Timber::e,
                onSuccess = jurisdictionSubject::onNext
            )
            .addTo(disposables)

        // Debounce plus switchMap means only the last query in a 200 ms burst is searched, and a
        // newer query cancels an older lookup; typing "Ber" then "Berl" within 200 ms triggers one
        // lookup for "Berl".
        searchInput
            .debounce(200, TimeUnit.MILLISECONDS)
            .switchMap {
                // Only queries longer than two characters are looked up
                if (it.length > 2) {
                    // The query is kept next to the results so resultList can attach it to each
                    // entry.
                    getAutocompleteAddressUseCase(it)
                        .map { result -> Pair(result, it) }
                        .applyLoadingEventState()
                } else {
                    // Queries of two characters or fewer emit an immediate success with no results
                    // and an empty query, which clears the list without any loading state.
                    Observable.just(
                        LoadingEvent.Success(Pair(emptyList<AutocompleteAddress>(), ""))
                    )
                }
            }
            .subscribeBy(
                onError = Timber::e,
                onNext = searchSubject::onNext
            )
            .addTo(disposables)

        // switchMap abandons a pending lookup when another suggestion is tapped, so only the
        // latest tap can navigate.
        submitAddressIdInput
            .switchMap { id ->
                getAddressByIdUseCase(id)
                    .map(Address::toAddressEntry)
                    .applyLoadingEventState()
            }
            .subscribeBy(
                onError = Timber::e,
                onNext = autocompleteAddressSubject::onNext
            )
            .addTo(disposables)

        // replayingShare lets both region branches below share one upstream subscription instead
        // of each subscribing separately.
        val sharedReplay = autocompleteAddressSubject
            .isSuccess<AddressEntry>()
            .withLatestFrom(jurisdictionSubject) { addressEntry, jurisdiction ->
                Pair(addressEntry, jurisdiction)
            }
            .replayingShare()

        // A region that matches the jurisdiction sends the fetched entry on to the next screen.
        sharedReplay
            .filter { (addressEntry, jurisdiction) ->
                addressEntry.region == jurisdiction.region
            }
            .map { (addressEntry) ->
                addressEntry
            }
            .subscribeBy(
                onError = Timber::e,
                onNext = showNextScreenOutput::onNext
            )
            .addTo(disposables)

        // A region mismatch emits the user's jurisdiction so the screen can explain which region
        // is allowed.
        sharedReplay
            .filter { (addressEntry, jurisdiction) ->
                addressEntry.region != jurisdiction.region
            }
            .map { (_, jurisdiction) ->
                jurisdiction
            }
            .subscribeBy(
                onError = Timber::e,
                onNext = addressNotInJurisdictionOutput::onNext
            )
            .addTo(disposables)

        val onClickOnManualAddressWithLatestJurisdiction = manualAddressClickedInput.latestItemFrom(
            jurisdictionSubject
        )

        // Manual entry skips the lookup and opens the next screen with an entry holding only the
        // jurisdiction's region.
        onClickOnManualAddressWithLatestJurisdiction
            .map(::createAddressForJurisdiction)
            .subscribeBy(
                onError = Timber::e,
                onNext = showNextScreenOutput::onNext
            )
            .addTo(disposables)

        // Each reset tap starts its own request via flatMap, emitting Loading and then Success or
        // Failed; onErrorReturn turns a failure into a value so the pipeline survives and later
        // taps still work.
        resetAccountInput.flatMap {
            resetAccountUseCase.resetAccount()
                .andThen(Observable.just(RequestState.Success as RequestState))
                .startWithItem(RequestState.Loading)
                .onErrorReturn { RequestState.Failed(NetworkErrorParser.backendErrorFrom(it)) }
        }.subscribeBy(
            onError = Timber::e,
            onNext = resetAccountSubject::onNext
        ).addTo(disposables)

        // Only a successful reset produces the navigation event; failures reach the user through
        // showErrorDialog.
        resetAccountSubject
            .ofType(RequestState.Success::class.java)
            .map { }
            .subscribeBy(
                onError = Timber::e,
                onNext = resetAccountOutput::onNext
            )
            .addTo(disposables)

        // Each source starts with false so combineLatest emits at once instead of waiting for all
        // three; the flag is true while any request runs, e.g. search loading with the others idle
        // gives true.
        Observable
            .combineLatest(
                searchSubject.inProgress().startWithItem(false),
                autocompleteAddressSubject.inProgress().startWithItem(false),
                resetAccountSubject.map { it == RequestState.Loading }.startWithItem(false),
                Function3 { searchLoading: Boolean, autoCompleteLoading: Boolean, resetAccountLoading: Boolean ->
                    searchLoading || autoCompleteLoading || resetAccountLoading
                }
            )
            .subscribeBy(
                onError = Timber::e,
                onNext = inProgressOutput::onNext
            )
            .addTo(disposables)
    }

    /**
     * Each call builds a new merged stream of failures from search, address lookup and reset,
     * mapped to dialog types and passed through error tracking.
     */
    override fun showErrorDialog(): Observable<ErrorDialogType> = Observable
        .merge(
            searchSubject.failureToErrorDialogType(),
            autocompleteAddressSubject.failureToErrorDialogType(),
            resetAccountSubject
                .ofType(RequestState.Failed::class.java)
                .map { it.error.toErrorDialogType() }
        )
        .trackErrorEvent(trackErrorEventUseCase::invoke)

    /**
     * Disposes every pipeline built in init so no request outlives the ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }

    override fun searchAddress(query: String) {
        searchInput.accept(query)
    }

    override fun manualEntryClicked() {
        manualAddressClickedInput.onNext(Unit)
    }

    /**
     * Only the last argument, the region, is filled; the five preceding fields are null for the
     * user to complete.
     */
    private fun createAddressForJurisdiction(jurisdiction: Jurisdiction) =
        AddressEntry(
            null,
            null,
            null,
            null,
            null,
            jurisdiction.region
        )

    override fun addressEntryClicked(placeId: String) {
        submitAddressIdInput.onNext(placeId)
    }

    override fun resetAccount() {
        resetAccountInput.onNext(Unit)
    }

    /**
     * Each successful search becomes a list of entries, and every entry carries the query that
     * produced it.
     */
    override fun resultList(): Observable<List<AutocompleteEntry>> =
        searchSubject
            .isSuccess<Pair<List<AutocompleteAddress>, String>>()
            .map { addressWrapper ->
                val input = addressWrapper.second
                addressWrapper.first.map { address ->
                    AutocompleteEntry(
                        address.placeId,
                        address.mainText,
                        address.secondaryText,
                        input
                    )
                }
            }

    /**
     * Backed by a BehaviorSubject, so a new observer gets the current progress state immediately.
     */
    override fun progressBarIsVisible(): Observable<Boolean> = inProgressOutput

    /**
     * Fed both by a matching looked-up address and by the manual entry path.
     */
    override fun showManualAddressScreen(): Observable<AddressEntry> = showNextScreenOutput

    override fun showAddressNotInJurisdictionError(): Observable<Jurisdiction> =
        addressNotInJurisdictionOutput

    override fun goBackToIntroScreen(): Observable<Unit> = resetAccountOutput

    /**
     * Local state for the reset request; Failed carries the parsed backend error for the dialog.
     */
    private sealed class RequestState {
        object Success : RequestState()
        object Loading : RequestState()
        data class Failed(val error: ResponseError.BackendError) : RequestState()
    }
}
