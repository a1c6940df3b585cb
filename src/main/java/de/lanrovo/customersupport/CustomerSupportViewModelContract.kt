/*
 * Defines the states that a customer support screen load passes through and the streams a view
 * reads from the view model. State is a sealed class, so Loading, Success and Failure are its only
 * cases.
 */
package de.lanrovo.customersupport

import de.lanrovo.common.feature.domain.error.ResponseError
import io.reactivex.rxjava3.core.Observable

interface CustomerSupportViewModelContract {
    sealed class State {
        object Loading : State()
        data class Success(
            val customerSupportScreen: CustomerSupportScreen,
        ) : State()

        data class Failure(
            val throwable: Throwable,
        ) : State()
    }

    interface Output {
        fun customerSupportScreen(): Observable<CustomerSupportScreen>
        fun requestInProgress(): Observable<Boolean>
        fun error(): Observable<ResponseError.BackendError>
    }

    val output: Output
}
