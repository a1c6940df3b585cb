/*
 * Loads the tax information overview once, when the ViewModel is built, and exposes it as three
 * reactive outputs: the mapped UI model, a loading flag and error dialogs. The repository result
 * becomes a RequestState stream (Loading first, then Success or Error) that is pushed into one
 * shared BehaviorSubject. Three derived subscriptions split that subject into the output subjects.
 * All four subscriptions sit in one CompositeDisposable, which is cleared when the ViewModel is
 * cleared.
 */
package de.lanrovo.presentation.viewmodels.settings.taxoverview

import androidx.lifecycle.ViewModel
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.NetworkErrorParser
import de.lanrovo.common.feature.domain.error.toErrorDialogType
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.domain.repository.user.TaxInformationRepository
import de.lanrovo.presentation.viewmodels.settings.taxoverview.TaxOverviewViewModelContract.TaxInformationUiModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Clock
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

class TaxOverviewViewModel @Inject constructor(
    taxInformationRepository: TaxInformationRepository,
    mapper: TaxOverviewViewModelMapper,
    @Named("lastUpdatedTimestamp") lastUpdatedTimestamp: Long,
    clock: Clock
) : ViewModel(),
    TaxOverviewViewModelContract,
    TaxOverviewViewModelContract.Output {

    override val output: TaxOverviewViewModelContract.Output = this

    /**
     * Holds the latest request state, so the derived chains subscribed below still receive it even
     * if the first chain emitted before they attached.
     */
    private val requestStateSubject = BehaviorSubject.create<RequestState>()
    private val taxInformationOutput = BehaviorSubject.create<TaxInformationUiModel>()

    private val inProgressOutput = BehaviorSubject.create<Boolean>()

    private val errorOutput = BehaviorSubject.create<Consumable<ErrorDialogType>>()

    private val disposables = CompositeDisposable()

    init {
        taxInformationRepository
            .getTaxInformationOverview()
            .toObservable()
            .map<RequestState> {
                // The mapper also gets the injected last-updated timestamp and the clock's zone,
                // so the formatted values follow that zone.
                RequestState.Success(mapper.mapTaxInformation(it, lastUpdatedTimestamp, clock.zone))
            }
            .startWithItem(RequestState.Loading)
            .onErrorReturn { RequestState.Error(it) }
            .subscribeBy(onError = { Timber.e(it) }, onNext = requestStateSubject::onNext)
            .addTo(disposables)

        // Loading maps to true; Success and Error both map to false, which ends the progress
        // indicator.
        requestStateSubject
            .map { it is RequestState.Loading }
            .subscribeBy(onError = { Timber.e(it) }, onNext = inProgressOutput::onNext)
            .addTo(disposables)

        // Only Error states reach this chain; each throwable is parsed as a backend error and
        // wrapped in a Consumable for the dialog.
        requestStateSubject
            .ofType(RequestState.Error::class.java)
            .map { NetworkErrorParser.backendErrorFrom(it.throwable) }
            .map { Consumable(it.toErrorDialogType()) }
            .subscribeBy(onError = { Timber.e(it) }, onNext = errorOutput::onNext)
            .addTo(disposables)

        // Only Success states reach this chain, and each forwards its UI model to the overview
        // output.
        requestStateSubject
            .ofType(RequestState.Success::class.java)
            .map { it.taxInformationViewState }
            .subscribeBy(onError = { Timber.e(it) }, onNext = taxInformationOutput::onNext)
            .addTo(disposables)
    }

    override fun taxOverview(): BehaviorSubject<TaxInformationUiModel> = taxInformationOutput

    override fun error(): Observable<Consumable<ErrorDialogType>> = errorOutput

    override fun requestInProgress(): Observable<Boolean> = inProgressOutput

    override fun onCleared() {
        super.onCleared()
        // Disposes all four subscriptions, including the one on the repository request.
        disposables.clear()
    }

    /**
     * States of the single overview request; only Error and Success carry data.
     */
    sealed class RequestState {
        object Loading : RequestState()
        data class Error(val throwable: Throwable) : RequestState()
        data class Success(val taxInformationViewState: TaxInformationUiModel) : RequestState()
    }
}
