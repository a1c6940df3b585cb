/*
 * Shows one instrument's detail screen: a scrolling list whose rows come from
 * instrumentController, plus a toolbar, dialogs, bottom sheets and launches of other screens. Data
 * flows one way from the view models: registerSubscriptions copies each output stream into a
 * controller field or passes it to a handler object built with this fragment, while
 * setupInstrumentAdapter wires the controller's click callbacks into view model inputs. Trades
 * come back through onActivityResult with request codes 1, 2 and 3, which pick an order or savings
 * plan success dialog. That dialog's OK button asks userEngagementViewModel for a follow-up, which
 * arrives 500 ms later as a review flow or a referral dialog. bottomSheetDialog and
 * orderSuccessDialog are shared state that stop a second sheet or success dialog from opening over
 * a visible one.
 */
package de.lanrovo.app.ui.instrument

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.gojuno.koptional.toOptional
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.createMarketClosedDialog
import de.lanrovo.app.core.kotlinextensions.openPdfChooser
import de.lanrovo.app.ui.composition.CompositionListActivity
import de.lanrovo.app.ui.derivativesearch.DerivativeProductTypeBottomSheetDialogFragment
import de.lanrovo.app.ui.derivativesearch.DerivativeSearchActivity
import de.lanrovo.app.ui.home.search.results.SearchResultsActivity
import de.lanrovo.app.ui.home.search.results.SearchResultsFragment
import de.lanrovo.app.ui.home.timelinedetail.TimelineDetailBottomSheet
import de.lanrovo.app.ui.instrument.controller.InstrumentController
import de.lanrovo.app.ui.instrument.controller.listmodels.InstrumentHeaderModel
import de.lanrovo.app.ui.instrument.controller.listmodels.StockInformationEpoxyModel
import de.lanrovo.app.ui.instrument.controller.listmodels.focus.InstrumentFocusParagraphEpoxyModel
import de.lanrovo.app.ui.instrument.controller.listmodels.news.InstrumentNewsModel
import de.lanrovo.app.ui.instrument.controller.listmodels.news.InstrumentNewsMoreButtonModel
import de.lanrovo.app.ui.orders.InstrumentOpenOrdersActivity
import de.lanrovo.app.ui.payouthistory.PayoutHistoryActivity
import de.lanrovo.app.ui.pricealarms.PriceAlarmBottomSheetDialog
import de.lanrovo.app.ui.shared.referral.ReferralBottomSheetDialogFragment
import de.lanrovo.app.ui.stockhistory.StockHistoryActivity
import de.lanrovo.app.ui.trade.TradeActivity
import de.lanrovo.app.ui.views.chart.ChartModel
import de.lanrovo.app.ui.views.chart.tabbed.entities.TRTabbedChartViewTabModel
import de.lanrovo.app.ui.views.orders.OpenOrderCellEntryEpoxyModel
import de.lanrovo.app.ui.views.recyclerview.NoAnimationRecyclerView
import de.lanrovo.app.ui.views.textview.PerformanceTagView
import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.common.feature.models.OrderType
import de.lanrovo.coreandroid.R as CoreR
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.base.ConnectionLostDisplayer
import de.lanrovo.coreandroid.date.DateFormatter
import de.lanrovo.coreandroid.extensions.DialogButtonTextColor
import de.lanrovo.coreandroid.extensions.description
import de.lanrovo.coreandroid.extensions.headline
import de.lanrovo.coreandroid.extensions.icon
import de.lanrovo.coreandroid.extensions.negativeButton
import de.lanrovo.coreandroid.extensions.negativeButtonColor
import de.lanrovo.coreandroid.extensions.positiveButton
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.coreandroid.extensions.showToast
import de.lanrovo.coreandroid.tracking.SimpleTrackingEvents
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager
import de.lanrovo.domain.model.instrument.DerivativeInfo
import de.lanrovo.domain.model.instrument.TradingTime
import de.lanrovo.presentation.models.ChartRange
import de.lanrovo.presentation.models.InstrumentExchangeId
import de.lanrovo.presentation.models.InstrumentType
import de.lanrovo.presentation.viewmodels.instrument.InstrumentHeaderViewModel
import de.lanrovo.presentation.viewmodels.instrument.InstrumentHeaderViewModelContract
import de.lanrovo.presentation.viewmodels.instrument.InstrumentScreenType
import de.lanrovo.presentation.viewmodels.instrument.InstrumentViewModel
import de.lanrovo.presentation.viewmodels.instrument.InstrumentViewModelContract
import de.lanrovo.presentation.viewmodels.instrument.InstrumentWatchListViewModel
import de.lanrovo.presentation.viewmodels.instrument.InstrumentWatchListViewModelContract
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel
import de.lanrovo.presentation.viewmodels.instrument.viewmodels.userengagement.UserEngagementViewModel
import de.lanrovo.presentation.viewmodels.instrument.viewmodels.userengagement.UserEngagement
import de.lanrovo.presentation.viewmodels.instrument.viewmodels.userengagement.UserEngagementViewModelContract
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel
import de.lanrovo.presentation.viewmodels.settings.referral.ReferralUiModel
import de.lanrovo.ui.atoms.ToolbarShadowView
import java.io.Serializable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * Uses the fragment_instrument layout. The instrument id comes from the arguments, which
 * newInstance fills.
 */
class InstrumentFragment : BaseFragment(R.layout.fragment_instrument) {

    /**
     * Started on the root view in onStart and stopped in onStop, so it listens only while the
     * fragment is started.
     */
    @Inject
    internal lateinit var connectionLostDisplayer: ConnectionLostDisplayer

    /**
     * Used only by marketClosedDialog to format the start and end of the trading window.
     */
    @Inject
    internal lateinit var dateFormatter: DateFormatter

    /**
     * Created in onViewCreated. Because it is lateinit, reading it before then throws
     * UninitializedPropertyAccessException. Every list section is set on it, either from a view
     * model output or, for callbacks, in setupInstrumentAdapter.
     */
    private lateinit var instrumentController: InstrumentController

    /**
     * Play in-app review client; launchReviewFlow hands it the ReviewInfo carried by a Review
     * engagement event.
     */
    @Inject
    internal lateinit var reviewManager: ReviewManager

    @Inject
    lateinit var simpleTrackingManager: SimpleTrackingManager

    /**
     * Builds all four view models below. Each one is created lazily by viewModels on first access
     * and is scoped to this fragment.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Holds the last bottom sheet shown from here. Every method that opens a sheet returns early
     * while this one reports isVisible, and otherwise replaces it with the new sheet.
     */
    private var bottomSheetDialog: BottomSheetDialogFragment? = null

    /**
     * Drives the header: it receives the chart range, the selected chart point, header performance
     * taps and market closed taps, and emits marketClosedInfo.
     */
    private val instrumentHeaderViewModel: InstrumentHeaderViewModelContract by viewModels<InstrumentHeaderViewModel> { viewModelFactory }

    /**
     * Main source of list sections and navigation events, and the receiver of most button and link
     * clicks.
     */
    private val instrumentViewModel: InstrumentViewModelContract by viewModels<InstrumentViewModel> { viewModelFactory }

    /**
     * Asked after a success dialog whether to follow up with a review or a referral prompt.
     */
    private val userEngagementViewModel: UserEngagementViewModelContract by viewModels<UserEngagementViewModel> { viewModelFactory }

    /**
     * Supplies the favourite checkbox state and emits the toast action after a toggle.
     */
    private val watchListViewModel: InstrumentWatchListViewModelContract by viewModels<InstrumentWatchListViewModel> { viewModelFactory }

    // A new dialog is only taken and shown while the previous one is not showing
    private var orderSuccessDialog: Dialog? by Delegates.vetoable<Dialog?>(null) { _, oldValue, newValue ->
        val canShow = oldValue?.isShowing != true
        // Showing happens inside the veto check, so assigning orderSuccessDialog is what puts a
        // dialog on screen. For example, a sell success that arrives while a buy success dialog is
        // still showing is neither shown nor stored.
        if (canShow) newValue?.show()
        // Returning false leaves the field pointing at the dialog that is already showing.
        canShow
    }

    /**
     * Overrides the screen name that BaseFragment uses for tracking.
     */
    override val trackingScreenName = "instrument_details"

    /**
     * Builds the dialog that explains open orders but does not show it; the caller must show it.
     * OK reports showOpenOrdersClicked to the view model and then dismisses, Cancel only
     * dismisses, and a touch outside the dialog never closes it.
     */
    internal fun Activity.createOpenOrdersInfoDialog(): Dialog {
        val dialog = Dialog(requireActivity(), CoreR.style.ThemeOverlay_TR_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(CoreR.layout.dialog_base_template)
        dialog.setCanceledOnTouchOutside(false)
        dialog.icon(R.drawable.ic_dialog_info)
        dialog.headline(R.string.open_orders_info_title)
        dialog.description(R.string.open_orders_info_msg)
        dialog.positiveButton(R.string.open_orders_info_action) {
            instrumentViewModel.input.showOpenOrdersClicked()
            it.dismiss()
        }
        dialog.negativeButton(R.string.cancel_button_title) { it.dismiss() }
        dialog.negativeButtonColor(DialogButtonTextColor.Secondary)
        // The dialog is sized to 90% of the window width. For example, a 1080 px wide window gives
        // a 972 px wide dialog, and the height follows the content.
        val metrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // From API 30 the width comes from the current window bounds; on older versions it comes
        // from the default display metrics, read into metrics.
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.widthPixels
        }
        // Lets the description text scroll when it is longer than its view.
        dialog.findViewById<TextView>(CoreR.id.textDescription).movementMethod = ScrollingMovementMethod()
        dialog.window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    /**
     * Warns that a savings plan already exists. Unlike the builders that return a Dialog, this
     * method shows the dialog itself. OK only dismisses it.
     */
    internal fun showExistingSavingsPlanDialog() {
        val dialog = Dialog(requireActivity(), CoreR.style.ThemeOverlay_TR_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(CoreR.layout.dialog_base_template)
        dialog.setCanceledOnTouchOutside(false)
        dialog.icon(R.drawable.ic_dialog_warning)
        dialog.headline(R.string.instrument_savings_plan_exists_alert_title)
        dialog.description(R.string.instrument_savings_plan_exists_alert_msg)
        dialog.positiveButton(R.string.ok_button_title) {
            it.dismiss()
        }
        // The dialog is shown before its width is measured, so the setLayout call below resizes a
        // window that is already on screen.
        dialog.show()
        val metrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.widthPixels
        }
        dialog.findViewById<TextView>(CoreR.id.textDescription).movementMethod = ScrollingMovementMethod()
        dialog.window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Builds the referral prompt without showing it. The body format string gets
     * info.inviterReward first and info.inviteeReward second.
     */
    internal fun showReferralDialog(info: ReferralUiModel): Dialog {
        val dialog = Dialog(requireActivity(), CoreR.style.ThemeOverlay_TR_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(CoreR.layout.dialog_base_template)
        dialog.setCanceledOnTouchOutside(false)
        dialog.icon(R.drawable.ic_dialog_gift)
        dialog.headline(R.string.user_engagement_referral_title)
        dialog.description(
            getString(
                R.string.user_engagement_referral_body_format,
                info.inviterReward,
                info.inviteeReward
            )
        )
        // Invite friends opens the referral bottom sheet with the same info on
        // parentFragmentManager, tracks the happy moment event, and then dismisses the dialog.
        dialog.positiveButton(R.string.user_engagement_referral_invite_friends_button) {
            ReferralBottomSheetDialogFragment.newInstance(info).show(parentFragmentManager, ReferralBottomSheetDialogFragment.TAG)
            simpleTrackingManager.track(SimpleTrackingEvents.Referral.Entry.HappyMoment.happyMoment)
            it.dismiss()
        }
        // Later only tracks the dismissed event and closes the dialog; no sheet opens.
        dialog.negativeButton(R.string.user_engagement_referral_later_button) {
            simpleTrackingManager.track(SimpleTrackingEvents.Referral.Entry.HappyMoment.dismissed)
            it.dismiss()
        }
        dialog.negativeButtonColor(DialogButtonTextColor.Secondary)
        val metrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.widthPixels
        }
        dialog.findViewById<TextView>(CoreR.id.textDescription).movementMethod = ScrollingMovementMethod()
        dialog.window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    /**
     * Builds, without showing, a dialog saying trading is blocked, with a single OK button that
     * dismisses it.
     */
    internal fun showTradingBlockedDialog(): Dialog {
        val dialog = Dialog(requireActivity(), CoreR.style.ThemeOverlay_TR_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(CoreR.layout.dialog_base_template)
        dialog.setCanceledOnTouchOutside(false)
        dialog.icon(R.drawable.ic_dialog_info)
        dialog.headline(R.string.instrument_trade_blocked_alert_title)
        dialog.description(R.string.instrument_trade_blocked_alert_msg)
        dialog.positiveButton(R.string.ok_button_title) {
            it.dismiss()
        }
        val metrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.widthPixels
        }
        dialog.findViewById<TextView>(CoreR.id.textDescription).movementMethod = ScrollingMovementMethod()
        dialog.window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    /**
     * Starts DerivativeSearchActivity with no options bundle. The underlying isin and the product
     * group go under the two keys below.
     */
    internal fun showDerivativesFor(isin: String, groupType: DerivativeInfo.ProductGroupType) {
        val context: Context = requireActivity()
        val intent = Intent(context, DerivativeSearchActivity::class.java)
        intent.putExtra("extra.string.underlying_isin", isin)
        intent.putExtra("extra.enum.product_group_type", groupType)
        context.startActivity(intent, null)
    }

    /**
     * Opens another instrument screen. It uses the same instrument id key that newInstance writes
     * and getInstrumentId reads.
     */
    private fun showInstrumentFor(isin: String) {
        val context: Context = requireActivity()
        val intent = Intent(context, InstrumentActivity::class.java)
        intent.putExtra("extra.string.instrument_id", isin)
        context.startActivity(intent, null)
    }

    /**
     * Opens the full open orders list. The id goes under EXTRA_INSTRUMENT_ISIN, not under the
     * instrument id key used elsewhere in this class.
     */
    internal fun showMoreOpenOrders(instrumentId: String) {
        val context: Context = requireActivity()
        val intent = Intent(context, InstrumentOpenOrdersActivity::class.java)
        intent.putExtra("EXTRA_INSTRUMENT_ISIN", instrumentId)
        context.startActivity(intent, null)
    }

    /**
     * Starts a buy trade with request code 1. onActivityResult maps that code to either the
     * savings plan or the order success dialog.
     */
    internal fun startBuyTradingOverview(instrumentExchangeId: InstrumentExchangeId) {
        val intent = Intent(requireActivity(), TradeActivity::class.java)
        intent.putExtra("extra.string.instrument_id", instrumentExchangeId.instrumentId)
        intent.putExtra("extra.string.exchange_id", instrumentExchangeId.exchangeId)
        intent.putExtra("extra.string.order_type", OrderType.Buy)
        startActivityForResult(intent, 1)
    }

    /**
     * Starts a sell trade with request code 2. When the result is OK, onActivityResult answers
     * that code with the order success dialog.
     */
    internal fun startSellTradingOverview(instrumentExchangeId: InstrumentExchangeId) {
        val intent = Intent(requireActivity(), TradeActivity::class.java)
        intent.putExtra("extra.string.instrument_id", instrumentExchangeId.instrumentId)
        intent.putExtra("extra.string.exchange_id", instrumentExchangeId.exchangeId)
        intent.putExtra("extra.string.order_type", OrderType.Sell)
        startActivityForResult(intent, 2)
    }

    //region Activity Related

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The controller is built before setupInstrumentAdapter, because that method assigns its
        // tab entries and callbacks and then binds it to the list.
        instrumentController = InstrumentController(requireActivity().resources)
        setupInstrumentAdapter()

        requireView().findViewById<MaterialToolbar>(R.id.instrumentToolbar).let { setSupportToolbar(toolbar = it) }
        // The toolbar shadow starts hidden, matching a list at scroll offset 0.
        // setToolbarAlphaValues raises its alpha as the list scrolls.
        requireView().findViewById<ToolbarShadowView>(R.id.shadowBaseToolbar).alpha = 0f

        // Listeners are registered last, after the list already has its controller.
        registerListeners()
    }

    override fun onStart() {
        super.onStart()
        // Paired with stopListening in onStop.
        connectionLostDisplayer.startListening(requireView().rootView)
    }

    /**
     * Only RESULT_OK results are acted on; any other result code shows nothing. Code 1 is a buy, 2
     * is a sell, and 3 is the value passed to openCreateSavingsPlans.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    // A buy result may also report a created savings plan through a boolean extra.
                    // In that case the savings plan dialog replaces the order dialog.
                    if (savingsPlanCreated(data)) {
                        showSavingsPlanSuccessDialog()
                    } else {
                        showOrderSuccessDialog(data)
                    }
                }
                2 -> showOrderSuccessDialog(data)
                3 -> showSavingsPlanSuccessDialog()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        connectionLostDisplayer.stopListening()
    }

    /**
     * Connects every view model output to the screen. Data streams are copied into
     * instrumentController fields, and event streams go to handler objects that receive this
     * fragment. It calls requireView() and writes to instrumentController, so the view and the
     * controller must already exist.
     */
    override fun registerSubscriptions() {
        super.registerSubscriptions()

        observe(instrumentViewModel.output.instrumentName(), requireView().findViewById<TextView>(R.id.textToolbarInstrumentName)::setText)
        observe(instrumentViewModel.output.instrumentType()) { instrumentController.instrumentType = it }
        observe(instrumentViewModel.output.instrumentPrice(), requireView().findViewById<TextView>(R.id.textSubtitleAmount)::setText)
        instrumentController.headerEntryViewModel = instrumentHeaderViewModel
        // After new chart data arrives, the current selected tab position is written back to the
        // controller, so the selection is set again alongside the new data.
        observe(instrumentViewModel.output.chartEntry()) {
            instrumentController.chartData = it
            instrumentController.chartSelectedPosition = instrumentController.chartSelectedPosition
        }
        // Each button value is acted on 500 ms after it is emitted. An empty Optional becomes null
        // and sets the entry to null.
        observe(instrumentViewModel.output.createSavingsPlanButton().delay(500, TimeUnit.MILLISECONDS)) { instrumentController.createSavingsPlanButtonEntry = it.toNullable() }
        observe(instrumentViewModel.output.buttonBarEntry()) { instrumentController.buttonBarEntry = it }
        // toNullable turns an empty Optional into null for the position entry.
        observe(instrumentViewModel.output.positionsEntry()) { instrumentController.instrumentPositionEntry = it.toNullable() }
        observe(instrumentViewModel.output.stockEtfInformationSection()) { instrumentController.stockInformationEntry = it }
        observe(instrumentViewModel.output.derivativeInformationSection()) { instrumentController.derivativeInformationEntry = it }
        observe(instrumentViewModel.output.instrumentNewsList()) { instrumentController.newsList = it }
        observe(instrumentViewModel.output.stockTradingMetricsEntry()) { instrumentController.metricsUiModel = it }
        observe(instrumentViewModel.output.derivativeMetricsEntry()) { instrumentController.derivativeMetricsEntry = it }
        observe(instrumentViewModel.output.derivativeOptions()) { instrumentController.derivativeOptions = it }
        // Sets isChecked directly from the watchlist state. This does not run the checkbox's click
        // listener in registerListeners, so it sends no toggle back.
        observe(watchListViewModel.output.isOnWatchList()) {
            requireView().findViewById<CheckBox>(R.id.iconFavorite).isChecked = it
        }
        // From here on, event outputs go to handler objects built with this fragment, so the
        // dialogs and screen launches they trigger run through the fragment's own members.
        observe(instrumentHeaderViewModel.output.marketClosedInfo(), MarketClosedDialogHandler(this))
        observe(instrumentViewModel.output.startBuyTradingOverview(), BuyTradingOverviewHandler(this))
        observe(instrumentViewModel.output.startSellTradingOverview(), SellTradingOverviewHandler(this))
        observe(instrumentViewModel.output.noSharesAvailable(), OpenOrdersInfoDialogHandler(this))
        observe(instrumentViewModel.output.showTradingBlocked(), TradingBlockedDialogHandler(this))
        observe(instrumentViewModel.output.showMoreOptions(), MoreOptionsConsumer(this))
        observe(instrumentViewModel.output.underlyingEntry()) { instrumentController.underlyingEntry = it }
        observe(instrumentViewModel.output.disclaimer()) { instrumentController.disclaimerUiModel = it }
        observe(instrumentViewModel.output.analysis()) { instrumentController.instrumentAnalysis = it }
        observe(instrumentViewModel.output.peerPerformance()) { instrumentController.peerPerformanceEntity = it }
        observe(instrumentViewModel.output.upcomingEvents()) { instrumentController.upcomingEventsEntity = it }
        observe(instrumentViewModel.output.orderList()) { instrumentController.openOrders = it }
        observe(instrumentViewModel.output.showOpenOrders(), OpenOrdersConsumer(this))
        // An empty Optional clears savingsPlanEntry to null.
        observe(instrumentViewModel.output.savingsPlan()) { instrumentController.savingsPlanEntry = it.toNullable() }
        observe(instrumentViewModel.output.existingSavingsPlan(), SavingsPlanDialogConsumer(this))
        observe(instrumentViewModel.output.earningsCall()) { instrumentController.earningsCallEntity = (it) }
        observe(instrumentViewModel.output.stockDividends()) { instrumentController.stockDividends = it }
        observe(instrumentViewModel.output.etfDistribution()) { instrumentController.etfDistribution = it }
        observe(instrumentViewModel.output.similarStocks()) { instrumentController.similarStocks = it }
        observe(instrumentViewModel.output.compositionBreakdown()) { instrumentController.compositionBreakdown = it }
        observe(instrumentViewModel.output.compositionBreakdownShowMore(), InstrumentIdConsumer(this))
        observe(instrumentViewModel.output.showInstrumentIsKnockedInfo()) { instrumentController.showKnockedOutInfo = it }
        observe(instrumentViewModel.output.focus()) { instrumentController.focus = it }
        // Uses consume rather than observe. Each engagement event is delayed by 500 ms before it
        // is acted on. A Review launches the Play review flow; a Referral builds the referral
        // dialog and shows it.
        consume(userEngagementViewModel.output.showUserEngagement().delay(500, TimeUnit.MILLISECONDS)) { engagement ->
            when (engagement) {
                is UserEngagement.Review -> launchReviewFlow(engagement.info)
                is UserEngagement.Referral -> showReferralDialog(engagement.info).show()
            }
        }
        observe(watchListViewModel.output.showToggleWatchlistStateInfo(), { showWatchListToast(it) })
        observe(instrumentViewModel.output.sectorBreakdown()) { instrumentController.sectorBreakdown = it }
        observe(instrumentViewModel.output.breakdownShowMore(), BreakdownListConsumer(this))
        observe(instrumentViewModel.output.countryBreakdown()) { instrumentController.countryBreakdown = it }
        observe(instrumentViewModel.output.openCreateSavingsPlan(), SavingsPlanConsumer(this))
        observe(instrumentViewModel.output.coreData()) { instrumentController.coreData = it }
        observe(instrumentViewModel.output.stockHistoryArguments(), StockHistoryConsumer(this))
        observe(instrumentViewModel.output.payoutShowMore(), PayoutHistoryConsumer(this))
        observe(instrumentViewModel.output.informationTagSearchArguments(), SearchResultsConsumer(this))
        observe(instrumentViewModel.output.warningMessage()) { instrumentController.warningMessage = it }
    }

    /**
     * Formats the trading window's from and to times as short times and builds the market closed
     * dialog on the activity, returning whatever createMarketClosedDialog returns.
     */
    internal fun marketClosedDialog(tradingTime: TradingTime) =
        requireActivity().createMarketClosedDialog(
            dateFormatter.formatShortTime(tradingTime.from),
            dateFormatter.formatShortTime(tradingTime.to)
        )

    /**
     * Maps the toggle result to a toast saying the instrument was added to or removed from the
     * watchlist.
     */
    private fun showWatchListToast(watchlistAction: InstrumentWatchListViewModelContract.WatchlistAction) {
        when (watchlistAction) {
            InstrumentWatchListViewModelContract.WatchlistAction.AddToWatchlist -> {
                requireContext().showToast(getString(R.string.notifications_added_to_watchlist))
            }
            InstrumentWatchListViewModelContract.WatchlistAction.RemoveFromWatchlist -> {
                requireContext().showToast(getString(R.string.notifications_removed_from_watchlist))
            }
        }
    }

    private fun registerListeners() {
        // By the time a CheckBox's click listener runs, the click has already toggled isChecked. A
        // checked box therefore means the user just added the instrument; for example, tapping an
        // unchecked box sends AddToWatchlist.
        requireView().findViewById<CheckBox>(R.id.iconFavorite).setOnClickListener {
            val state = if (requireView().findViewById<CheckBox>(R.id.iconFavorite).isChecked)
                InstrumentWatchListViewModelContract.WatchlistAction.AddToWatchlist
            else
                InstrumentWatchListViewModelContract.WatchlistAction.RemoveFromWatchlist

            watchListViewModel.input.toggleWatchlistState(state)
        }

        requireView().findViewById<ImageView>(R.id.iconMore).setOnClickListener {
            instrumentViewModel.input.showMoreOptionsDialogClicked()
        }
        // Every scroll step recomputes the toolbar fade from the absolute scroll offset, not from
        // dy.
        requireView().findViewById<NoAnimationRecyclerView>(R.id.listInstrument).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                setToolbarAlphaValues(recyclerView)
            }
        })
        // Tapping the toolbar name, the price or the currency label scrolls the list back to the
        // top.
        requireView().findViewById<TextView>(R.id.textToolbarInstrumentName).setOnClickListener {
            scrollToTop()
        }
        requireView().findViewById<TextView>(R.id.textSubtitleAmount).setOnClickListener {
            scrollToTop()
        }
        requireView().findViewById<TextView>(R.id.textToolbarEuro).setOnClickListener {
            scrollToTop()
        }
    }

    /**
     * Animates to the first row. The scroll fires onScrolled, which fades the toolbar texts and
     * shadow out again on the way up.
     */
    private fun scrollToTop() {
        requireView().findViewById<NoAnimationRecyclerView>(R.id.listInstrument).smoothScrollToPosition(0)
    }

    /**
     * Fades the toolbar texts and shadow in over the first 300 px of scroll. The offset is capped
     * at 300 and divided by 300: an offset of 150 gives alpha 0.5, and an offset of 450 is capped
     * to 300, giving 1.0.
     */
    private fun setToolbarAlphaValues(recyclerView: RecyclerView) {
        val yOffset = recyclerView.computeVerticalScrollOffset().takeIf { it < 300 } ?: 300
        val alpha = yOffset.toFloat() / 300
        requireView().findViewById<TextView>(R.id.textSubtitleAmount).alpha = alpha
        requireView().findViewById<TextView>(R.id.textToolbarInstrumentName).alpha = alpha
        requireView().findViewById<TextView>(R.id.textToolbarEuro).alpha = alpha
        requireView().findViewById<ToolbarShadowView>(R.id.shadowBaseToolbar).alpha = alpha
    }

    private fun setupInstrumentAdapter() {
        // Creates one chart tab per string in instruments_chart_tab_bar. A tap stores the position
        // on the controller and sends the same toChartRange result to both the main and the header
        // view model, so the chart and the header use the same period.
        val tabs = resources.getStringArray(R.array.instruments_chart_tab_bar)
                .map { label ->
                    TRTabbedChartViewTabModel(label) { position ->
                        instrumentController.chartSelectedPosition = position
                        instrumentViewModel.input.setChartRange(toChartRange(position))
                        instrumentHeaderViewModel.input.setChartRange(toChartRange(position))
                    }
                }
                .toMutableList()
        instrumentController.chartTabEntries = tabs

        // The header and position performance tags each report taps to a different view model.
        instrumentController.onChangeHeaderPerformanceListener = object : PerformanceTagView.PerformanceTagChangeListener {
            override fun onPerformanceTagChange() {
                instrumentHeaderViewModel.input.changeHeaderPerformance()
            }
        }

        instrumentController.onChangePositionPerformanceListener = object : PerformanceTagView.PerformanceTagChangeListener {
            override fun onPerformanceTagChange() {
                instrumentViewModel.input.changePositionPerformance()
            }
        }

        instrumentController.onBuyButtonClickListener = View.OnClickListener {
            instrumentViewModel.input.buyButtonClicked()
        }

        instrumentController.onSellButtonClickListener = View.OnClickListener {
            instrumentViewModel.input.sellButtonClicked()
        }

        // The 3 passed here, and again in createSavingsPlanClickCallback, matches the case 3 in
        // onActivityResult that shows the savings plan success dialog.
        instrumentController.onCreateSavingsPlanButtonClickListener = View.OnClickListener {
            instrumentViewModel.input.openCreateSavingsPlans(3)
        }

        // A news tap is tracked by its headline before the article URL is opened with openWebsite.
        instrumentController.onNewsEntryClickListener = object : InstrumentNewsModel.OnNewsEntryClickListener {
            override fun onNewsClick(headline: String, webUrl: String) {
                trackingManager.trackSelectNews(headline)
                requireActivity().openWebsite(webUrl)
            }
        }

        instrumentController.onMoreButtonClickListener = object : InstrumentNewsMoreButtonModel.OnMoreButtonClickListener {
            override fun onMoreButtonClick(remainingItems: Int) {
                instrumentViewModel.input.showMoreNews()
            }
        }

        instrumentController.onMoreInformationClickListener = object : StockInformationEpoxyModel.OnMoreClickListener {
            override fun onMoreClicked(hasSecurityId: Boolean) = instrumentViewModel.input.companyDescriptionShowMore(hasSecurityId)
        }

        instrumentController.onSelectedChartEntryListener = object : ChartModel.SelectedChartEntryListener {
            override fun onChartEntrySelected(priceEntry: Int) = instrumentHeaderViewModel.input.selectedChartEntry(priceEntry)
        }

        instrumentController.onOpenOrderTimelineClickListener = object : OpenOrderCellEntryEpoxyModel.OpenTimelineDetailClickListener {
            override fun onEntryClick(orderId: String) {
                showOpenOrderTimelineBottomSheet(orderId)
            }
        }

        // A nullable trading time is wrapped in a koptional Optional, with None for null, before
        // it reaches the header view model.
        instrumentController.marketClosedClickListener = object : InstrumentHeaderModel.MarketClosedClickListener {
            override fun marketClosed(tradingTime: TradingTime?) {
                instrumentHeaderViewModel.input.onMarketClosedClicked(tradingTime.toOptional())
            }
        }

        instrumentController.earningsCallOpenSteamCallback = {
            requireActivity().openWebsite(it)
        }

        instrumentController.knockOutInfoClickCallback = {
            requireActivity().openWebsite(it)
        }

        instrumentController.similarStockClickCallback = { isin ->
            showInstrumentFor(isin)
        }

        // Derivative options and show more orders both use the instrument id from the arguments,
        // which throws if the id is missing.
        instrumentController.derivativeOptionCallback = { derivativeTypeEntry ->
            showDerivativesFor(getInstrumentIdFromArguments(), derivativeTypeEntry)
        }

        instrumentController.showMoreOrdersCallback = { ->
            showMoreOpenOrders(getInstrumentIdFromArguments())
        }

        // A savings plan row opens its timeline detail sheet and goes through the same one-sheet
        // guard as the other sheets.
        instrumentController.savingsPlanClickCallback = { savingsPlanId ->
            showDialog(savingsPlanId, TimelineDetailBottomSheet.Companion.Type.SavingsPlan)
        }

        instrumentController.createSavingsPlanClickCallback = {
            instrumentViewModel.input.openCreateSavingsPlans(3)
        }

        // Both payout sections open the same display mode sheet. They differ only in which view
        // model input receives the chosen mode.
        instrumentController.dividendsDisplayModeCallback = { displayMode ->
            showPayoutDisplayModeBottomSheet(displayMode, instrumentViewModel.input::dividendsPayoutDisplayMode)
        }

        instrumentController.distributionDisplayModeCallback = { displayMode ->
            showPayoutDisplayModeBottomSheet(displayMode, instrumentViewModel.input::distributionsPayoutDisplayMode)
        }

        // The link is handed to the PDF chooser on the host activity.
        instrumentController.sapLinkClickCallback = {
            requireActivity().openPdfChooser(it)
        }

        instrumentController.compositionItemClickCallback = {
            showInstrumentFor(it)
        }

        instrumentController.onMoreFocusParagraphClickListener = object : InstrumentFocusParagraphEpoxyModel.OnMoreClickListener {
            override fun onMoreClicked(hasSecurityId: Boolean) {
                instrumentViewModel.input.focusParagraphShowMore(hasSecurityId)
            }
        }

        // Focus links open by type: WEB_URL through openWebsite and PDF through the PDF chooser. A
        // tracking event attached to the link, if present, is tracked after the link opens.
        instrumentController.focusLinkClickCallback = { link ->
            when (link.type) {
                InstrumentModel.FocusUiModel.UrlText.FormatArg.LinkArg.Type.WEB_URL -> requireActivity().openWebsite(link.url)
                InstrumentModel.FocusUiModel.UrlText.FormatArg.LinkArg.Type.PDF -> requireActivity().openPdfChooser(link.url)
            }
            link.linkClickTrackingEvent?.let { trackingEvent ->
                simpleTrackingManager.track(trackingEvent)
            }
        }

        instrumentController.showMoreCountryBreakdownCallback = { instrumentViewModel.input.showMoreCountryBreakdown(it) }
        instrumentController.showMoreSectorBreakdownCallback = { instrumentViewModel.input.showMoreSectorBreakdown(it) }
        // Dividend and distribution show-more clicks pass their localized section title to the
        // view model along with the request.
        instrumentController.showMoreDividendsClickCallback = {
            val title = getString(R.string.instruments_stocks_dividends_title)
            instrumentViewModel.input.showMoreDividends(title)
        }
        instrumentController.showMoreDistributionClickCallback = {
            val title = getString(R.string.instruments_etfs_distribution_title)
            instrumentViewModel.input.showMoreDistribution(title)
        }

        instrumentController.showMoreStockMetricsClickCallback = { instrumentViewModel.input.showMoreMetricsData() }
        // These function references bind the callbacks straight to view model inputs, with no step
        // in between.
        instrumentController.showMoreCompositionClickCallback = instrumentViewModel.input::showMoreCompositionBreakdown
        instrumentController.informationTagClickCallback = instrumentViewModel.input::showInformationTagSearchResults

        // The controller is bound to the list last, after the tab entries and every callback are
        // set.
        requireView().findViewById<NoAnimationRecyclerView>(R.id.listInstrument).apply {
            setController(instrumentController)
        }
    }

    /**
     * Opens a timeline detail sheet for the given id and type. The tag passed to show is read from
     * bottomSheetDialog before also returns, so it is the previous sheet's tag, or null the first
     * time.
     */
    private fun showDialog(id: String, type: TimelineDetailBottomSheet.Companion.Type) {
        if (bottomSheetDialog?.isVisible == true) return

        bottomSheetDialog = TimelineDetailBottomSheet.newInstance(id, type).also {
            it.show(parentFragmentManager, bottomSheetDialog?.tag)
        }
    }

    /**
     * Opens the action sheet. Its derivatives entry is enabled from whether any derivative types
     * exist. The two click lambdas are set right after show().
     */
    internal fun showMoreOptionsDialog(instrumentExchangeId: InstrumentExchangeId, availableDerivativeTypes: List<DerivativeInfo.ProductGroupType>) {
        if (bottomSheetDialog?.isVisible == true) return
        bottomSheetDialog = InstrumentActionBottomSheetDialogFragment.newInstance(
            instrumentExchangeId.instrumentId,
            instrumentExchangeId.exchangeId,
            availableDerivativeTypes.isNotEmpty()
        ).also { fragment ->
            fragment.show(parentFragmentManager, bottomSheetDialog?.tag)
            // Each action dismisses this sheet first and then asks for the next one. The next
            // method replaces bottomSheetDialog only if its visibility guard finds no visible
            // sheet.
            fragment.priceAlarmClicked = {
                fragment.dismiss()
                showPriceAlarmDialog(instrumentExchangeId)
            }
            fragment.showDerivativesClicked = {
                fragment.dismiss()
                showDerivativesProductSelectionDialog(availableDerivativeTypes)
            }
        }
    }

    /**
     * Follows the same pattern as showDialog, using the Order type and the order id.
     */
    private fun showOpenOrderTimelineBottomSheet(orderId: String) {
        if (bottomSheetDialog?.isVisible == true) return
        bottomSheetDialog = TimelineDetailBottomSheet.newInstance(orderId, TimelineDetailBottomSheet.Companion.Type.Order).also {
            it.show(parentFragmentManager, bottomSheetDialog?.tag)
        }
    }

    /**
     * The categories are copied into an ArrayList before reaching newInstance. Picking a group
     * dismisses the sheet and opens the derivative search for the instrument id from the
     * arguments.
     */
    internal fun showDerivativesProductSelectionDialog(derivativeProductCategories: List<DerivativeInfo.ProductGroupType>) {
        if (bottomSheetDialog?.isVisible == true) return
        bottomSheetDialog = DerivativeProductTypeBottomSheetDialogFragment.newInstance(ArrayList(derivativeProductCategories)).also { fragment ->
            fragment.show(parentFragmentManager, bottomSheetDialog?.tag)

            fragment.showDerivativesClicked = { groupType ->
                fragment.dismiss()
                showDerivativesFor(getInstrumentIdFromArguments(), groupType)
            }
        }
    }

    /**
     * Guarded like the other sheets. The builder below shows the sheet as it creates it, and the
     * result becomes the held sheet.
     */
    internal fun showPriceAlarmDialog(instrumentExchangeId: InstrumentExchangeId) {
        if (bottomSheetDialog?.isVisible == true) return
        bottomSheetDialog = createPriceAlarmBottomSheetDialog(instrumentExchangeId)
    }

    private fun createPriceAlarmBottomSheetDialog(instrumentExchangeId: InstrumentExchangeId): PriceAlarmBottomSheetDialog {
        return PriceAlarmBottomSheetDialog.newInstance(instrumentExchangeId.instrumentId, instrumentExchangeId.exchangeId).also {
            it.show(parentFragmentManager, bottomSheetDialog?.tag)
        }
    }

    /**
     * successListener is set before show, so a mode chosen in the sheet reaches the given view
     * model input.
     */
    private fun showPayoutDisplayModeBottomSheet(
        currentDisplayMode: InstrumentModel.PayoutDisplayMode,
        successListener: (InstrumentModel.PayoutDisplayMode) -> Unit
    ) {
        if (bottomSheetDialog?.isVisible == true) return
        bottomSheetDialog = PayoutDisplayModeBottomSheet.newInstance(currentDisplayMode)
            .also {
                it.successListener = successListener
                it.show(parentFragmentManager, bottomSheetDialog?.tag)
            }
    }

    /**
     * This method and the two below hand the host activity straight to each activity's start
     * helper.
     */
    internal fun startPayoutHistoryActivity(args: InstrumentModel.PayoutHistoryArgs) {
        PayoutHistoryActivity.start(requireActivity(), args)
    }

    internal fun startStockHistoryActivity(instrumentId: String) {
        StockHistoryActivity.start(requireActivity(), instrumentId)
    }

    internal fun startCompositionListActivity(instrumentId: String) {
        CompositionListActivity.start(requireActivity(), instrumentId)
    }

    /**
     * Maps a chart tab index to a range in the same order as the tab strings: 0 is one day, 1 five
     * days, 2 one month, 3 one year and 4 max. Any other index, for example 5, falls back to one
     * day.
     */
    private fun toChartRange(position: Int): ChartRange {
        return when (position) {
            0 -> ChartRange.OneDay
            1 -> ChartRange.FiveDays
            2 -> ChartRange.OneMonth
            3 -> ChartRange.OneYear
            4 -> ChartRange.Max
            else -> ChartRange.OneDay
        }
    }

    //endregion

    internal fun launchReviewFlow(result: ReviewInfo) {
        // Hands the ReviewInfo from the engagement event to the Play review manager together with
        // the host activity. The returned task is not observed here.
        reviewManager.launchReviewFlow(requireActivity(), result)
    }

    /**
     * Reads the mode and type from the trade result. A null intent or a missing extra makes the
     * cast to a non-null type throw.
     */
    private fun showOrderSuccessDialog(data: Intent?) = showOrderSuccessDialog(getOrderModeFromResult(data), getOrderTypeFromResult(data))

    /**
     * Builds the success text from the mode and the type. For example, a limit buy formats
     * trade_success_msg_format with the limit string first and the buy string second.
     */
    private fun showOrderSuccessDialog(orderMode: OrderMode, orderType: OrderType) {
        val orderModeText = when (orderMode) {
            OrderMode.MarketOrder -> getString(R.string.trade_success_msg_mode_market)
            OrderMode.LimitOrder -> getString(R.string.trade_success_msg_mode_limit)
            OrderMode.StopOrder -> getString(R.string.trade_success_msg_mode_stop)
        }

        val orderTypeText = when (orderType) {
            OrderType.Buy -> getString(R.string.trade_success_msg_type_buy)
            OrderType.Sell -> getString(R.string.trade_success_msg_type_sell)
        }

        val dialog = Dialog(requireActivity(), CoreR.style.ThemeOverlay_TR_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(CoreR.layout.dialog_base_template)
        dialog.setCanceledOnTouchOutside(false)
        dialog.icon(R.drawable.ic_dialog_success)
        dialog.headline(R.string.trade_success_title)
        dialog.description(getString(R.string.trade_success_msg_format, orderModeText, orderTypeText))
        // OK asks the engagement view model for a follow-up before dismissing. Its answer comes
        // back through showUserEngagement in registerSubscriptions.
        dialog.positiveButton(R.string.trade_success_ok_button) {
            userEngagementViewModel.input.attemptShowUserEngagement()
            it.dismiss()
        }
        val metrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.widthPixels
        }
        dialog.findViewById<TextView>(CoreR.id.textDescription).movementMethod = ScrollingMovementMethod()
        dialog.window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        // Assigning through the vetoable delegate is what shows the dialog, and it happens only if
        // no earlier success dialog is still showing.
        orderSuccessDialog = dialog
    }

    /**
     * Uses the same flow as the order success dialog, with fixed savings plan texts. Its OK button
     * also triggers the engagement follow-up.
     */
    private fun showSavingsPlanSuccessDialog() {
        val dialog = Dialog(requireActivity(), CoreR.style.ThemeOverlay_TR_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(CoreR.layout.dialog_base_template)
        dialog.setCanceledOnTouchOutside(false)
        dialog.icon(R.drawable.ic_dialog_success)
        dialog.headline(getString(R.string.savings_plans_confirmation_title))
        dialog.description(getString(R.string.savings_plans_confirmation_description))
        dialog.positiveButton(getString(R.string.trade_success_ok_button)) {
            userEngagementViewModel.input.attemptShowUserEngagement()
            it.dismiss()
        }
        val metrics = DisplayMetrics()
        val windowManager = dialog.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            windowManager.currentWindowMetrics.bounds.width()
        } else {
            windowManager.defaultDisplay.getMetrics(metrics)
            metrics.widthPixels
        }
        dialog.findViewById<TextView>(CoreR.id.textDescription).movementMethod = ScrollingMovementMethod()
        dialog.window?.setLayout((width * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

        // Shown through the same delegate, so a savings plan success dialog and an order success
        // dialog never stack.
        orderSuccessDialog = dialog
    }

    /**
     * requireArguments throws IllegalStateException if the fragment has no arguments. If an
     * arguments bundle exists but holds no instrument id, for example because newInstance was
     * given null, this throws IllegalArgumentException.
     */
    internal fun getInstrumentIdFromArguments(): String {
        return getInstrumentId(requireArguments()) ?: throw IllegalArgumentException("Instrument Id missing")
    }

    /**
     * Opens search results filtered by this single tag and the given instrument type.
     */
    internal fun startSearchActivity(searchTag: SearchModel.Tag, instrumentType: InstrumentType) {
        val searchDetailType = SearchResultsFragment.SearchDetailType.Filter(listOf(searchTag), instrumentType)
        SearchResultsActivity.start(requireActivity(), searchDetailType)
    }

    /**
     * Returns false for a null intent, or when the extra is absent, through the default value.
     */
    private fun savingsPlanCreated(data: Intent?): Boolean =
        data != null && data.getBooleanExtra("extra.string.savings_plan_created", false)

    companion object {

        // Stores the id, which may be null, and the screen type under the keys that the getters
        // below read.
        fun newInstance(instrumentId: String?, screenType: Serializable): InstrumentFragment {
            val fragment = InstrumentFragment()
            fragment.arguments = Bundle().also {
                it.putString("extra.string.instrument_id", instrumentId)
                it.putSerializable("extra.enum.instrument_screen_type", screenType)
            }
            return fragment
        }

        fun getInstrumentId(bundle: Bundle): String? = bundle.getString("extra.string.instrument_id")

        // Falls back to BuySell when no screen type is stored.
        fun getInstrumentScreenType(bundle: Bundle): InstrumentScreenType =
            bundle.getSerializable("extra.enum.instrument_screen_type") as InstrumentScreenType? ?: InstrumentScreenType.BuySell

        fun getOrderModeFromResult(intent: Intent?): OrderMode = intent?.getSerializableExtra("extra.string.return_value_order_mode") as OrderMode
        fun getOrderTypeFromResult(intent: Intent?): OrderType = intent?.getSerializableExtra("extra.string.return_value_order_type") as OrderType
    }
}
