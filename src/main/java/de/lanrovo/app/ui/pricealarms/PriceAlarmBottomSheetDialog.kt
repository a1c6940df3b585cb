/*
 * Shows a bottom sheet for setting and deleting price alarms on one instrument at one exchange,
 * identified by the two ids that newInstance stores as arguments. onCreate reads those ids and
 * configures the view model before the view exists. onViewCreated then wires the price input, the
 * submit and cancel buttons and the alarm list. registerSubscriptions binds view model outputs to
 * views and sends typed amounts back as input. The injected controller is shared: an observer
 * replaces its entries, and its delete listener passes alarm ids to the view model.
 */
package de.lanrovo.app.ui.pricealarms

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.android.support.AndroidSupportInjection
import de.lanrovo.app.R
import de.lanrovo.app.core.kotlinextensions.screenHeight
import de.lanrovo.app.core.kotlinextensions.updateIndicatorBlink
import de.lanrovo.app.ui.pricealarms.controllers.PriceAlarmController
import de.lanrovo.app.ui.pricealarms.listmodels.PriceAlarmEntryModel
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.coreandroid.extensions.hideKeyboard
import de.lanrovo.coreandroid.extensions.showKeyboard
import de.lanrovo.coreandroid.ui.CurrencyEditText
import de.lanrovo.coreandroid.ui.ViewModelBottomSheetDialogFragment
import de.lanrovo.coreandroid.ui.widget.TRRecyclerView
import de.lanrovo.presentation.viewmodels.pricealarm.PriceAlarmViewModel
import de.lanrovo.presentation.viewmodels.pricealarm.PriceAlarmViewModelContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class PriceAlarmBottomSheetDialog : ViewModelBottomSheetDialogFragment() {

    @Inject
    lateinit var priceAlarmController: PriceAlarmController

    @Inject
    lateinit var priceAlarmViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var trackClickEventUseCase: TrackClickEventUseCase

    /**
     * Created lazily on first access, which happens in onCreate after injection, using the factory
     * named in the lambda.
     */
    private val viewModel: PriceAlarmViewModelContract by viewModels<PriceAlarmViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before this method
        // or any later callback reads them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // requireNotNull throws IllegalArgumentException if the fragment was built without
        // newInstance's arguments.
        val instrumentId = requireNotNull(arguments?.getString("extra.string.instrument_id"))
        val exchangeId = requireNotNull(arguments?.getString("extra.string.exchange_id"))
        viewModel.input.configureWith(instrumentId, exchangeId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottom_sheet_price_alarm, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class builds a BottomSheetDialog; any other dialog type throws
        // ClassCastException.
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // ADJUST_RESIZE shrinks the window while the keyboard is open, so the input and buttons
        // stay reachable.
        bottomSheetDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val bottomSheetBehavior = bottomSheetDialog.behavior
        // With skipCollapsed and a peek height equal to the screen height, the sheet opens fully
        // expanded, and dragging it down goes past the collapsed state.
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.peekHeight = resources.screenHeight

        return bottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The input shows a euro sign as its currency symbol.
        requireView().findViewById<CurrencyEditText>(R.id.inputPrice).currency = "\u20ac"
        // Listeners need requireView, so they can only be registered here, once the view exists.
        registerListeners()

        requireView().findViewById<TRRecyclerView>(R.id.listPriceAlarms).run {
            this.setController(priceAlarmController)
            priceAlarmController.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    // Scroll up so entries inserted at the top stay visible
                    if (positionStart == 0) {
                        // Reads the list through the fragment's current view, which is null after
                        // the view is destroyed, so the safe calls then skip the scroll.
                        this@PriceAlarmBottomSheetDialog.view
                            ?.findViewById<TRRecyclerView>(R.id.listPriceAlarms)
                            ?.scrollToPosition(0)
                    }
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<CurrencyEditText>(R.id.inputPrice).run { this.showKeyboard() }
    }

    override fun onPause() {
        // The keyboard is hidden before super.onPause, while the input is still attached.
        requireView().findViewById<CurrencyEditText>(R.id.inputPrice).run { this.hideKeyboard() }
        super.onPause()
    }

    /**
     * Every binding here calls requireView, so this only works while the view exists.
     */
    override fun registerSubscriptions() {
        super.registerSubscriptions()

        observe(
            viewModel.output.formattedCurrentPriceValue(),
            requireView().findViewById<TextView>(R.id.textCurrentPriceValue)::setText
        )

        observe(viewModel.output.priceAlarmList()) { priceAlarmList ->
            priceAlarmController.entries = priceAlarmList
        }

        observe(viewModel.output.instrumentName()) { instrumentName ->
            requireView().findViewById<TextView>(R.id.textSubTitle).text = instrumentName
        }

        observe(viewModel.output.indicatorState()) { indicatorState ->
            requireView().findViewById<View>(R.id.indicatorUpdate).run {
                this.updateIndicatorBlink(indicatorState)
            }
        }

        observe(viewModel.output.scaleAmount()) { scaleAmount ->
            requireView().findViewById<CurrencyEditText>(R.id.inputPrice).scale = scaleAmount
        }

        // Text changes are moved to the main thread before they reach the view model as the
        // entered amount.
        observe(
            requireView().findViewById<CurrencyEditText>(R.id.inputPrice).observeTextChanges()
                .observeOn(AndroidSchedulers.mainThread()),
            viewModel.input::enteredAmount
        )

        observe(viewModel.output.buttonEnabled()) { buttonEnabled ->
            requireView().findViewById<Button>(R.id.buttonSubmit).isEnabled = buttonEnabled
        }
    }

    private fun registerListeners() {
        requireView().findViewById<Button>(R.id.buttonSubmit).setOnClickListener {
            requireView().findViewById<CurrencyEditText>(R.id.inputPrice).run {
                // Only a positive amount creates an alarm. After the reset below the value is 0.0,
                // so another tap does nothing until a new price is typed.
                if (rawValue > 0.0) {
                    trackClickEventUseCase(TrackingClickEvent.ActionButton)

                    viewModel.input.setPriceAlarm(rawValue)
                    // Clears the field after submitting, ready for the next price.
                    requireView().findViewById<CurrencyEditText>(R.id.inputPrice).setText("0")
                }
            }
        }

        // Delete taps on list rows reach the view model only through this listener on the shared
        // controller.
        priceAlarmController.onDeleteClickListener = object : PriceAlarmEntryModel.DeleteListener {
            override fun onButtonClick(priceAlarmId: String) {
                viewModel.input.deletePriceAlarm(priceAlarmId)
            }
        }

        requireView().findViewById<Button>(R.id.buttonCancel).setOnClickListener {
            this@PriceAlarmBottomSheetDialog.dismiss()
        }
    }

    companion object {
        /**
         * Stores the ids under the same keys that onCreate reads back.
         */
        fun newInstance(instrumentId: String, exchangeId: String): PriceAlarmBottomSheetDialog {
            return PriceAlarmBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putString("extra.string.instrument_id", instrumentId)
                    putString("extra.string.exchange_id", exchangeId)
                }
            }
        }
    }
}
