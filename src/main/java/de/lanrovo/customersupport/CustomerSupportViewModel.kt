/*
 * Loads the customer support screen for the user's jurisdiction and exposes the outcome as three
 * streams for a view. The init block turns the jurisdiction lookup and the repository fetch into
 * one stream of State values held in stateSubject: Loading first, then Success or Failure. Three
 * further chains split that state into the screen content, a progress flag and a parsed backend
 * error. The work starts on construction, so the view only needs to subscribe to the output
 * methods.
 */
package de.lanrovo.customersupport

import de.lanrovo.common.feature.domain.error.NetworkErrorParser
import de.lanrovo.common.feature.domain.error.ResponseError
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.coreandroid.base.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

internal class CustomerSupportViewModel(
    repository: CustomerSupportRepository,
    jurisdictionGetterUseCase: JurisdictionGetterUseCase,
) : BaseViewModel(),
    CustomerSupportViewModelContract,
    CustomerSupportViewModelContract.Output {
    override val output: CustomerSupportViewModelContract.Output = this

    /**
     * Holds the latest State, and a BehaviorSubject replays it, so the three chains below still
     * get it even though they attach after the fetch chain is bound.
     */
    private val stateSubject: BehaviorSubject<CustomerSupportViewModelContract.State> =
        BehaviorSubject.create()

    private val customerSupportScreenOutput: PublishSubject<CustomerSupportScreen> =
        PublishSubject.create()
    private val inProgressOutput: BehaviorSubject<Boolean> =
        BehaviorSubject.create()
    private val errorOutput: PublishSubject<ResponseError.BackendError> =
        PublishSubject.create()

    init {
        jurisdictionGetterUseCase.jurisdiction()
            .flatMap { jurisdiction -> repository.fetch(jurisdiction) }
            // on the main thread: the view model is made in the view's onStart, just before it
            // subscribes, and an answer from another thread could come first and be dropped
            .observeOn(AndroidSchedulers.mainThread())
            .map<CustomerSupportViewModelContract.State> { CustomerSupportViewModelContract.State.Success(it) }
            .toObservable()
            .startWithItem(CustomerSupportViewModelContract.State.Loading)
            .onErrorReturn { CustomerSupportViewModelContract.State.Failure(it) }
            .bind(stateSubject)

        stateSubject.ofType<CustomerSupportViewModelContract.State.Success>()
            .map { it.customerSupportScreen }
            .bind(customerSupportScreenOutput)

        // This is true only while the state is Loading; Success and Failure both emit false.
        stateSubject.map { it is CustomerSupportViewModelContract.State.Loading }
            .bind(inProgressOutput)

        stateSubject.ofType<CustomerSupportViewModelContract.State.Failure>()
            .map { NetworkErrorParser.backendErrorFrom(it.throwable) }
            .bind(errorOutput)
    }

    override fun customerSupportScreen(): Observable<CustomerSupportScreen> =
        customerSupportScreenOutput

    override fun requestInProgress(): Observable<Boolean> = inProgressOutput

    override fun error(): Observable<ResponseError.BackendError> = errorOutput
}
