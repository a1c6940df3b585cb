/*
 * Runs a terms-acceptance screen: it loads the terms, maps each one to a TermsModel.Term, keeps
 * track of which term ids the user has ticked, and on submit saves them and completes
 * registration. The load stream and the submit stream are each shared, so observers subscribed at
 * the same time reuse one upstream call. setTerm and removeTerm feed selectedTermsSubject, which
 * decides whether the next button is enabled. The ids sent on submit are read from the selection
 * list at that moment.
 */
package de.lanrovo.presentation.viewmodels.terms

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.feature.domain.auth.AccountStateModel
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.common.models.applyLoadingEventState
import de.lanrovo.common.models.failureToErrorDialogType
import de.lanrovo.common.models.inProgress
import de.lanrovo.common.models.isSuccess
import de.lanrovo.common.models.notInProgress
import de.lanrovo.common.tooling.rx.mapList
import de.lanrovo.domain.interactor.registration.SendCompleteRegistration
import de.lanrovo.domain.interactor.registration.terms.AddTerms
import de.lanrovo.domain.interactor.registration.terms.GetTerms
import de.lanrovo.presentation.viewmodels.terms.entities.TermsModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class TermsViewModel @Inject constructor(
    getTerms: GetTerms,
    private val addTermsModel: AddTerms,
    private val sendCompleteRegistration: SendCompleteRegistration,
    private val trackEventUseCase: TrackEventUseCase,
    private val trackClickEventUseCase: TrackClickEventUseCase,
    private val trackErrorEventUseCase: TrackErrorEventUseCase
) : ViewModel(), TermsViewModelContract, TermsViewModelContract.Input, TermsViewModelContract.Output {

    override fun getInput(): TermsViewModelContract.Input = this
    override fun getOutput(): TermsViewModelContract.Output = this

    private val selectedTermsSubject = BehaviorSubject.createDefault(emptyList<String>())
    /**
     * Backs selectedTermsSubject, which is handed this same list instance, so each emission shows
     * the list's current contents. Adding an id twice stores it twice, and one removeTerm call
     * then leaves a copy behind.
     */
    private val selectedTerms = mutableListOf<String>()
    private val submitSubject = PublishSubject.create<None>()

    private val getTermsObservable = getTerms().toObservable()
        .mapList { term ->
            val documents = term.documents.map { doc ->
                TermsModel.TermDocument(
                    doc.title,
                    doc.url
                )
            }

            // A term with no documents becomes TermSimple, otherwise TermWithDocuments.
            val type =
                if (term.documents.isEmpty()) TermsModel.TermType.TermSimple else TermsModel.TermType.TermWithDocuments

            TermsModel.Term(
                term.id,
                term.title,
                term.description,
                term.required,
                documents,
                type
            )
        }
        .applyLoadingEventState()
        .share()

    private val submitObservable = submitSubject
        .switchMap {
            // switchMap drops an unfinished earlier submit when a new one arrives, and andThen
            // starts registration only after the terms call completes.
            addTermsModel(selectedTerms)
                .andThen(sendCompleteRegistration())
                .applyLoadingEventState()
        }
        .share()

    private val mergedLoadingSubjects = Observable.merge(
        getTermsObservable,
        submitObservable
    ).share()

    override fun setTerm(termId: String) {
        selectedTerms.add(termId)
        // Emits the list again so that nextButtonEnabled re-checks the required terms.
        selectedTermsSubject.onNext(selectedTerms)
    }

    override fun removeTerm(termId: String) {
        selectedTerms.remove(termId)
        selectedTermsSubject.onNext(selectedTerms)
    }

    override fun submitSelectedTerms() {
        trackClickEventUseCase(TrackingClickEvent.ActionButton)
        submitSubject.onNext(None)
    }

    override fun termResults(): Observable<List<TermsModel.Term>> = getTermsObservable.isSuccess()

    override fun nextButtonEnabled(): Observable<Boolean> {
        val enabled = Observable.combineLatest(
            getTermsObservable.isSuccess<List<TermsModel.Term>>(),
            selectedTermsSubject
        ) { loadedTerms, selectedTerms ->
            var allSelected = true
            // Any required term missing from the selection disables the button. With required A
            // and optional B, a selection of [B] gives false and [A] gives true. An empty list of
            // loaded terms gives true.
            loadedTerms.forEach { term ->
                if (term.required && !selectedTerms.contains(term.id)) {
                    allSelected = false
                }
            }

            allSelected
        }

        // Also merges in values derived from the submit stream's loading state, so the button
        // state reacts to submission as well.
        return Observable.merge(
            enabled,
            submitObservable.notInProgress()
        )
    }

    /**
     * Uses the merged stream, so both the initial load and the submit drive the progress bar.
     */
    override fun progressBarIsVisible(): Observable<Boolean> = mergedLoadingSubjects.inProgress()

    /**
     * Failures from either the load or the submit become dialog types, and each one is also
     * tracked as an error event.
     */
    override fun showErrorDialog(): Observable<ErrorDialogType> = mergedLoadingSubjects
        .failureToErrorDialogType()
        .trackErrorEvent(trackErrorEventUseCase::invoke)

    /**
     * TermsAccepted is tracked on each successful submit emission before navigation.
     */
    override fun showNextFragment(): Observable<AccountStateModel> = submitObservable
        .isSuccess(AccountStateModel::class.java)
        .doOnNext { trackEventUseCase(TrackingEvent.TermsAccepted) }
}
