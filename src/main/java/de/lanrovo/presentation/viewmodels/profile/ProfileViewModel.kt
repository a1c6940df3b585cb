/*
 * Drives the profile screen: the view calls input methods that push into subjects, and subscribes
 * to output observables built from those subjects and from repositories. Timeline pages come from
 * the timeline repository. Each fetched page stores its after-cursor and signals the swipe-refresh
 * hide, so a load-more request proceeds only after some page has supplied a non-null cursor. Total
 * cash from the use case sets both the payout amount text and whether the payout button shows. The
 * settings overview supplies the referral details and the cash account string emitted when the
 * cash account is clicked.
 */
package de.lanrovo.presentation.viewmodels.profile

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.rxjava3.filterSome
import com.gojuno.koptional.toOptional

import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.feature.settings.domain.SettingsOverview
import de.lanrovo.common.feature.settings.domain.SettingsRepository
import de.lanrovo.common.tooling.kotlinextensions.removeSpaces
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.numberformatter.Decimals
import de.lanrovo.coreandroid.numberformatter.SimpleNumberFormatter
import de.lanrovo.coreandroid.numberformatter.Suffix
import de.lanrovo.domain.interactor.portfolio.GetTotalCashUseCase
import de.lanrovo.domain.repository.profile.TimelineRepository
import de.lanrovo.presentation.mapper.PerformanceTagValueCreator
import de.lanrovo.presentation.utils.PriceFormatter
import de.lanrovo.presentation.viewmodels.profile.entities.TimelineActionItem
import de.lanrovo.presentation.viewmodels.profile.entities.TimelineEntry
import de.lanrovo.presentation.viewmodels.profile.entities.toTimelineActionItemList
import de.lanrovo.presentation.viewmodels.profile.entities.toTimelineItemList
import de.lanrovo.presentation.viewmodels.settings.referral.ReferralUiModel
import de.lanrovo.presentation.viewmodels.settings.referral.ReferralViewMapper

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class ProfileViewModel @Inject constructor(
    getTotalCashUseCase: GetTotalCashUseCase,
    priceFormatter: PriceFormatter,
    timelineRepository: TimelineRepository,
    private val trackEventUseCase: TrackEventUseCase,
    settingsRepository: SettingsRepository
) : BaseViewModel(), ProfileViewModelContract, ProfileViewModelContract.Input, ProfileViewModelContract.Output {

    /**
     * The class implements both sides of its contract itself, so both accessors hand back this
     * same instance.
     */
    override fun getInput(): ProfileViewModelContract.Input = this
    override fun getOutput(): ProfileViewModelContract.Output = this

    private val priceFormatter = priceFormatter
    private val timelineRepository = timelineRepository

    private val performanceTagValueCreator = PerformanceTagValueCreator()
    private val referralViewMapper = ReferralViewMapper()

    private val reloadDataSubject: PublishSubject<None> = PublishSubject.create()
    private val moreDataTagSubject: PublishSubject<None> = PublishSubject.create()
    /**
     * Has no initial value, so a load-more that arrives before the first page is loaded waits in
     * take(1) until a cursor is stored. It becomes None when a page reports no after-cursor, and
     * filterSome then blocks further load-more requests.
     */
    private val afterCursorSubject: BehaviorSubject<Optional<String>> = BehaviorSubject.create()

    /**
     * Emitted for every fetched page, both reloads and load-more pages.
     */
    private val hideSwipeRefreshSubject: PublishSubject<None> = PublishSubject.create()

    //
// Inputs
//

    override fun loadMore() {
        moreDataTagSubject.onNext(None)
    }

    override fun reloadTimeline() {
        reloadDataSubject.onNext(None)
    }

    private val inviteFriendsSubject: PublishSubject<None> = PublishSubject.create()
    private val cashAccountClickedInput: PublishSubject<Unit> = PublishSubject.create()

    /**
     * The dash is shown until the first total cash value is formatted.
     */
    private val availableCashSubject: BehaviorSubject<String> =
        BehaviorSubject.createDefault("—")

    private val showInviteReferralOutput: BehaviorSubject<ReferralUiModel> =
        BehaviorSubject.create()

    private val showCashAccountScreenOutput: BehaviorSubject<Consumable<String>> =
        BehaviorSubject.create()

    private val showPayOutButtonOutput: BehaviorSubject<Boolean> =
        BehaviorSubject.create()


    override fun inviteFriendsClicked() {
        inviteFriendsSubject.onNext(None)
    }

    override fun cashAccountClicked() {
        cashAccountClickedInput.onNext(Unit)
    }
    //
    // Outputs
    //

    override fun getAvailablePayoutCash(): Observable<String> = availableCashSubject

    override fun getTimelineActionItems(): Observable<List<TimelineActionItem>> =
        timelineRepository.timelineActionItems().toTimelineActionItemList()

    /**
     * startWithItem makes subscribing load the first page at once. switchMap drops a page still in
     * flight when a new reload arrives.
     */
    override fun getTimelineData(): Observable<List<TimelineEntry>> =
        reloadDataSubject.startWithItem(None).switchMap {
            createTimelineDateObservable()
        }

    /**
     * Calls made within 100 ms of each other collapse into one. For example, calls at 0, 40 and 80
     * ms give a single request at about 180 ms. The request reads the current cursor once, and a
     * newer request replaces an unfinished one.
     */
    override fun getMoreTimelineData(): Observable<List<TimelineEntry>> =
        moreDataTagSubject.debounce(LOAD_MORE_STREAM_DROP_MS, TimeUnit.MILLISECONDS)
            .switchMap { afterCursorSubject.take(1) }.filterSome()
            .switchMap {
                createTimelineDateObservable(it)
            }

    /**
     * doOnNext sits after the shared subject, so the event is tracked once per subscriber for each
     * click.
     */
    override fun getShowInviteFriends(): Observable<None> =
        inviteFriendsSubject
            .doOnNext { trackEventUseCase(TrackingEvent.InviteFriendEvent) }

    override fun getHideSwipeRefreshProgress(): Observable<None> = hideSwipeRefreshSubject
    override fun getShowInviteReferral(): Observable<ReferralUiModel> = showInviteReferralOutput
    override fun getShowCashAccountScreen(): Observable<Consumable<String>> = showCashAccountScreenOutput
    override fun getShowPayOutButton(): Observable<Boolean> = showPayOutButtonOutput

    private val cashFormatter = SimpleNumberFormatter(Decimals.Fixed(2), suffix = Suffix.Euro)

    init {
        // One total-cash subject feeds both the payout text and the button flag, so both come from
        // the same value.
        val totalCashSubject: BehaviorSubject<BigDecimal> = BehaviorSubject.create()
        val totalCashObservable = getTotalCashUseCase()
        bind(totalCashObservable, totalCashSubject)

        val availableCashObservables = totalCashSubject.map { cashFormatter.format(it) }
        bind(availableCashObservables, availableCashSubject)

        // Strictly greater than zero, so a total of 0.00 hides the payout button.
        val payOutObservable = totalCashSubject.map { it > BigDecimal.ZERO }
        bind(payOutObservable, showPayOutButtonOutput)

        val settingsResponseSubject: BehaviorSubject<SettingsOverview> =
            BehaviorSubject.create()
        val settingsResponseSingle =
            settingsRepository.settingsOverview()
        bind(settingsResponseSingle, settingsResponseSubject)

        // mapOptional skips overviews whose referralDetails is null, so no referral model is
        // emitted for them.
        val settingsReferralDetailsObservable = settingsResponseSubject
            .mapOptional { java.util.Optional.ofNullable(it.referralDetails) }
            .map { referralViewMapper.mapReferralDetails(it) }
        bind(settingsReferralDetailsObservable, showInviteReferralOutput)

        // withLatestFrom drops clicks that happen before any settings overview has arrived. After
        // that, each click emits the latest overview's cash account with its spaces removed.
        val showCashAccountScreenObservable = cashAccountClickedInput
            .withLatestFrom(
                settingsResponseSubject,
                BiFunction<Unit, SettingsOverview, String> { _, settingsOverview ->
                    settingsOverview.cashAccount.removeSpaces()
                }).map { Consumable(it) }
        bind(showCashAccountScreenObservable, showCashAccountScreenOutput)
    }

    /**
     * A null after loads the first page, and a non-null cursor loads the page that follows it.
     */
    private fun createTimelineDateObservable(
        after: String? = null
    ): Observable<List<TimelineEntry>> {
        val timelineOverview =
            timelineRepository.timelineOverview(after)
                .doOnNext {
                    // The cursor is stored before the page is mapped, so a load-more that follows
                    // uses this page's cursor. A null cursor becomes None.
                    afterCursorSubject.onNext(it.cursors.after.toOptional())
                    hideSwipeRefreshSubject.onNext(None)
                }
                .map { it.data }
        return timelineOverview.toTimelineItemList(
            priceFormatter,
            performanceTagValueCreator
        )
    }

    companion object {
        /**
         * The debounce window, in milliseconds, for load-more requests.
         */
        private const val LOAD_MORE_STREAM_DROP_MS = 100L
    }
}
