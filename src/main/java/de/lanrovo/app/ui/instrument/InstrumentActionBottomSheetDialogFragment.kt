/*
 * Shows a bottom sheet of actions for one instrument on one exchange: a price-alarm button, an
 * optional derivatives button and a cancel button. newInstance packs the two ids and the
 * derivatives flag into the arguments. onCreate reads them back and dismisses the sheet when
 * either id is empty, and onViewCreated wires the buttons. Clicks go to the two callback
 * properties, which the owner sets after creating the fragment. They are not stored in the
 * arguments, so an instance recreated by the system runs the no-op defaults.
 */
package de.lanrovo.app.ui.instrument

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseBottomSheetDialogFragment

class InstrumentActionBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    private lateinit var instrumentId: String
    private lateinit var exchangeId: String
    private var showDerivativesOption = false

    var priceAlarmClicked: () -> Unit = {}
    var showDerivativesClicked: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // orEmpty turns an absent argument into an empty string, so both lateinit fields are
        // always initialised before the check below.
        instrumentId = arguments?.getString(KEY_BUNDLE_INSTRUMENT_ID).orEmpty()
        exchangeId = arguments?.getString(KEY_BUNDLE_EXCHANGE_ID).orEmpty()
        showDerivativesOption = arguments?.getBoolean(KEY_BUNDLE_SHOW_DERIVATIVES, false) ?: false

        if (instrumentId.isEmpty() || exchangeId.isEmpty()) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_instrument_actions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (instrumentId.isEmpty() && exchangeId.isEmpty()) {
            return
        }

        val textButtonPriceAlarms: Button = requireView().findViewById(R.id.textButtonPriceAlarms)
        textButtonPriceAlarms.setOnClickListener {
            priceAlarmClicked.invoke()
        }

        // When the flag is false the button is left as the layout defines it and gets no click
        // listener.
        if (showDerivativesOption) {
            val textButtonShowDerivatives: Button =
                requireView().findViewById(R.id.textButtonShowDerivatives)
            with(textButtonShowDerivatives) {
                visibility = if (showDerivativesOption) View.VISIBLE else View.GONE
                setOnClickListener {
                    showDerivativesClicked.invoke()
                }
            }
        }

        val buttonCancel: Button = requireView().findViewById(R.id.buttonCancel)
        // Cancel only closes the sheet; neither callback runs.
        buttonCancel.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private const val KEY_BUNDLE_INSTRUMENT_ID = "extra.string.instrument_id"
        private const val KEY_BUNDLE_EXCHANGE_ID = "extra.string.exchange_id"
        private const val KEY_BUNDLE_SHOW_DERIVATIVES = "extra.boolean.show_derivatives_option"

        fun newInstance(instrumentId: String, exchangeId: String, showDerivativesOption: Boolean) =
            InstrumentActionBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_BUNDLE_INSTRUMENT_ID, instrumentId)
                    putString(KEY_BUNDLE_EXCHANGE_ID, exchangeId)
                    putSerializable(KEY_BUNDLE_SHOW_DERIVATIVES, showDerivativesOption)
                }
            }
    }
}
