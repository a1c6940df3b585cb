/*
 * A view model for the portfolio screen that turns repository and use-case streams, plus user
 * events, into Rx subjects the view subscribes to. Input methods push events into PublishSubjects
 * or BehaviorSubjects. The init block combines those subjects with the position, watchlist,
 * settings, history and message-of-the-day streams and binds the results into output
 * BehaviorSubjects. Three performance-type subjects start from stored tag types, and both of their
 * change paths store the new value through savePerformanceType. Instrument and watchlist rows
 * reuse child view models from the injected provider, keyed by a list prefix plus the instrument
 * id.
 */
package de.lanrovo.presentation.viewmodels.portfolio

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rx3.replayingShare

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.models.timeline.AttributeAction
import de.lanrovo.common.feature.settings.domain.SettingsOverview
import de.lanrovo.common.feature.settings.domain.SettingsRepository
import de.lanrovo.common.tooling.kotlinextensions.toScaledBigDecimal
import de.lanrovo.common.tooling.rx.latestItemFrom
import de.lanrovo.common.tooling.rx.mapList
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.coreandroid.tracking.SimpleTrackingEvents
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.domain.interactor.instrument.GetExchangeNameUseCase
import de.lanrovo.domain.interactor.portfolio.HasActivePortfolioUseCase
import de.lanrovo.domain.interactor.preferences.MessageOfTheDayUseCase
import de.lanrovo.domain.interactor.preferences.PerformanceTagTypeUseCase
import de.lanrovo.domain.interactor.preferences.PerformanceTagTypeUseCase.LocationType
import de.lanrovo.domain.interactor.registration.taxresedencies.ShowInviteReferralUseCase
import de.lanrovo.domain.model.instrument.WatchlistItem
import de.lanrovo.domain.model.portfolio.CommonPortfolioPosition
import de.lanrovo.domain.repository.instrument.WatchlistRepository
import de.lanrovo.domain.repository.portfolio.PortfolioRepository
import de.lanrovo.presentation.R
import de.lanrovo.presentation.mapper.mapToHistoryRange
import de.lanrovo.presentation.mapper.mapToPerformanceTagType
import de.lanrovo.presentation.mapper.mapToPerformanceTimeType
import de.lanrovo.presentation.models.ChartRange
import de.lanrovo.presentation.models.InstrumentListEntryData
import de.lanrovo.presentation.models.PerformanceTimeType
import de.lanrovo.presentation.models.TRChartData
import de.lanrovo.presentation.models.translateToChartData
import de.lanrovo.presentation.viewmodels.portfolio.PortfolioViewModelContract.EmptyStateHeaderUiModel
import de.lanrovo.presentation.viewmodels.portfolio.entry.InstrumentEntryViewModelContract
import de.lanrovo.presentation.viewmodels.settings.referral.ReferralUiModel
import de.lanrovo.presentation.viewmodels.settings.referral.ReferralViewMapper

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

/**
 * The class implements its own Input and Output contracts. Constructor parameters are kept as
 * private properties only where methods outside init need them; the rest are used once in init.
 */
class PortfolioViewModel @Inject constructor(
    private val portfolioRepository: PortfolioRepository,
    watchlistRepository: WatchlistRepository,
    portfolioPositionsUseCase: PortfolioPositionsUseCase,
    private val messageOfTheDayUseCase: MessageOfTheDayUseCase,
    private val viewModelProvider: PortfolioEntriesViewModelProvider,
    hasActivePortfolioUseCase: HasActivePortfolioUseCase,
    settingsRepository: SettingsRepository,
    private val performanceTagTypeUseCase: PerformanceTagTypeUseCase,
    getExchangeNameUseCase: GetExchangeNameUseCase,
    private val scheduler: Scheduler,
    private val showInviteReferralUseCase: ShowInviteReferralUseCase,
    simpleTrackingManager: SimpleTrackingManager,
    jurisdictionGetterUseCase: JurisdictionGetterUseCase
) : BaseViewModel(), PortfolioViewModelContract, PortfolioViewModelContract.Input, PortfolioViewModelContract.Output {

    /**
     * Maps settings referral details into the ReferralUiModel shown by the invite banner; only the
     * referral combineLatest in init uses it.
     */
    private val referralViewMapper = ReferralViewMapper()

    /**
     * Both input and output return this same instance, so the two contracts share the same
     * subjects.
     */
    override val input: PortfolioViewModelContract.Input = this
    override val output: PortfolioViewModelContract.Output = this

    /**
     * The seed is read while properties are initialised. This works because
     * performanceTagTypeUseCase is a constructor property and is already assigned when
     * getPerformanceTimeType runs. The header location is stored separately from the instruments
     * and watchlist locations.
     */
    private val headerPerformanceSubject =
        BehaviorSubject.createDefault<PerformanceTimeType>(getPerformanceTimeType(PerformanceTagTypeUseCase.LocationType.PortfolioHeader))
    /**
     * Seeded from the stored instruments tag type. This subject also feeds headerEntryOutput and
     * every portfolio row configuration.
     */
    private val investmentsPerformanceTypeSubject =
        BehaviorSubject.createDefault<PerformanceTimeType>(
            getPerformanceTimeType(
                PerformanceTagTypeUseCase.LocationType.PortfolioInstruments
            )
        )
    /**
     * Seeded from the stored watchlist tag type. Every watchlist row is reconfigured whenever this
     * subject emits.
     */
    private val watchlistPerformanceTypeSubject =
        BehaviorSubject.createDefault<PerformanceTimeType>(
            getPerformanceTimeType(
                PerformanceTagTypeUseCase.LocationType.PortfolioWatchlist
            )
        )

    /**
     * Starts at OneDay, so the chart and the header combine can emit before the user picks a
     * range.
     */
    private val changeHistoryInput = BehaviorSubject.createDefault<ChartRange>(ChartRange.OneDay)

    /**
     * These PublishSubjects do not replay events to late subscribers. Card actions, market-closed
     * clicks and cash clicks are handed straight to the view through the Output methods.
     */
    private val cardActionClickedInput = PublishSubject.create<AttributeAction>()
    private val onMarketClosedClickedInput = PublishSubject.create<None>()
    /**
     * Only read through combineLatest with startWithItem(-1), so the header does not wait for the
     * first selection.
     */
    private val selectedChartPositionInput = PublishSubject.create<Int>()
    private val nonInvestedCashClickedInput = PublishSubject.create<None>()
    private val instrumentHeaderClickedInput = PublishSubject.create<None>()
    private val watchlistHeaderClickedInput = PublishSubject.create<None>()
    private val messageOfTheDayReadInput = PublishSubject.create<String>()

    /**
     * Toggle events carry no value; init works out the next type from the current value of the
     * matching performance subject.
     */
    private val toggleHeaderPerformanceInput = PublishSubject.create<None>()
    private val toggleInvestmentsPerformanceInput = PublishSubject.create<None>()
    private val toggleWatchlistPerformanceInput = PublishSubject.create<None>()
    private val hideInviteReferralInput = PublishSubject.create<Unit>()

    /**
     * The output BehaviorSubjects replay their latest value, so a view that subscribes again gets
     * the current state at once.
     */
    private val headerEntryOutput: BehaviorSubject<PerformanceTimeType> = BehaviorSubject.create()
    private val emptyStateHeaderOutput =
        BehaviorSubject.create<Optional<PortfolioViewModelContract.EmptyStateHeaderUiModel>>()
    private val chartEntryOutput: BehaviorSubject<PortfolioViewModelContract.PortfolioModel.ChartEntry> =
        BehaviorSubject.create()
    private val headerEntryViewModelOutput: BehaviorSubject<HeaderViewModelContract> =
        BehaviorSubject.create()
    private val portfolioInstrumentViewModelsOutput: BehaviorSubject<List<Pair<String, InstrumentEntryViewModelContract>>> =
        BehaviorSubject.create()
    private val watchlistViewModelsOutput: BehaviorSubject<List<Pair<String, InstrumentEntryViewModelContract>>> =
        BehaviorSubject.create()
    private val instrumentFooterEntryOutput =
        BehaviorSubject.create<InstrumentListFooterViewModelContract>()
    private val messageOfTheDayOutput =
        BehaviorSubject.create<PortfolioViewModelContract.MessageOfTheDay>()
    /**
     * Plain PublishSubjects: a header click yields one emission and is not replayed to later
     * subscribers.
     */
    private val showInstrumentPerformanceOutput = PublishSubject.create<PerformanceTimeType>()
    private val showWatchlistPerformanceOutput = PublishSubject.create<PerformanceTimeType>()
    private val exchangeNameOutput = BehaviorSubject.create<String>()

    /**
     * Uses java.util.Optional, unlike the koptional type used elsewhere; an empty value means the
     * referral banner has nothing to show.
     */
    private val showInviteReferralOutput: BehaviorSubject<java.util.Optional<ReferralUiModel>> =
        BehaviorSubject.create()

    init {
        // replayingShare shares one upstream subscription between the portfolio rows and the
        // watchlist filter, and replays the last list to whichever of them subscribes later.
        val portfolioObservable = portfolioPositionsUseCase()
            .replayingShare()

        // Holds the latest settings so the empty-state header and the referral banner both read
        // one copy.
        val settingsOverview = BehaviorSubject.create<SettingsOverview>()
        settingsRepository
            .settingsOverview()
            .bind(settingsOverview)
        val url = BehaviorSubject.create<Text>()
        jurisdictionGetterUseCase
            .jurisdiction()
            .map { jurisdictionInfo ->
                if (jurisdictionInfo.region == Region.FR) {
                    Text.string(R.string.cash_account_own_account_hint_desc_url_fr)
                } else {
                    Text.string(R.string.cash_account_own_account_hint_desc_url)

                }
            }.bind(url)

        // With an active portfolio the empty-state header is cleared. Otherwise combineLatest pairs
        // the latest cash account with the latest URL, so a later settings update is shown right
        // away. switchMap drops the old pairing whenever the active flag changes.
        hasActivePortfolioUseCase()
            .switchMap {
                if (it) {
                    // Emits an empty koptional, so an active portfolio replaces any previously
                    // shown header.
                    Observable.just(null.toOptional())
                } else {
                    Observable.combineLatest(
                        settingsOverview.map { s -> s.cashAccount },
                        url,
                        { iban, url ->
                            EmptyStateHeaderUiModel(iban, url).toOptional()
                        })
                }
            }
            .bind(emptyStateHeaderOutput)

        // Nothing is emitted until both settings and the show flag have emitted once; after that
        // the result is recomputed on each change. For example, referralDetails present and flag
        // false gives an empty Optional.
        Observable.combineLatest(
            settingsOverview,
            showInviteReferralUseCase.showInviteReferral()
        ) { settingsOverview, showInviteReferral ->
            val referralDetails = settingsOverview.referralDetails
            if (referralDetails != null && showInviteReferral) {
                java.util.Optional.of(referralViewMapper.mapReferralDetails(referralDetails))
            } else {
                java.util.Optional.empty<ReferralUiModel>()
            }
        }.bind(showInviteReferralOutput)

        // The tracking event is sent in doOnNext before the use case records the hide. The banner
        // disappears only if showInviteReferral then emits false into the combine above.
        observe(
            hideInviteReferralInput
                .doOnNext { simpleTrackingManager.track(SimpleTrackingEvents.Referral.Entry.portfolioDismissed) }
        ) {
            showInviteReferralUseCase.setUserHiddenInviteReferral()
        }

        // Each id passed to setMessageOfTheDayAsSeen is handed to markAsRead.
        observe(messageOfTheDayReadInput, messageOfTheDayUseCase::markAsRead)

        // The header and watchlist cycle with nextDailyType, while investments uses nextType. The
        // new value is stored before it is fed back into the same subject, which also rebuilds the
        // header view model.
        toggleHeaderPerformanceInput
            .latestItemFrom(headerPerformanceSubject) {
                PerformanceTimeType.nextDailyType(it.value)
            }
            .doOnNext {
                savePerformanceType(LocationType.PortfolioHeader, it)
            }.bind(headerPerformanceSubject)

        // The result also reaches instrumentsListHeaderEntry through the binding to
        // headerEntryOutput, and every portfolio row is reconfigured with it.
        toggleInvestmentsPerformanceInput
            .latestItemFrom(investmentsPerformanceTypeSubject) {
                PerformanceTimeType.nextType(it.value)
            }
            .doOnNext {
                savePerformanceType(LocationType.PortfolioInstruments, it)
            }
            .bind(investmentsPerformanceTypeSubject)

        toggleWatchlistPerformanceInput
            .latestItemFrom(watchlistPerformanceTypeSubject) {
                PerformanceTimeType.nextDailyType(it.value)
            }
            .doOnNext {
                savePerformanceType(LocationType.PortfolioWatchlist, it)
            }
            .bind(watchlistPerformanceTypeSubject)

        // Each click emits the current investments type once, through
        // showInstrumentPerformanceSelection.
        instrumentHeaderClickedInput
            .latestItemFrom(investmentsPerformanceTypeSubject)
            .bind(showInstrumentPerformanceOutput)

        // Each click emits the current watchlist type once, through
        // showWatchlistPerformanceSelection.
        watchlistHeaderClickedInput
            .latestItemFrom(watchlistPerformanceTypeSubject)
            .bind(showWatchlistPerformanceOutput)

        // Mirrors the investments type, starting with the stored value from construction.
        investmentsPerformanceTypeSubject
            .bind(headerEntryOutput)

        // switchMap drops the history subscription of the previous range, so data for an old range
        // cannot overwrite the chart after the range changes.
        changeHistoryInput
            .switchMap {
                chartDataSubscription(it)
            }
            .map { PortfolioViewModelContract.PortfolioModel.ChartEntry(it) }
            .bind(chartEntryOutput)

        // The header view model is reconfigured whenever the header type, the range or the
        // selected position changes. Changing the range keeps the last selected position, because
        // combineLatest reuses it.
        Observable.combineLatest(
            headerPerformanceSubject,
            changeHistoryInput,
            // -1 until a chart position is selected, so the header is emitted right away
            selectedChartPositionInput.startWithItem(-1)
        ) { performanceTimeType, portfolioRange, selectedPosition ->
            createHeaderViewModel(portfolioRange, performanceTimeType, selectedPosition)
        }
            .bind(headerEntryViewModelOutput)

        // Each position becomes a row with its id, net size, average buy-in and net value.
        val portfolioEntries =
            portfolioObservable.mapList { portfolioPosition -> portfolioEntry(portfolioPosition) }

        // Both lists are subscribed on the injected scheduler and observed on the main thread: the
        // entries' view models go into the fragment's ViewModelStore, which the main thread clears.
        Observables.combineLatest(
            portfolioEntries,
            investmentsPerformanceTypeSubject
        )
            .applySchedulers()
            .map { (list, performanceTimeType) ->
                createViewModelList(list, performanceTimeType)
            }
            .bind(portfolioInstrumentViewModelsOutput)

        // The watchlist leaves out instruments that are already held. For example, watchlist A, B,
        // C with portfolio B gives A, C. startWithItem(emptyList()) lets the watchlist appear
        // unfiltered before the first positions arrive.
        Observable
            .combineLatest(
                watchlistRepository.subscribeWatchlistOverview(),
                portfolioObservable.map {
                    // Only the instrument ids are compared; sizes and values play no part in the
                    // filter.
                    it.map { position ->
                        position.instrumentId
                    }
                }.startWithItem(emptyList())
            ) { watchList, existingIds ->
                watchList.filter { watchListItem ->
                    watchListItem.instrumentId !in existingIds
                }
            }
            .let { watchListEntries ->
                Observables.combineLatest(
                    watchListEntries.mapList { watchlistItem -> watchlistEntry(watchlistItem) },
                    watchlistPerformanceTypeSubject
                ).applySchedulers()
            }
            .map { (list, performanceTimeType) ->
                list.map {
                    // The "watchlistViewModel" prefix differs from the portfolio's
                    // "instrumentViewModel", so an instrument that is both held and watched asks
                    // the provider for two different keys.
                    createInstrumentEntryViewModel(
                        "watchlistViewModel",
                        singleEntry = it,
                        performanceTimeType = performanceTimeType
                    )
                }
            }
            .bind(watchlistViewModelsOutput)

        // The footer view model is read from the provider once and emitted a single time.
        Observable.just(viewModelProvider.footerViewModel)
            .bind(instrumentFooterEntryOutput)

        // A message whose id has already been read is dropped here. A NullPointerException from
        // the stream ends the output with a completion instead of an error; any other error is
        // passed on to bind.
        portfolioRepository.subscribeMessageOfTheDay()
            .flatMap { motd ->
                if (hasReadMessageOfTheDay(motd.id)) {
                    Observable.empty()
                } else {
                    Observable.just(motd.toMessageOfTheDayUiModel())
                }
            }
            .onErrorResumeNext { t ->
                if (t is NullPointerException) {
                    Observable.empty()
                } else {
                    Observable.error(t)
                }
            }
            .bind(messageOfTheDayOutput)

        // The exchange name is passed through unchanged.
        getExchangeNameUseCase()
            .bind(exchangeNameOutput)
    }

    /**
     * The stored tag for the location is mapped to a PerformanceTimeType. This runs once per
     * location, during property initialisation.
     */
    private fun getPerformanceTimeType(locationType: LocationType): PerformanceTimeType {
        val tagType = performanceTagTypeUseCase.getTagType(locationType)
        return tagType.mapToPerformanceTimeType()
    }

    /**
     * Each range is mapped to a history range for the repository. Only OneDay and FiveDays set
     * showGrowingChart; for example, a longer range yields true data with showGrowingChart false.
     */
    private fun chartDataSubscription(range: ChartRange): Observable<TRChartData> {
        return portfolioRepository
            .subscribeAggregateHistory(range.mapToHistoryRange())
            .map {
                it.translateToChartData(
                    showGrowingChart = range == ChartRange.OneDay || range == ChartRange.FiveDays
                )
            }
    }

    /**
     * Rows are ordered by net value, largest first. For example, values 300, 100 and 200 come out
     * as 300, 200, 100. Each row gets the "instrumentViewModel" key prefix.
     */
    private fun createViewModelList(
        instrumentList: List<InstrumentListEntryData>,
        performanceTimeType: PerformanceTimeType
    ): List<Pair<String, InstrumentEntryViewModelContract>> {
        return instrumentList
            .sortedByDescending(InstrumentListEntryData::netValue)
            .map {
                createInstrumentEntryViewModel(
                    "instrumentViewModel",
                    singleEntry = it,
                    performanceTimeType = performanceTimeType
                )
            }
    }

    /**
     * Maps averageBuyIn onto the unrealisedAverageCost field.
     */
    private fun portfolioEntry(portfolioPosition: CommonPortfolioPosition): InstrumentListEntryData =
        InstrumentListEntryData(
            instrumentId = portfolioPosition.instrumentId,
            netSize = portfolioPosition.netSize,
            unrealisedAverageCost = portfolioPosition.averageBuyIn,
            netValue = portfolioPosition.netValue
        )

    /**
     * Watchlist rows carry no holding, so size, average cost and value are all scaled zeros.
     */
    private fun watchlistEntry(watchlistItem: WatchlistItem): InstrumentListEntryData =
        InstrumentListEntryData(
            instrumentId = watchlistItem.instrumentId,
            netSize = 0.toScaledBigDecimal(),
            unrealisedAverageCost = 0.toScaledBigDecimal(),
            netValue = 0.toScaledBigDecimal()
        )

    /**
     * Configures whatever viewModelProvider.headerViewModel returns with the range, the type and
     * the position (-1 before any selection), then emits that object.
     */
    private fun createHeaderViewModel(
        portfolioRange: ChartRange,
        performanceTimeType: PerformanceTimeType,
        position: Int
    ): HeaderViewModelContract {
        return viewModelProvider.headerViewModel.apply {
            input.configure(portfolioRange, performanceTimeType, position)
        }
    }

    /**
     * The key joins the prefix and the id: "instrumentViewModel" with id "abc" gives
     * "instrumentViewModelabc". The returned pair is keyed by the plain instrument id.
     */
    private fun createInstrumentEntryViewModel(
        viewModelType: String,
        singleEntry: InstrumentListEntryData,
        performanceTimeType: PerformanceTimeType
    ): Pair<String, InstrumentEntryViewModelContract> {
        val viewModelKey = viewModelType + singleEntry.instrumentId
        return this.viewModelProvider.getInstrumentEntryViewModel(viewModelKey)
            .apply {
                input.configureWith(singleEntry, performanceTimeType)
            }.let {
                singleEntry.instrumentId to it
            }
    }

    /**
     * The result is checked both before the message is emitted and again in showMessageOfTheDay.
     */
    private fun hasReadMessageOfTheDay(id: String): Boolean {
        return messageOfTheDayUseCase.hasBeenRead(id)
    }


    /**
     * The toggle version goes through the stream in init; the typed overloads below store the
     * value and push it directly.
     */
    override fun changeHeaderPerformance() {
        toggleHeaderPerformanceInput.onNext(None)
    }

    override fun changeHistory(range: ChartRange) = changeHistoryInput.onNext(range)

    override fun changeInvestmentsProfitValueType() {
        toggleInvestmentsPerformanceInput.onNext(None)
    }

    /**
     * The value is stored before the subject emits, so the header output and the rows see a value
     * that has already been saved.
     */
    override fun changeInvestmentsProfitValueType(type: PerformanceTimeType) {
        savePerformanceType(LocationType.PortfolioInstruments, type)
        investmentsPerformanceTypeSubject.onNext(type)
    }

    /**
     * Same order as the investments setter: store the value first, then push it into the watchlist
     * subject.
     */
    override fun changeWatchlistProfitValueType(type: PerformanceTimeType) {
        savePerformanceType(LocationType.PortfolioWatchlist, type)
        watchlistPerformanceTypeSubject.onNext(type)
    }

    override fun changeWatchlistProfitValueType() {
        toggleWatchlistPerformanceInput.onNext(None)
    }

    override fun cardActionClicked(actionType: AttributeAction) {
        cardActionClickedInput.onNext(actionType)
    }

    override fun setMessageOfTheDayAsSeen(id: String) {
        messageOfTheDayReadInput.onNext(id)
    }

    override fun onMarketClosedClicked() {
        onMarketClosedClickedInput.onNext(None)
    }

    /**
     * The position is kept until the next selection and is combined into the header view model.
     */
    override fun selectedChartEntry(position: Int) {
        selectedChartPositionInput.onNext(position)
    }

    override fun nonInvestedCashClicked() {
        nonInvestedCashClickedInput.onNext(None)
    }

    override fun instrumentHeaderClicked() {
        instrumentHeaderClickedInput.onNext(None)
    }

    override fun watchlistHeaderClicked() {
        watchlistHeaderClickedInput.onNext(None)
    }

    override fun hideInviteReferral() {
        hideInviteReferralInput.onNext(Unit)
    }

    /**
     * The subjects are returned typed as Observable, so callers can subscribe to them but cannot
     * emit into them.
     */
    override fun showEmptyStateHeader(): Observable<Optional<EmptyStateHeaderUiModel>> {
        return emptyStateHeaderOutput
    }

    override fun headerEntry(): Observable<HeaderViewModelContract> = headerEntryViewModelOutput

    override fun chartEntry(): Observable<PortfolioViewModelContract.PortfolioModel.ChartEntry> = chartEntryOutput

    /**
     * Never emits and never completes, so a subscriber to the news list receives nothing.
     */
    override fun newsEntryList() = Observable.never<PortfolioViewModelContract.PortfolioModel.NewsEntryList>()

    override fun instrumentsListHeaderEntry(): Observable<PerformanceTimeType> = headerEntryOutput

    override fun portfolioList(): Observable<List<Pair<String, InstrumentEntryViewModelContract>>> =
        portfolioInstrumentViewModelsOutput

    override fun instrumentsListFooterEntry(): Observable<InstrumentListFooterViewModelContract> = instrumentFooterEntryOutput

    override fun watchlistList(): Observable<List<Pair<String, InstrumentEntryViewModelContract>>> = watchlistViewModelsOutput

    override fun handleActionType(): Observable<AttributeAction> = cardActionClickedInput
    /**
     * Checks hasBeenRead again on each emission, including the value replayed from the
     * BehaviorSubject. A message whose id hasBeenRead reports as read after it was cached is
     * therefore not shown to a new subscriber.
     */
    override fun showMessageOfTheDay() = messageOfTheDayOutput.filter { !hasReadMessageOfTheDay(it.id) }
    override fun showMarketClosedInfoDialog(): Observable<None> = onMarketClosedClickedInput
    override fun showTimeline(): Observable<None> = nonInvestedCashClickedInput
    override fun showInstrumentPerformanceSelection(): Observable<PerformanceTimeType> = showInstrumentPerformanceOutput
    override fun showWatchlistPerformanceSelection(): Observable<PerformanceTimeType> = showWatchlistPerformanceOutput
    override fun exchangeName(): Observable<String> = exchangeNameOutput
    override fun showInviteReferral(): Observable<java.util.Optional<ReferralUiModel>> =
        showInviteReferralOutput

    /**
     * The counterpart of getPerformanceTimeType: the time type is converted back to a tag type and
     * stored under the location.
     */
    private fun savePerformanceType(
        locationType: LocationType,
        performanceTimeType: PerformanceTimeType
    ) {
        val tagType = performanceTimeType.mapToPerformanceTagType()
        performanceTagTypeUseCase.setTagType(location = locationType, performanceTagType = tagType)
    }

    /**
     * The subscription uses the injected scheduler, the emissions come on the main thread.
     */
    private fun <T> Observable<T>.applySchedulers(): Observable<T> {
        // Both callers place their map after this call, so the view model lookups in
        // createViewModelList and createInstrumentEntryViewModel run on the main thread.
        return this.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
    }
}
