/*
 * Bottom sheet for choosing how performance is shown. newInstance packs the current type and a
 * watchlist flag into arguments, and onCreate reads them back. onViewCreated hides the since-buy
 * buttons for the watchlist, wires each button and colours the button of the current type. Picking
 * a type calls successListener and then closes the sheet, while cancel closes without calling it.
 * The caller must set successListener, since the default ignores the choice.
 */
package de.lanrovo.app.ui.shared.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.ViewModelBottomSheetDialogFragment
import de.lanrovo.presentation.models.PerformanceTimeType
import de.lanrovo.ui.extensions.textColorPrimary

class PerformanceTypeSelectionBottomSheet : ViewModelBottomSheetDialogFragment() {

    var successListener: (PerformanceTimeType) -> Unit = { }
    private var currentSelectionType: PerformanceTimeType =
        PerformanceTimeType.DailyRelative
    private var forWatchlist = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one newInstance writes. The int is the type's value, which
        // currentType maps back; it receives null only when arguments is null, and a missing key
        // gives 0.
        currentSelectionType = PerformanceTimeType.currentType(arguments?.getInt("extra.string.performanceTimeType"))
        forWatchlist = arguments?.getBoolean("extra.boolean.forWatchlist", false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Turns off the title bar and lets the window resize for a soft keyboard; when dialog is
        // null, both steps are skipped.
        dialog?.let {
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        return inflater.inflate(
            R.layout.bottom_sheet_performance_type_selection,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireView()) {
            // Since-buy options are hidden for the watchlist
            findViewById<Button>(R.id.textSinceBuyRelative).visibility =
                if (forWatchlist) View.GONE else View.VISIBLE
            findViewById<Button>(R.id.textSinceBuyAbsolute).visibility =
                if (forWatchlist) View.GONE else View.VISIBLE

            findViewById<Button>(R.id.buttonCancel).setOnClickListener {
                dismiss()
            }

            findViewById<Button>(R.id.textDailyRelative).setOnClickListener {
                dismissWith(PerformanceTimeType.DailyRelative)
            }

            findViewById<Button>(R.id.textDailyAbsolute).setOnClickListener {
                dismissWith(PerformanceTimeType.DailyAbsolute)
            }

            findViewById<Button>(R.id.textSinceBuyRelative).setOnClickListener {
                dismissWith(PerformanceTimeType.SinceBuyRelative)
            }

            findViewById<Button>(R.id.textSinceBuyAbsolute).setOnClickListener {
                dismissWith(PerformanceTimeType.SinceBuyAbsolute)
            }

            // The when covers the four types without an else, so a new PerformanceTimeType subtype
            // will not compile here until it is mapped to a button.
            val currentSelectedView = when (currentSelectionType) {
                is PerformanceTimeType.DailyRelative -> findViewById<Button>(R.id.textDailyRelative)
                is PerformanceTimeType.DailyAbsolute -> findViewById<Button>(R.id.textDailyAbsolute)
                is PerformanceTimeType.SinceBuyRelative -> findViewById<Button>(R.id.textSinceBuyRelative)
                is PerformanceTimeType.SinceBuyAbsolute -> findViewById<Button>(R.id.textSinceBuyAbsolute)
            }
            currentSelectedView.setAsSelected()
        }
    }

    /**
     * The listener runs before dismiss, so the caller receives the choice while the sheet is still
     * attached.
     */
    private fun dismissWith(selectedPerformanceTimeType: PerformanceTimeType) {
        successListener(selectedPerformanceTimeType)
        dismiss()
    }

    /**
     * Only the text colour changes; the other buttons keep the colour from their layout.
     */
    private fun Button.setAsSelected() {
        setTextColor(this.textColorPrimary())
    }

    companion object {

        fun newInstance(
            currentSelectionType: PerformanceTimeType,
            forWatchlist: Boolean = false
        ): PerformanceTypeSelectionBottomSheet {
            return PerformanceTypeSelectionBottomSheet().apply {
                val bundle = Bundle().apply {
                    // The type is stored as an int through value, which onCreate turns back into a
                    // type with currentType.
                    putInt("extra.string.performanceTimeType", currentSelectionType.value)
                    putBoolean("extra.boolean.forWatchlist", forWatchlist)
                }
                arguments = bundle
            }
        }
    }
}
