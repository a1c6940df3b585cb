/*
 * Loads the document center list through GetDocumentCenterUseCase and exposes the result, the
 * loading state and errors to the view. loadData pushes a trigger into a subject that drives a
 * single RxAction. Every output stream is derived from that one action, so success, progress and
 * error all come from the same request.
 */
package de.lanrovo.presentation.viewmodels.settings.documentcenter

import androidx.lifecycle.ViewModel

import com.gojuno.koptional.None

import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.toErrorDialogType
import de.lanrovo.common.feature.domain.error.trackErrorEvent
import de.lanrovo.domain.interactor.documents.GetDocumentCenterUseCase
import de.lanrovo.domain.model.user.DocumentCenterDocument
import de.lanrovo.presentation.common.RxAction

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

class DocumentCenterViewModel @Inject constructor(
    private val getDocumentCenterUseCase: GetDocumentCenterUseCase,
    private val trackErrorEventUseCase: TrackErrorEventUseCase
) : ViewModel(),
    DocumentCenterViewModelContract,
    DocumentCenterViewModelContract.Input,
    DocumentCenterViewModelContract.Output {

    override fun getInput(): DocumentCenterViewModelContract.Input = this
    override fun getOutput(): DocumentCenterViewModelContract.Output = this

    private val loadDataSubject = PublishSubject.create<None>()
    /**
     * The trigger stream starts with None, so it emits once before loadData is ever called. Each
     * later loadData call adds one more emission, and the lambda turns each trigger into a use
     * case call converted to an Observable.
     */
    private val documentCenterDocumentListAction: RxAction<None, List<DocumentCenterDocument>> = RxAction.create(
        loadDataSubject.startWithItem(None)
    ) {
        getDocumentCenterUseCase()
            .toObservable()
    }

    override fun loadData() {
        loadDataSubject.onNext(None)
    }

    override fun getDocumentList(): Observable<List<DocumentCenterDocument>> =
        documentCenterDocumentListAction.isSuccess()

    override fun progressBarIsVisible(): Observable<Boolean> =
        documentCenterDocumentListAction.inProgress()

    /**
     * Only false progress values pass, so this emits just when the action reports it is no longer
     * in progress.
     */
    override fun hideSwipeRefreshProgress(): Observable<Boolean> =
        documentCenterDocumentListAction
            .inProgress()
            .filter { !it }

    /**
     * Each failed load is mapped to an ErrorDialogType, and that type is passed to trackErrorEvent
     * with the tracking use case's invoke.
     */
    override fun showErrorDialog(): Observable<ErrorDialogType> =
        documentCenterDocumentListAction
            .errors()
            .map { it.error.toErrorDialogType() }
            .trackErrorEvent(trackErrorEventUseCase::invoke)
}
