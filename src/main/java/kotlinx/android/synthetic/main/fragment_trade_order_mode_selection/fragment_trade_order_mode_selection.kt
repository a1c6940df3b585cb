/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/fragment_trade_order_mode_selection.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_trade_order_mode_selection

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import de.lanrovo.app.R
import de.lanrovo.ui.TRAppBarProgress

/**
 * Every read runs a new findViewById and keeps nothing, and the !! turns a missing id into a
 * NullPointerException. When the Activity form is used and another fragment's layout shares the
 * id, the first match in the window is the one returned.
 */
val Activity.app_bar: TRAppBarProgress get() = findViewById<TRAppBarProgress>(R.id.app_bar)!!
/**
 * requireView() throws IllegalStateException before onCreateView has returned a view and after
 * onDestroyView. Reads from callbacks that can outlive the view will throw.
 */
val Fragment.app_bar: TRAppBarProgress get() = requireView().findViewById<TRAppBarProgress>(R.id.app_bar)!!
/**
 * The views inside scrollContent are found by the same search of the whole tree, so this container
 * does not need to be read before its children.
 */
val Activity.scrollContent: NestedScrollView get() = findViewById<NestedScrollView>(R.id.scrollContent)!!
val Fragment.scrollContent: NestedScrollView get() = requireView().findViewById<NestedScrollView>(R.id.scrollContent)!!
val Activity.wrapperMarketPrice: LinearLayout get() = findViewById<LinearLayout>(R.id.wrapperMarketPrice)!!
val Fragment.wrapperMarketPrice: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.wrapperMarketPrice)!!
val Activity.wrapperLimitPrice: LinearLayout get() = findViewById<LinearLayout>(R.id.wrapperLimitPrice)!!
val Fragment.wrapperLimitPrice: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.wrapperLimitPrice)!!
/**
 * dividerLimitPrice, dividerStopPrice and dividerSavingsPlans are plain View. The last is plural
 * while its wrapper, wrapperSavingsPlan, is singular, so use each name exactly as declared.
 */
val Activity.dividerLimitPrice: View get() = findViewById<View>(R.id.dividerLimitPrice)!!
val Fragment.dividerLimitPrice: View get() = requireView().findViewById<View>(R.id.dividerLimitPrice)!!
val Activity.wrapperStopPrice: LinearLayout get() = findViewById<LinearLayout>(R.id.wrapperStopPrice)!!
val Fragment.wrapperStopPrice: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.wrapperStopPrice)!!
val Activity.dividerStopPrice: View get() = findViewById<View>(R.id.dividerStopPrice)!!
val Fragment.dividerStopPrice: View get() = requireView().findViewById<View>(R.id.dividerStopPrice)!!
val Activity.wrapperSavingsPlan: LinearLayout get() = findViewById<LinearLayout>(R.id.wrapperSavingsPlan)!!
val Fragment.wrapperSavingsPlan: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.wrapperSavingsPlan)!!
val Activity.dividerSavingsPlans: View get() = findViewById<View>(R.id.dividerSavingsPlans)!!
val Fragment.dividerSavingsPlans: View get() = requireView().findViewById<View>(R.id.dividerSavingsPlans)!!
val Activity.textDisclaimer: TextView get() = findViewById<TextView>(R.id.textDisclaimer)!!
val Fragment.textDisclaimer: TextView get() = requireView().findViewById<TextView>(R.id.textDisclaimer)!!
