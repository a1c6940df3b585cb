/*
 * A bottom sheet that lets the user choose whether payouts are shown per yield or per share.
 * newInstance stores the current mode in the arguments bundle, and the lazy currentDisplayMode
 * reads it back, so the sheet must be created through newInstance or that read fails. Tapping an
 * option passes that mode to successListener, then dismisses. Cancel dismisses without calling it.
 */
package de.lanrovo.app.ui.instrument

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.BaseBottomSheetDialogFragment
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel
import de.lanrovo.ui.extensions.textColorPrimary
import kotlinx.android.synthetic.main.bottom_sheet_payout_display_mode.*

class PayoutDisplayModeBottomSheet : BaseBottomSheetDialogFragment() {

    // The default does nothing, so a choice is dropped unless the caller assigns a listener before
    // a tap.
    var successListener: (InstrumentModel.PayoutDisplayMode) -> Unit = { }

    // It is read lazily, on first use in onViewCreated, after the arguments were attached.
    private val currentDisplayMode by lazy {
        requireArguments().getSerializable("extra.string.dividendDisplayModeType") as InstrumentModel.PayoutDisplayMode
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog can be null when the fragment is not shown as a dialog. The no-title feature
        // must be requested before the content is set.
        dialog?.let {
            it.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        return inflater.inflate(R.layout.bottom_sheet_payout_display_mode, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        buttonCancel.setOnClickListener {
            dismiss()
        }

        textPerYield.setOnClickListener {
            successListener.invoke(InstrumentModel.PayoutDisplayMode.YIELD)
            dismiss()
        }
        textPerShare.setOnClickListener {
            successListener.invoke(InstrumentModel.PayoutDisplayMode.SHARE)
            dismiss()
        }

        // Only the option matching the current mode gets the primary text color. The other keeps
        // its layout color.
        when (currentDisplayMode) {
            InstrumentModel.PayoutDisplayMode.YIELD -> setSelectedStyle(textPerYield)
            InstrumentModel.PayoutDisplayMode.SHARE -> setSelectedStyle(textPerShare)
        }
    }

    private fun setSelectedStyle(textView: TextView) {
        textView.setTextColor(textView.textColorPrimary())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(currentDisplayMode: InstrumentModel.PayoutDisplayMode): PayoutDisplayModeBottomSheet {
            return PayoutDisplayModeBottomSheet().apply {
                arguments = Bundle().apply {
                    // This key must match the one read by currentDisplayMode.
                    putSerializable("extra.string.dividendDisplayModeType", currentDisplayMode)
                }
            }
        }
    }
}
