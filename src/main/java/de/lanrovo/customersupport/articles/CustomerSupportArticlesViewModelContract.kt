/*
 * Splits the view model into an Input that takes view events and an Output of observables the view
 * subscribes to. It also declares the State values the article request passes through.
 */
package de.lanrovo.customersupport.articles

import de.lanrovo.common.feature.domain.error.ResponseError
import de.lanrovo.customersupport.CustomerSupportArticle
import io.reactivex.rxjava3.core.Observable

internal interface CustomerSupportArticlesViewModelContract {

    val input: Input
    val output: Output

    /**
     * Failure keeps the raw throwable, and the view model turns it into a backend error.
     */
    sealed class State {
        object Loading : State()

        data class Success(
            val articles: List<CustomerSupportArticle>
        ) : State()

        data class Failure(
            val throwable: Throwable
        ) : State()
    }

    interface Input {

        fun contactButtonClicked()
    }

    interface Output {
        fun articles(): Observable<List<CustomerSupportArticle>>

        fun requestInProgress(): Observable<Boolean>

        fun error(): Observable<ResponseError.BackendError>

        fun showContactScreen(): Observable<String>
    }
}
