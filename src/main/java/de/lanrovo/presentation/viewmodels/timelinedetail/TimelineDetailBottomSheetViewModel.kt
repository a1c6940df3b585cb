/*
 * Drives a bottom sheet that shows one timeline detail and the actions offered on it. The view
 * calls configure with an id and a Type, which picks the repository query that loads the detail;
 * one shared detail stream then feeds title, subtitle and the list entries. Clicks and delete
 * requests go into subjects, and each action chain (order delete after a market-open check,
 * savings plan cancel, verification email resend) is shared so its success and error outputs come
 * from one call. Apart from configure, whose latest value is kept, inputs sent before the matching
 * outputs are subscribed are lost, since the other subjects are publish subjects.
 */
package de.lanrovo.presentation.viewmodels.timelinedetail

import androidx.lifecycle.ViewModel

import com.gojuno.koptional.None
import com.jakewharton.rx3.replayingShare

import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.NetworkErrorParser
import de.lanrovo.common.feature.domain.error.ResponseError
import de.lanrovo.common.feature.domain.error.toErrorDialogType
import de.lanrovo.common.feature.models.OrderAction
import de.lanrovo.common.feature.models.timeline.AttributeAction
import de.lanrovo.common.feature.savingsplan.domain.SavingsPlanRepository
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.coreandroid.orderresult.OrderActionErrorTypeMapper
import de.lanrovo.coreandroid.orderresult.OrderErrorUiModel
import de.lanrovo.domain.interactor.instrument.IsMarketOpenWorkaroundUseCase
import de.lanrovo.domain.model.profile.TimelineDetail
import de.lanrovo.domain.repository.instrument.OrderRepository
import de.lanrovo.domain.repository.profile.TimelineRepository
import de.lanrovo.domain.repository.user.EmailChangeRepository
import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntries
import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntriesMapper

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class TimelineDetailBottomSheetViewModel @Inject constructor(
    private val timelineRepository: TimelineRepository,
    private val orderRepository: OrderRepository,
    private val savingsPlanRepository: SavingsPlanRepository,
    private val isMarketOpenWorkaroundUseCase: IsMarketOpenWorkaroundUseCase,
    private val emailChangeRepository: EmailChangeRepository,
    private val fallbackOrderDetailProvider: FallbackOrderDetailProvider,
    private val timelineDetailEntriesMapper: TimelineDetailEntriesMapper,
    private val scheduler: SchedulerProvider
) : ViewModel(), TimelineDetailBottomSheetViewModelContract, TimelineDetailBottomSheetViewModelContract.Input,
    TimelineDetailBottomSheetViewModelContract.Output {
    /**
     * The view model is its own input and output, so both sides of the contract reach the same
     * subjects and streams.
     */
    override fun getInput(): TimelineDetailBottomSheetViewModelContract.Input = this
    override fun getOutput(): TimelineDetailBottomSheetViewModelContract.Output = this

    private val orderActionErrorTypeMapper: OrderActionErrorTypeMapper = OrderActionErrorTypeMapper()

    /**
     * A behavior subject keeps the latest id and type, so configure may be called before the view
     * subscribes to title, subtitle or listEntries, and the request still runs once they do.
     */
    private val requestSubject = BehaviorSubject.create<Pair<String, TimelineDetailBottomSheetViewModelContract.Type>>()
    /**
     * Publish subjects do not replay, so clicks made while nothing is subscribed to the matching
     * output are dropped.
     */
    private val onCloseDialogClickedSubject = PublishSubject.create<None>()
    private val onTimelineDetailDocumentClickedClicked = PublishSubject.create<AttributeAction>()
    private val onTimelineActionButtonClicked = PublishSubject.create<AttributeAction>()
    private val deleteOrderSubject: PublishSubject<String> = PublishSubject.create()
    private val deleteSavingsPlansSubject: PublishSubject<String> = PublishSubject.create()

    /**
     * switchMap drops the previous request when configure is called again, and replayingShare lets
     * title, subtitle and listEntries share one repository subscription while giving a late
     * subscriber the last loaded detail.
     */
    private val timelineDetailData = requestSubject
        .switchMap { requestDetail(it.first, it.second) }
        .replayingShare()

    /**
     * Pairs each order id with the market-open result so that deletion and the closed-market
     * notice both come from one check; a new delete request while a check is pending replaces that
     * check.
     */
    private val isMarketOpenObservable = deleteOrderSubject.switchMap { orderId ->
        isMarketOpenWorkaroundUseCase.invoke().map { orderId to it }
    }.share()

    /**
     * Only an open market leads to the delete call; false results stop here and surface through
     * showMarketClosedInfo instead.
     */
    private val deleteOrderObservable = isMarketOpenObservable
        .filter { it.second }
        .switchMap { orderRepository.oneShotDeleteOrder(it.first) }
        .share()

    /**
     * Shared so deleteSavingsPlansError and deleteSavingsPlansSuccessful observe one cancel call
     * rather than each starting its own.
     */
    private val deleteSavingsPlanObservable = deleteSavingsPlansSubject
        .switchMap { savingsPlanRepository.cancelSavingsPlan(it) }
        .share()

    private val resendVerificationEmailObservable = onTimelineActionButtonClicked
        .ofType<AttributeAction.ResendVerificationEmail>()
        .switchMap {
            // The cast widens the item type so onErrorReturn may emit a Failure, and catching the
            // error inside switchMap keeps the click stream alive for later resend attempts.
            emailChangeRepository.resendVerificationEmail()
                .andThen(Observable.just(ResendEmailStatus.Success as ResendEmailStatus))
                .onErrorReturn { ResendEmailStatus.Failure(NetworkErrorParser.backendErrorFrom(it)) }
        }
        .share()

    override fun configure(id: String, type: TimelineDetailBottomSheetViewModelContract.Type) {
        requestSubject.onNext(id to type)
    }

    override fun closeDialogClicked() {
        onCloseDialogClickedSubject.onNext(None)
    }

    override fun timelineDetailDocumentClicked(action: AttributeAction) {
        onTimelineDetailDocumentClickedClicked.onNext(action)
    }

    override fun timelineActionButtonClicked(action: AttributeAction) {
        onTimelineActionButtonClicked.onNext(action)
    }

    override fun deleteOrder(orderId: String) {
        deleteOrderSubject.onNext(orderId)
    }

    override fun deleteSavingsPlan(id: String) {
        deleteSavingsPlansSubject.onNext(id)
    }

    /**
     * Only failures pass; their error type becomes the UI model shown to the user.
     */
    override fun deleteSavingsPlansError(): Observable<OrderErrorUiModel> {
        return deleteSavingsPlanObservable
            .ofType<OrderAction.Failure>()
            .map { orderActionErrorTypeMapper.mapToOrderErrorUiModel(it.errorType) }
    }

    override fun deleteSavingsPlansSuccessful(): Observable<None> {
        return deleteSavingsPlanObservable
            .ofType<OrderAction.Success>()
            .map { None }
    }

    override fun orderDeletedSuccessful(): Observable<None> {
        return deleteOrderObservable
            .ofType<OrderAction.Success>()
            .map { None }
    }

    override fun showOrderDeleteError(): Observable<OrderErrorUiModel> {
        return deleteOrderObservable
            .ofType<OrderAction.Failure>()
            .map { orderActionErrorTypeMapper.mapToOrderErrorUiModel(it.errorType) }
    }

    /**
     * Timeline and savings plan requests pass on every emission of the repository stream, while
     * order requests keep only the first.
     */
    private fun requestDetail(id: String, type: TimelineDetailBottomSheetViewModelContract.Type) =
        when (type) {
            TimelineDetailBottomSheetViewModelContract.Type.Timeline -> timelineRepository.timelineDetail(id)
            // Falls back to a locally built detail if none arrives within 5 seconds
            TimelineDetailBottomSheetViewModelContract.Type.Order -> timelineRepository.timelineDetailFromOrderId(id)
                .take(1)
                .timeout(5, TimeUnit.SECONDS, scheduler.computation())
                .onErrorReturn { fallbackOrderDetailProvider.fallback(id) }
            TimelineDetailBottomSheetViewModelContract.Type.SavingsPlan -> timelineRepository.timelineDetailFromSavingsPlanId(
                id
            )
        }

    override fun closeDialog(): Observable<None> = onCloseDialogClickedSubject

    override fun title(): Observable<String> = timelineDetailData.map { it.titleText }

    override fun subtitle(): Observable<String> = timelineDetailData.map { it.subtitleText }

    /**
     * Each section of the detail becomes one entry through the mapper, keeping section order; a
     * newly loaded detail replaces the whole list.
     */
    override fun listEntries(): Observable<List<TimelineDetailEntries>> {
        return timelineDetailData.map { timelineDetail ->
            timelineDetail.sections.map { section ->
                timelineDetailEntriesMapper.toTimelineDetailEntries(section)
            }
        }
    }

    override fun handleTimelineDetailClick(): Observable<AttributeAction> {
        // Every other action type is passed on unchanged.
        return onTimelineDetailDocumentClickedClicked.map { attributeAction ->
            // Browser modals are opened as PDF modals
            when (attributeAction) {
                is AttributeAction.BrowserModal -> AttributeAction.PdfModal(attributeAction.url)
                else -> attributeAction
            }
        }
    }

    /**
     * Emits when the market check for a delete request reports closed, in which case no delete
     * call is made.
     */
    override fun showMarketClosedInfo(): Observable<None> {
        return isMarketOpenObservable.filter { !it.second }.map { None }
    }

    /**
     * Only opens the confirmation; the deletion itself starts when the view calls deleteOrder with
     * this id.
     */
    override fun showDeleteOrderDialog(): Observable<String> {
        return onTimelineActionButtonClicked.ofType<AttributeAction.DeleteOrder>().map { it.id }
    }

    /**
     * As with orders, cancelling begins only once the view calls deleteSavingsPlan with this id.
     */
    override fun showDeleteSavingsPlansDialog(): Observable<String> {
        return onTimelineActionButtonClicked.ofType<AttributeAction.DeleteSavingsPlan>().map { it.id }
    }

    override fun showEditSavingsPlans(): Observable<AttributeAction.EditSavingsPlan> {
        return onTimelineActionButtonClicked.ofType<AttributeAction.EditSavingsPlan>()
    }

    override fun resendVerificationEmailSuccessful(): Observable<None> {
        return resendVerificationEmailObservable.ofType<ResendEmailStatus.Success>().map { None }
    }

    /**
     * Failures carry the backend error parsed from the resend call, converted here into the dialog
     * type to show.
     */
    override fun resendVerificationEmailError(): Observable<ErrorDialogType> {
        return resendVerificationEmailObservable.ofType<ResendEmailStatus.Failure>()
            .map { it.backendError.toErrorDialogType() }
    }

    /**
     * Outcome of one resend attempt, letting errors travel as items so the shared stream does not
     * terminate.
     */
    sealed class ResendEmailStatus {
        object Success : ResendEmailStatus()
        data class Failure(val backendError: ResponseError.BackendError) : ResendEmailStatus()
    }
}
