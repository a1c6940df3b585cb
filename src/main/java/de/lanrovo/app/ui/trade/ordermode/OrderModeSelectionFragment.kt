/*
 * Lets the user pick an order mode (market, limit or stop) and, when the view model allows it,
 * start a savings plan. Taps are forwarded to viewModel.input, and the view model's output streams
 * are observed on the main thread and turned into row visibility, fragment changes, an activity
 * launch or a website. The savings-plan activity is started with request code 101, and
 * onActivityResult checks that same code to decide whether to finish the host activity with a
 * success result. Every subscription goes into the inherited disposables, so how long each one
 * lives depends on BaseFragment.
 */
package de.lanrovo.app.ui.trade.ordermode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding4.view.clicks
import de.lanrovo.app.R
import de.lanrovo.app.ui.trade.limitprice.BaseLimitPriceFragment
import de.lanrovo.app.ui.trade.limitprice.LimitBuyPriceFragment
import de.lanrovo.app.ui.trade.limitprice.LimitSellPriceFragment
import de.lanrovo.app.ui.trade.limitprice.StopBuyPriceFragment
import de.lanrovo.app.ui.trade.limitprice.StopSellPriceFragment
import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.coreandroid.extensions.setSupportToolbar
import de.lanrovo.coreandroid.extensions.showFragment
import de.lanrovo.coreandroid.extensions.withClick
import de.lanrovo.presentation.viewmodels.trade.ordermodeselection.OrderModeSelectionViewModel
import de.lanrovo.presentation.viewmodels.trade.ordermodeselection.OrderModeSelectionViewModelContract
import de.lanrovo.savingsplans.ui.SavingsPlanActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_trade_order_mode_selection.*
import timber.log.Timber
import javax.inject.Inject

class OrderModeSelectionFragment : BaseFragment(R.layout.fragment_trade_order_mode_selection) {

    companion object {
        fun newInstance(): OrderModeSelectionFragment {
            return OrderModeSelectionFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The viewModels delegate is lazy and calls the factory on first access, so viewModelFactory
     * must be injected before viewModel is first used. Typing it as the contract limits this
     * fragment to the input and output sides.
     */
    private val viewModel: OrderModeSelectionViewModelContract by viewModels<OrderModeSelectionViewModel> { viewModelFactory }

    override val trackingScreenName: String = "order_mode_selection"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSupportToolbar(app_bar.toolbar) {
            it.setDisplayShowTitleEnabled(true)
            it.title = getString(R.string.trade_type_selection_nav_title)
        }

        setupClickableDisclaimerText()

        // Keep the scroll content clear of the disclaimer text once its height is known
        if (ViewCompat.isLaidOut(textDisclaimer) && !textDisclaimer.isLayoutRequested) {
            val params = scrollContent.layoutParams as CoordinatorLayout.LayoutParams
            params.bottomMargin = textDisclaimer.height
        } else {
            textDisclaimer.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself on its first call, so the margin is set only
                    // once. Later changes to the disclaimer's height do not update it.
                    v.removeOnLayoutChangeListener(this)
                    val params = scrollContent.layoutParams as CoordinatorLayout.LayoutParams
                    params.bottomMargin = textDisclaimer.height
                }
            })
        }

        // This listener is set once per view creation, unlike the three price rows, which are
        // bound through Rx in registerSubscriptions.
        wrapperSavingsPlan.setOnClickListener { viewModel.input.openCreateSavingsPlanClicked() }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 must match the request code passed to startActivityForResult in
        // registerSubscriptions. Results for any other code are ignored.
        when (requestCode) {
            101 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> closeWithSuccessActivity()
                    Activity.RESULT_CANCELED -> {
                        // A cancel without the flag, or with null data, keeps this screen open.
                        // Result codes other than OK and CANCELED are ignored.
                        if (savingsPlansCanceled(data)) requireActivity().finish()
                    }
                }
            }
        }
    }

    /**
     * A null Intent counts as not cancelled, because the elvis operator falls back to false.
     */
    private fun savingsPlansCanceled(data: Intent?) =
        data?.getBooleanExtra("EXTRA.BOOLEAN.CREATION_FLOW_CANCEL", false) ?: false

    private fun closeWithSuccessActivity() {
        // The host activity receives RESULT_OK and a true boolean extra under this key, then
        // finishes along with this fragment.
        val intent = Intent().apply { putExtra("extra.string.savings_plan_created", true) }
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    private fun setupClickableDisclaimerText() {
        val spannable = requireContext().getSpannable(
            R.string.trade_type_selection_footer_text,
            getString(R.string.trade_type_selection_footer_link).withClick()
        )
        // The SPANNABLE buffer and LinkMovementMethod are both needed for clickable spans in the
        // text to react to touches. Without the movement method, the spans are drawn but ignore
        // taps.
        textDisclaimer.setText(spannable, TextView.BufferType.SPANNABLE)
        textDisclaimer.movementMethod = LinkMovementMethod.getInstance()
        // A tap on the view goes to disclaimerTextClicked. The view model answers through
        // showDisclaimerText, which opens the footer URL.
        textDisclaimer.setOnClickListener { viewModel.input.disclaimerTextClicked() }
    }

    override fun registerSubscriptions() {
        // Each row's click stream only notifies the view model. Navigation happens later, when the
        // matching output stream emits.
        disposables += wrapperMarketPrice.clicks()
            .subscribeBy(onError = { Timber.e(it) }) { viewModel.input.marketPriceSelected() }
        disposables += wrapperLimitPrice.clicks()
            .subscribeBy(onError = { Timber.e(it) }) { viewModel.input.limitPriceSelected() }
        disposables += wrapperStopPrice.clicks()
            .subscribeBy(onError = { Timber.e(it) }) { viewModel.input.stopPriceSelected() }

        // Every emitted list of modes recomputes the visibility of all three price rows, so the
        // rows always follow the latest list.
        disposables +=
            viewModel.output
                .supportedModes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::displayOrderSelectionViews, Timber::e)

        // Shows or hides the savings-plan row and its divider according to each emitted Boolean.
        disposables +=
            viewModel.output
                .showSavingsPlan()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = Timber::e, onNext = ::showSavingsPlanView)

        disposables +=
            viewModel.output
                .showSavingsPlanCreateScreen()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = Timber::e) { isin ->
                    Intent(requireActivity(), SavingsPlanActivity::class.java).apply {
                        // The emitted value is passed to SavingsPlanActivity as the instrument id.
                        // The outcome comes back to onActivityResult under request code 101.
                        putExtra("EXTRA.INSTRUMENT.ID", isin)
                        startActivityForResult(
                            this,
                            101
                        )
                    }
                }

        disposables +=
            viewModel.output
                .showMarketPriceScreen()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = Timber::e) { parentFragmentManager.popBackStack() }

        disposables +=
            viewModel.output
                .showLimitBuyPriceScreen()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = Timber::e) { showFragment(LimitBuyPriceFragment.newInstance()) }

        disposables +=
            viewModel.output
                .showLimitSellPriceScreen()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = Timber::e) { showFragment(LimitSellPriceFragment.newInstance()) }

        disposables +=
            viewModel.output
                .showStopBuyPriceScreen()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = Timber::e) { showFragment(StopBuyPriceFragment.newInstance()) }

        disposables +=
            viewModel.output
                .showStopSellPriceScreen()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = Timber::e) { showFragment(StopSellPriceFragment.newInstance()) }

        disposables +=
            viewModel.output
                .showDisclaimerText()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = Timber::e) { showDisclaimerTextWebsite() }
    }

    private fun showSavingsPlanView(show: Boolean) {
        // The divider and the wrapper are switched together, so a hidden row leaves no stray
        // divider.
        dividerSavingsPlans.visibility = if (show) View.VISIBLE else View.GONE
        wrapperSavingsPlan.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun displayOrderSelectionViews(orderModes: List<OrderMode>) {
        // Example: for [LimitOrder], only the limit wrapper and its divider stay visible, while
        // the market and stop rows are GONE. An empty list hides all three rows. The market row
        // has no divider of its own.
        val showMarketOrder = orderModes.contains(OrderMode.MarketOrder)
        wrapperMarketPrice.visibility = if (showMarketOrder) View.VISIBLE else View.GONE

        val showLimitOrder = orderModes.contains(OrderMode.LimitOrder)
        dividerLimitPrice.visibility = if (showLimitOrder) View.VISIBLE else View.GONE
        wrapperLimitPrice.visibility = if (showLimitOrder) View.VISIBLE else View.GONE

        val showStopOrder = orderModes.contains(OrderMode.StopOrder)
        dividerStopPrice.visibility = if (showStopOrder) View.VISIBLE else View.GONE
        wrapperStopPrice.visibility = if (showStopOrder) View.VISIBLE else View.GONE
    }

    private fun showDisclaimerTextWebsite() {
        // The URL comes from a string resource, so it can be changed without touching this code.
        requireActivity().openWebsite(getString(R.string.trade_type_selection_footer_url))
    }

    /**
     * Only limit-price screens go through here, and they replace the content of R.id.frameFragment.
     */
    private fun showFragment(fragment: BaseLimitPriceFragment) {
        // The transaction runs on parentFragmentManager, so the price screen takes this fragment's
        // place in the host's container instead of being nested inside it.
        parentFragmentManager.showFragment(R.id.frameFragment, fragment)
    }
}
