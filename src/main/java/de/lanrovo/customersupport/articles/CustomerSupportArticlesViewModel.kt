/*
 * Loads the support articles for one categorization, keeps only those available in the user's
 * jurisdiction, and exposes them as observables for the view. The init block turns the
 * jurisdiction lookup and the repository call into one State stream held in stateSubject: Loading
 * comes first, then Success or Failure. The articles, progress and error outputs are each derived
 * from that subject. Contact clicks skip the state and go straight out through showContactScreen.
 */
package de.lanrovo.customersupport.articles

import de.lanrovo.common.feature.domain.error.NetworkErrorParser
import de.lanrovo.common.feature.domain.error.ResponseError
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.customersupport.CustomerSupportArticle
import de.lanrovo.customersupport.CustomerSupportRepository
import de.lanrovo.customersupport.CustomerSupportScreen
import de.lanrovo.customersupport.articles.CustomerSupportArticlesViewModelContract.State
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

internal class CustomerSupportArticlesViewModel(
    repository: CustomerSupportRepository,
    private val articles: CustomerSupportScreen.CustomerSupportArticles,
    jurisdictionGetterUseCase: JurisdictionGetterUseCase
) : BaseViewModel(), CustomerSupportArticlesViewModelContract,
    CustomerSupportArticlesViewModelContract.Input,
    CustomerSupportArticlesViewModelContract.Output {

    /**
     * The view model acts as its own input and output, so both fields are the same instance.
     */
    override val input: CustomerSupportArticlesViewModelContract.Input = this
    override val output: CustomerSupportArticlesViewModelContract.Output = this

    private val stateSubject = BehaviorSubject.create<State>()

    private val showContactScreenInput = PublishSubject.create<String>()
    /**
     * The articles and the progress flag replay their last value: the request goes out when the
     * view model is made, before the view subscribes, and its answer comes on another thread.
     * Errors use a publish subject and replay nothing to late subscribers.
     */
    private val articlesOutput = BehaviorSubject.create<List<CustomerSupportArticle>>()
    private val inProgressOutput = BehaviorSubject.create<Boolean>()
    private val errorOutput = PublishSubject.create<ResponseError.BackendError>()

    init {
        // The chain emits Loading before the request answers. onErrorReturn comes after
        // startWithItem, so a failed lookup or load ends as a Failure state and not as an error
        // event. An article is kept only when its availableIn contains the looked-up jurisdiction:
        // one listed only for another jurisdiction is dropped even if the repository returned it.
        bind(
            jurisdictionGetterUseCase.jurisdiction()
                .flatMap { jurisdiction ->
                    repository.articles(articles.categorization, jurisdiction).map { articles ->
                        articles.filter { jurisdiction in it.availableIn }
                    }
                }
                .map<State> { State.Success(it) }
                .toObservable()
                .startWithItem(State.Loading)
                .onErrorReturn { State.Failure(it) },
            stateSubject
        )

        bind(stateSubject.ofType(State.Success::class.java).map { it.articles }, articlesOutput)

        // Loading maps to true, and both Success and Failure map to false, so the flag clears
        // after either outcome.
        bind(stateSubject.map { it is State.Loading }, inProgressOutput)

        bind(
            stateSubject.ofType(State.Failure::class.java)
                .map { NetworkErrorParser.backendErrorFrom(it.throwable) },
            errorOutput
        )
    }

    override fun contactButtonClicked() {
        showContactScreenInput.onNext(articles.categorization)
    }

    override fun articles(): Observable<List<CustomerSupportArticle>> = articlesOutput

    override fun requestInProgress(): Observable<Boolean> = inProgressOutput

    override fun error(): Observable<ResponseError.BackendError> = errorOutput

    override fun showContactScreen(): Observable<String> = showContactScreenInput
}
