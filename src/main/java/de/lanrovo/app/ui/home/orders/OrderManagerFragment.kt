/*
 * Shows the user's savings plans and orders in a list built by OrderManagerController, which is
 * fed from the view model's output streams. onViewCreated attaches the controller and wires its
 * tap callbacks, while registerSubscriptions pushes savings plans, orders, the plan description
 * and the warning message into the controller on the main thread. Tapping an order or a plan opens
 * a TimelineDetailBottomSheet through a vetoable property, so a new sheet is not shown while the
 * previous one is still visible. The warning state also drives a badge on the host activity when
 * that activity is a BottomBarOwner.
 */
package de.lanrovo.app.ui.home.orders

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.app.R
import de.lanrovo.app.ui.home.BottomBarOwner
import de.lanrovo.app.ui.home.orders.controller.OrderManagerController
import de.lanrovo.app.ui.home.timelinedetail.TimelineDetailBottomSheet
import de.lanrovo.app.ui.savingsplansearch.SavingsPlanSearchActivity
import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.extensions.showToast
import de.lanrovo.coreandroid.extensions.openWebsite
import de.lanrovo.coreandroid.extensions.getSpannable
import de.lanrovo.coreandroid.extensions.makeBold
import de.lanrovo.coreandroid.tracking.parameter.TrackingParameter
import de.lanrovo.presentation.viewmodels.orders.WarningMessageViewState
import de.lanrovo.presentation.viewmodels.orders.manager.OrderManagerViewModel
import de.lanrovo.presentation.viewmodels.orders.manager.OrderManagerViewModelContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.android.synthetic.main.fragment_order_manager.*
import timber.log.Timber

/**
 * Fragment containing active savings plans and orders
 */
class OrderManagerFragment : BaseFragment(R.layout.fragment_order_manager) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily with the injected factory, so viewModelFactory must be set before the first
     * access, which happens in registerSubscriptions.
     */
    private val viewModel: OrderManagerViewModelContract by viewModels<OrderManagerViewModel> {
        viewModelFactory
    }

    private val orderManagerController = OrderManagerController()

    /**
     * The veto callback itself shows the new sheet, so assigning to this property is what displays
     * it. If the previously accepted sheet is still visible, the change is rejected, the new sheet
     * is never shown and the field keeps the old one. Assigning null is accepted and shows
     * nothing.
     */
    private var bottomSheetDialog: TimelineDetailBottomSheet? by Delegates.vetoable(null) { _, oldBottomSheet, newBottomSheet ->
        if (oldBottomSheet?.isVisible == true) {
            // dialog is already being displayed, ignore this event
            return@vetoable false
        } else {
            newBottomSheet?.show(parentFragmentManager, newBottomSheet.tag)

            return@vetoable true
        }
    }

    override val trackingScreenName: String = "ordering_manager"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listOrderManager.setController(orderManagerController)

        // The toolbar shadow is visible only while the list is scrolled away from its top.
        listOrderManager.scrolledToTopListener { reachedTop ->
            toolbar_shadow.visibility = if (!reachedTop) View.VISIBLE else View.GONE
        }

        registerListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results with request code 1 show the edited-order toast. Any other code
        // or a non-OK result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    requireActivity().showToast(getString(R.string.order_mgr_info_order_edited))
                }
            }
        }
    }

    private fun registerListeners() {
        // Orders and savings plans share the same bottom sheet path and differ only in the Type
        // passed with the id.
        orderManagerController.onOpenTimelineDetail = { orderId ->
            showDialog(orderId, TimelineDetailBottomSheet.Companion.Type.Order)
        }

        orderManagerController.savingsPlanTapped = { id ->
            showDialog(id, TimelineDetailBottomSheet.Companion.Type.SavingsPlan)
        }

        orderManagerController.createSavingsPlanTapped = {
            openSearchWithSavableETFsAndStocks()
        }

        // Both learn-more callbacks open the URL handed over by the controller, then record a
        // tracking event specific to that disclaimer.
        orderManagerController.partialSharesLearnMoreTapped = {
            requireActivity().openWebsite(it)
            trackingManager.trackEvent(TrackingParameter.SavingsPlanOrderFractionalShareDisclaimerTapped)
        }

        orderManagerController.executionExplanationLearnMoreTapped = {
            requireActivity().openWebsite(it)
            trackingManager.trackEvent(TrackingParameter.SavingsPlanOrderExecutionExplanationTapped)
        }
    }

    private fun openSearchWithSavableETFsAndStocks() {
        with(requireActivity()) {
            // Started with a null options bundle and not for a result, so returning from the
            // search screen does not reach onActivityResult.
            startActivity(
                Intent(
                    this,
                    SavingsPlanSearchActivity::class.java
                ),
                null
            )
        }
    }

    private fun showDialog(key: String, type: TimelineDetailBottomSheet.Companion.Type) {
        bottomSheetDialog = TimelineDetailBottomSheet.newInstance(key, type)
    }

    override fun registerSubscriptions() {
        super.registerSubscriptions()

        // One warning emission updates both the navigation badge and the list message. In each
        // subscription an error is only logged, and it ends that stream while the others keep
        // running.
        disposables += viewModel.output.savingsPlanWarningMessage().observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                updateNavigationIcon(it)
                updateController(it)
            }, onError = {
                Timber.e(it)
            })

        disposables += viewModel.output.savingsPlans().observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                orderManagerController.savingsPlansCells = it
            }, onError = {
                Timber.e(it)
            })

        disposables += viewModel.output.orderList().observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                orderManagerController.ordersData = it
            }, onError = {
                Timber.e(it)
            })

        disposables += viewModel.output.savingsPlanDescription().observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                orderManagerController.savingsPlanDescription = it
            }, onError = {
                Timber.e(it)
            })
    }

    private fun updateController(warningState: WarningMessageViewState) {
        val message = createMessage(warningState)
        orderManagerController.savingsPlansWarningMessage = message
    }

    /**
     * The badge is on for any state other than None. For example, NotEnoughCash gives true and
     * None gives false. Hosts that are not BottomBarOwner are left untouched.
     */
    private fun updateNavigationIcon(warningState: WarningMessageViewState) {
        val parentActivity = activity
        if (parentActivity is BottomBarOwner) {
            parentActivity.showOrderManagerBadge(warningState != WarningMessageViewState.None)
        }
    }

    /**
     * NotEnoughCash builds a styled string from the formatted date, the cash amount and the needed
     * amount in bold. None yields null, which is handed to the controller as the warning message.
     */
    private fun createMessage(warningState: WarningMessageViewState): CharSequence? = when (warningState) {
        is WarningMessageViewState.NotEnoughCash -> requireContext().getSpannable(
            R.string.order_manager_insufficunt_funds_message,
            warningState.formattedDate,
            warningState.cashAmount,
            warningState.cashNeeded.makeBold()
        )
        WarningMessageViewState.None -> null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Takes no arguments, so the fragment needs no bundle to be restored.
         */
        fun newInstance(): Fragment {
            return OrderManagerFragment()
        }
    }
}
