/*
 * Binds the portfolio screen to its view model and an injected Epoxy controller. View-model
 * outputs arrive on the main thread and are written into properties of PortfolioController, which
 * rebuilds the list shown in listPortfolio. User events from list items come back through
 * listeners set on the controller; most of them are forwarded to viewModel.input, some after a
 * tracking call. Two delegated properties hold the message-of-the-day dialog and the performance
 * bottom sheet, and assigning either one swaps what is on screen. onViewCreated attaches the
 * controller to the list before requesting the first model build and then installs the listeners.
 */
package de.lanrovo.app.ui.home.portfolio

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.gojuno.koptional.toNullable
import de.lanrovo.app.core.kotlinextensions.createMarketClosedDialog
import de.lanrovo.app.core.navigation.AttributeActionNavigator
import de.lanrovo.app.ui.home.HomeActivity
import de.lanrovo.app.ui.home.portfolio.controllers.PortfolioController
import de.lanrovo.app.ui.home.portfolio.listmodels.NewsSliderEntryModel
import de.lanrovo.app.ui.home.portfolio.listmodels.PortfolioInstrumentEmptyStateModel
import de.lanrovo.app.ui.home.portfolio.listmodels.PortfolioInstrumentEpoxyModel
import de.lanrovo.app.ui.instrument.InstrumentActivity
import de.lanrovo.app.ui.shared.bottomsheet.PerformanceTypeSelectionBottomSheet
import de.lanrovo.app.ui.shared.referral.ReferralBottomSheetDialogFragment
import de.lanrovo.app.ui.views.chart.ChartModel
import de.lanrovo.app.ui.views.chart.tabbed.entities.TRTabbedChartViewTabModel
import de.lanrovo.app.ui.views.textview.PerformanceTagView
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackChartRangeUseCase
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.common.feature.models.timeline.AttributeAction
import de.lanrovo.coreandroid.R
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.DialogButtonTextColor
import de.lanrovo.coreandroid.extensions.cancelable
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.hostContext
import de.lanrovo.coreandroid.extensions.iconUrl
import de.lanrovo.coreandroid.extensions.negativeButton
import de.lanrovo.coreandroid.extensions.negativeButtonColor
import de.lanrovo.coreandroid.extensions.neutralButton
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.presentation.mapper.mapToHistoryRange
import de.lanrovo.presentation.models.ChartRange
import de.lanrovo.presentation.models.PerformanceTimeType
import de.lanrovo.presentation.viewmodels.portfolio.PortfolioViewModel
import de.lanrovo.presentation.viewmodels.portfolio.PortfolioViewModelContract
import de.lanrovo.presentation.viewmodels.settings.referral.ReferralUiModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.android.synthetic.main.fragment_portfolio.listPortfolio

/**
 * The layout resource given to BaseFragment is the one that provides listPortfolio through the
 * synthetic import.
 */
class PortfolioFragment : BaseFragment(de.lanrovo.app.R.layout.fragment_portfolio) {

    override val trackingScreenName = PortfolioFragment::class.java.simpleName

    /**
     * The view model is created lazily on first access, using viewModelFactory, so the factory
     * must be injected before anything reads viewModel.
     */
    internal val viewModel: PortfolioViewModelContract by viewModels<PortfolioViewModel> { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var portfolioController: PortfolioController

    @Inject
    lateinit var trackChartRangeUseCase: TrackChartRangeUseCase

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    @Inject
    lateinit var trackingClickEventUseCase: TrackClickEventUseCase

    /**
     * The vetoable callback always returns true, so it never blocks a change and is used only for
     * its side effect. It runs before the new value is stored: the old dialog is dismissed, then
     * the new one is shown. Assigning null only dismisses, and assigning the same instance
     * dismisses it and shows it again.
     */
    private var messageOfTheDayDialog: Dialog? by Delegates.vetoable<Dialog?>(null) { _, oldDialog, newDialog ->
        oldDialog?.dismiss()
        newDialog?.show()
        true
    }

    /**
     * Works the same way as messageOfTheDayDialog, but a new sheet is shown through
     * childFragmentManager and tagged with the class's simple name.
     */
    internal var bottomSheetDialog: PerformanceTypeSelectionBottomSheet? by Delegates.vetoable<PerformanceTypeSelectionBottomSheet?>(null) { _, oldSheet, newSheet ->
        oldSheet?.dismiss()
        newSheet?.show(childFragmentManager, PerformanceTypeSelectionBottomSheet::class.java.simpleName)
        true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller is attached to the list first, so the models built by the next line go to
        // this list's adapter.
        listPortfolio.setController(portfolioController)
        portfolioController.requestModelBuild()
        registerListeners()
    }

    override fun onDestroyView() {
        // Setting the field to null runs the delegate, which dismisses any open message dialog
        // before the view is destroyed.
        messageOfTheDayDialog = null
        super.onDestroyView()
    }

    /**
     * Every stream is observed on the main thread because each handler writes controller state or
     * touches views. Errors are only printed, and each subscription is added to disposables.
     */
    override fun registerSubscriptions() {
        disposables += viewModel.output.showEmptyStateHeader()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }) {
                // toNullable turns the Optional into a nullable value, so an empty Optional
                // removes the welcome header.
                displayWelcomeHeader(it.toNullable())
            }

        disposables += viewModel.output.headerEntry()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }) { headerEntry ->
                portfolioController.headerEntry = headerEntry
            }
        disposables += viewModel.output.chartEntry()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }) { chartEntry ->
                portfolioController.chartEntry = chartEntry
            }
        disposables += viewModel.output.newsEntryList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }) { newsEntryList ->
                portfolioController.newsSlider = newsEntryList?.entries ?: emptyList()
            }
        disposables += viewModel.output.instrumentsListHeaderEntry()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }) {
                // The when covers the four PerformanceTimeType values, and the relative and
                // absolute variants of each share one label. For example, SinceBuyAbsolute
                // produces the prf_time_since_buy string.
                val headerLabel = when (it) {
                    PerformanceTimeType.DailyRelative,
                    PerformanceTimeType.DailyAbsolute ->
                        getString(de.lanrovo.app.R.string.prf_time_daily)
                    PerformanceTimeType.SinceBuyRelative,
                    PerformanceTimeType.SinceBuyAbsolute ->
                        getString(de.lanrovo.app.R.string.prf_time_since_buy)
                }
                portfolioController.instrumentsHeader = headerLabel
            }
        disposables += viewModel.output.instrumentsListFooterEntry()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }) { cashEntry ->
                portfolioController.instrumentsFooter = cashEntry
            }
        disposables += viewModel.output.portfolioList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }) { portfolioEntries ->
                portfolioController.instruments = portfolioEntries ?: emptyList()
            }
        disposables += viewModel.output.watchlistList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }) { portfolioEntries ->
                portfolioController.watchlist = portfolioEntries ?: emptyList()
            }
        disposables += viewModel.output.handleActionType()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }) {
                navigateWithAction(it)
            }
        disposables += viewModel.output.showMessageOfTheDay()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }) { messageOfTheDay ->
                messageOfTheDayDialog = createMessageOfTheDayDialog(requireActivity(), messageOfTheDay)
            }
        disposables += viewModel.output.showMarketClosedInfoDialog()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }) {
                // A new market-closed dialog is created from the activity on each emission and
                // stored in infoDialog.
                infoDialog = requireActivity().createMarketClosedDialog()
            }
        disposables += viewModel.output.showTimeline()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }) { tryOpenScreenTab(HomeActivity.TabPosition.PROFILE) }
        disposables += viewModel.output.showInstrumentPerformanceSelection()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }) {
                // A new launcher is built for each emission and receives this fragment.
                PerformanceTypeSheetLauncher(this@PortfolioFragment).invoke(it)
            }
        disposables += viewModel.output.showWatchlistPerformanceSelection()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }) {
                // As above, a fresh handler is created per emission.
                PortfolioPerformanceTypeHandler(this@PortfolioFragment).invoke(it)
            }
        disposables += viewModel.output.exchangeName()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }) { name ->
                portfolioController.exchangeName = name
            }
        disposables += viewModel.output.showInviteReferral()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { it.printStackTrace() }) { referral ->
                portfolioController.inviteReferral = referral
            }
    }

    /**
     * Buttons are matched by list position: index 0 becomes the positive button, index 1 the
     * negative button in the secondary color, and index 2 the neutral button. Any further entries
     * are ignored. With two buttons, for example, only the positive and negative buttons appear.
     */
    private fun createMessageOfTheDayDialog(activity: Activity, messageOfTheDay: PortfolioViewModelContract.MessageOfTheDay): Dialog {
        return Dialog(activity, R.style.ThemeOverlay_TR_Dialog).apply {
            // Android requires window features to be requested before content is set, so this call
            // has to come before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_base_template)
            // Together with cancelable(false), touching outside the dialog or pressing back does
            // not close it, so only the button actions can.
            setCanceledOnTouchOutside(false)
            messageOfTheDay.icon?.let { iconUrl(it) }
            headline(messageOfTheDay.headline)
            description(messageOfTheDay.description)
            if (messageOfTheDay.buttons.isNotEmpty()) {
                val button = messageOfTheDay.buttons[0]
                positiveButton(button.title, MessageOfTheDayDismissAction(button, this@PortfolioFragment, messageOfTheDay))
            }
            if (messageOfTheDay.buttons.size > 2) {
                val button = messageOfTheDay.buttons[2]
                neutralButton(button.title, MessageOfTheDayThirdDismissAction(button, this@PortfolioFragment, messageOfTheDay))
            }
            if (messageOfTheDay.buttons.size > 1) {
                val button = messageOfTheDay.buttons[1]
                negativeButton(button.title, MessageOfTheDaySecondDismissAction(button, this@PortfolioFragment, messageOfTheDay))
                negativeButtonColor(DialogButtonTextColor.Secondary)
            }
            cancelable(false)

            // The screen width is read from currentWindowMetrics on API 30 and later, and from the
            // default display's metrics on older versions.
            val displayMetrics = DisplayMetrics()
            var width = 0
            with(context.getSystemService(Context.WINDOW_SERVICE) as WindowManager) {
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                        width = currentWindowMetrics.bounds.width()
                    }
                    else -> {
                        defaultDisplay.getMetrics(displayMetrics)
                        width = displayMetrics.widthPixels
                    }
                }
            }

            val dialogDescription = findViewById<TextView>(R.id.textDescription)
            // The movement method lets a long description scroll inside its TextView instead of
            // stretching the dialog.
            dialogDescription.movementMethod = ScrollingMovementMethod()
            // The dialog takes 90% of the measured width, truncated to an integer, and wraps its
            // height. A width of 1080 px, for example, gives 972 px.
            window?.setLayout((width * 0.9).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * For a non-null header, the observer is registered before the header is assigned, so it can
     * catch the insertion that the resulting rebuild makes. The first insertion at position 0
     * scrolls the list to the top and removes the observer. Insertions at other positions leave it
     * registered. A null header registers nothing and clears the header.
     */
    private fun displayWelcomeHeader(header: PortfolioViewModelContract.EmptyStateHeaderUiModel?) {
        header?.let {
            val adapter: EpoxyControllerAdapter = portfolioController.adapter
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    if (positionStart == 0) {
                        // listPortfolio is accessed with a safe call, so if the view no longer
                        // exists the scroll is skipped but the observer is still removed.
                        listPortfolio?.layoutManager?.scrollToPosition(0)
                        adapter.unregisterAdapterDataObserver(this)
                    }
                }
            })
        }
        portfolioController.welcomeHeaderEntry = header
    }

    private fun registerListeners() {
        // Each entry of the portfolio_chart_tab_bar string array becomes one chart tab. Every tab
        // gets its own ChartTabSelectionListener, built from the controller and this fragment.
        portfolioController.chartTabEntries = resources.getStringArray(de.lanrovo.app.R.array.portfolio_chart_tab_bar)
                .map { tabName -> TRTabbedChartViewTabModel(tabName, ChartTabSelectionListener(portfolioController, this)) }.toMutableList()
        // All three performance-tag listeners record the same tracking event before asking the
        // view model to switch the corresponding value type.
        portfolioController.changePerformanceListener = object : PerformanceTagView.PerformanceTagChangeListener {
            override fun onPerformanceTagChange() {
                trackPerformanceIndicatorUsed()
                viewModel.input.changeHeaderPerformance()
            }
        }
        portfolioController.changeInvestmentsProfitValueTypeListener = object : PerformanceTagView.PerformanceTagChangeListener {
            override fun onPerformanceTagChange() {
                trackPerformanceIndicatorUsed()
                viewModel.input.changeInvestmentsProfitValueType()
            }
        }
        portfolioController.changeWatchlistProfitValueTypeListener = object : PerformanceTagView.PerformanceTagChangeListener {
            override fun onPerformanceTagChange() {
                trackPerformanceIndicatorUsed()
                viewModel.input.changeWatchlistProfitValueType()
            }
        }
        portfolioController.onInstrumentEntryClickListener = object : PortfolioInstrumentEpoxyModel.EntryClickListener {
            override fun onEntryClick(instrumentId: String) {
                startInstrumentActivity(instrumentId)
            }
        }
        portfolioController.onWatchlistEntryClickListener = object : PortfolioInstrumentEpoxyModel.EntryClickListener {
            override fun onEntryClick(instrumentId: String) {
                startInstrumentActivity(instrumentId)
            }
        }
        portfolioController.onEmptyStateClickListener = object : PortfolioInstrumentEmptyStateModel.EmptyStateClickListener {
            override fun onEmptyStateClick() {
                tryOpenScreenTab(HomeActivity.TabPosition.SEARCH)
            }
        }
        portfolioController.onCardActionClickListener = object : NewsSliderEntryModel.CardActionClickListener {
            override fun onCardActionClick(actionType: AttributeAction) {
                viewModel.input.cardActionClicked(actionType)
            }
        }
        // The click is tracked first and then reported to the view model.
        portfolioController.marketClosedClickListener = View.OnClickListener {
            trackingClickEventUseCase(TrackingClickEvent.MarketClosedInfo)
            viewModel.input.onMarketClosedClicked()
        }
        portfolioController.onSelectedChartEntryListener = object : ChartModel.SelectedChartEntryListener {
            override fun onChartEntrySelected(index: Int) {
                viewModel.input.selectedChartEntry(index)
            }
        }
        portfolioController.learnMoreClicked = {
            requireActivity().openWebsite(it)
        }
        portfolioController.nonInvestedCashClickListener = View.OnClickListener {
            viewModel.input.nonInvestedCashClicked()
        }
        portfolioController.instrumentHeaderClickListener = View.OnClickListener {
            viewModel.input.instrumentHeaderClicked()
        }
        portfolioController.watchlistHeaderClickListener = View.OnClickListener {
            viewModel.input.watchlistHeaderClicked()
        }
        portfolioController.closeReferralCardClicked = {
            viewModel.input.hideInviteReferral()
        }
        portfolioController.referralCardClicked = { inviteModel ->
            showReferralBottomDialog(inviteModel)
        }
    }

    /**
     * The tab position is turned into a ChartRange, the matching history range is sent to
     * tracking, and the range is passed to the view model.
     */
    internal fun changeRange(position: Int) {
        val range = fromChartRange(position)
        trackChartRangeUseCase(range.mapToHistoryRange())
        viewModel.input.changeHistory(range)
    }

    private fun startInstrumentActivity(instrumentId: String) {
        // When hostContext() returns null, no activity is started.
        hostContext()?.let {
            val intent = Intent(it, InstrumentActivity::class.java)
            // The instrument id is passed under this literal extra key.
            intent.putExtra("extra.string.instrument_id", instrumentId)
            it.startActivity(intent)
        }
    }

    private fun tryOpenScreenTab(tabPosition: HomeActivity.TabPosition) {
        // The safe cast means nothing happens when the host is not a HomeActivity. requireActivity
        // still throws if the fragment is detached.
        val homeActivity = requireActivity() as? HomeActivity
        homeActivity?.setNavigationSelectedEntry(tabPosition)
    }

    private fun trackPerformanceIndicatorUsed() {
        trackEventUseCase(TrackingEvent.PerformanceIndicatorUsed)
    }

    /**
     * Positions 0 to 4 map to ranges in tab order. Any other value, such as 7 or -1, falls back to
     * OneDay, the same result as position 0.
     */
    private fun fromChartRange(position: Int) = when (position) {
        0 -> ChartRange.OneDay
        1 -> ChartRange.FiveDays
        2 -> ChartRange.OneMonth
        3 -> ChartRange.OneYear
        4 -> ChartRange.Max
        else -> ChartRange.OneDay
    }

    internal fun navigateWithAction(attributeAction: AttributeAction) {
        val activity = requireActivity()
        // Navigation for the action is delegated to AttributeActionNavigator, using the host
        // activity.
        AttributeActionNavigator.navigate(activity, attributeAction)
    }

    private fun showReferralBottomDialog(referralUiModel: ReferralUiModel) {
        // Unlike the performance sheet, which uses childFragmentManager, the referral sheet is
        // shown through parentFragmentManager under its TAG.
        ReferralBottomSheetDialogFragment.newInstance(referralUiModel)
            .show(parentFragmentManager, ReferralBottomSheetDialogFragment.TAG)
    }

    companion object {
        /**
         * The instance is created with no arguments, and all of its dependencies are injected.
         */
        fun newInstance(): Fragment {
            return PortfolioFragment()
        }
    }
}
