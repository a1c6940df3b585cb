/*
 * Shows the open orders of one instrument in a list, with the instrument name as the toolbar
 * title. The view model's output streams move onto the main thread, where the name goes to the
 * action bar title and each order list goes to the controller. Tapping an order cell sends its
 * order id through the controller's click listener, which opens a timeline detail bottom sheet.
 * Assigning the sheet property is what shows the sheet.
 */
package de.lanrovo.app.ui.orders

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.MaterialToolbar
import de.lanrovo.app.R
import de.lanrovo.app.ui.home.timelinedetail.TimelineDetailBottomSheet
import de.lanrovo.app.ui.orders.controllers.InstrumentOpenOrdersController
import de.lanrovo.app.ui.views.orders.OpenOrderCellEntryEpoxyModel
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.coreandroid.ui.widget.TRRecyclerView
import de.lanrovo.presentation.viewmodels.orders.instrument.InstrumentOpenOrdersViewModel
import de.lanrovo.presentation.viewmodels.orders.instrument.InstrumentOpenOrdersViewModelContract
import de.lanrovo.ui.atoms.ToolbarShadowView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlin.properties.Delegates
import timber.log.Timber

class InstrumentOpenOrdersActivity :
    BaseActivity(R.layout.activity_instrument_open_orders) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs only on first access, so viewModelFactory must be injected before
     * viewModel is first read.
     */
    private val viewModel: InstrumentOpenOrdersViewModelContract by viewModels<InstrumentOpenOrdersViewModel> { viewModelFactory }

    // A new sheet is rejected while the current one is still visible
    private var bottomSheetDialog: TimelineDetailBottomSheet? by Delegates.vetoable(null) { _, old, new ->
        if (old?.isVisible == true) false else true.also { new?.show(supportFragmentManager, new.tag) }
    }

    override val trackingScreenName: String = InstrumentOpenOrdersActivity::class.java.simpleName

    /**
     * The same controller instance is attached to the list in onCreate and fed by the openOrders
     * subscription.
     */
    val controller = InstrumentOpenOrdersController()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<TRRecyclerView>(R.id.open_orders_list).apply {
            setController(controller)
        }
        val baseToolbar: MaterialToolbar = findViewById(R.id.baseToolbar)
        setupToolbar(baseToolbar)

        registerListeners()

        findViewById<TRRecyclerView>(R.id.open_orders_list).apply {
            // The callback gets true when the list is at its top, so the toolbar shadow is hidden
            // there and shown once scrolled.
            this.scrolledToTopListener {
                this@InstrumentOpenOrdersActivity.findViewById<ToolbarShadowView>(R.id.shadowBaseToolbar).apply {
                    visibility = if (it) View.GONE else View.VISIBLE
                }
            }
        }

    }

    override fun setupToolbar(toolbar: Toolbar) {
        super.setupToolbar(toolbar)
        supportActionBar?.apply {
            // Enabled so the instrument name later set from instrumentName appears.
            setDisplayShowTitleEnabled(true)
        }
    }

    private fun registerListeners() {
        controller.onOpenTimelineDetailClickListener = openTimelineDetailClickListener {
                openOrderTimelineSheet(
                    orderId = it
                )
            }
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // An error is only logged, and it also ends this subscription, so no later titles arrive.
        disposables += viewModel.output.instrumentName
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { Timber.e(it) }, onNext = {
                supportActionBar?.title = it
            })

        // Each emission replaces the controller's whole order list.
        disposables += viewModel.output.openOrders
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { Timber.e(it) }, onNext = {
                controller.openOrders = it
            })
    }

    private fun openOrderTimelineSheet(orderId: String) {
        // If the previous sheet is still visible, the veto keeps it and this new instance is
        // dropped unshown; two quick taps on orders A then B show only A.
        bottomSheetDialog = TimelineDetailBottomSheet.newInstance(
            orderId = orderId,
            type = TimelineDetailBottomSheet.Companion.Type.Order
        )
    }

    /**
     * Adapts a Kotlin lambda to the cell model's listener type, passing the order id through
     * unchanged.
     */
    private fun openTimelineDetailClickListener(func: (String) -> Unit) =
        OpenOrderCellEntryEpoxyModel.OpenTimelineDetailClickListener {
            func(it)
        }

}
