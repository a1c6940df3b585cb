/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/fragment_trade_overview.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_trade_overview

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.MaterialToolbar
import de.lanrovo.app.R
import de.lanrovo.app.ui.views.IndicatorUpdateView
import de.lanrovo.coreandroid.ui.widget.TRFabButton

/**
 * This layout is reached through toolbar, typed MaterialToolbar, and not through app_bar. The
 * getter does a fresh findViewById on each read, and the !! throws NullPointerException if the
 * current content has no view with this id.
 */
val Activity.toolbar: MaterialToolbar get() = findViewById<MaterialToolbar>(R.id.toolbar)!!
/**
 * The search is confined to this fragment's view. requireView() throws IllegalStateException while
 * the fragment has no view, that is, before onCreateView returns one and after onDestroyView.
 */
val Fragment.toolbar: MaterialToolbar get() = requireView().findViewById<MaterialToolbar>(R.id.toolbar)!!
val Activity.textToolbarStockName: TextView get() = findViewById<TextView>(R.id.textToolbarStockName)!!
val Fragment.textToolbarStockName: TextView get() = requireView().findViewById<TextView>(R.id.textToolbarStockName)!!
val Activity.textCountingToolbarAmount: TextView get() = findViewById<TextView>(R.id.textCountingToolbarAmount)!!
val Fragment.textCountingToolbarAmount: TextView get() = requireView().findViewById<TextView>(R.id.textCountingToolbarAmount)!!
val Activity.textPriceLabel: TextView get() = findViewById<TextView>(R.id.textPriceLabel)!!
val Fragment.textPriceLabel: TextView get() = requireView().findViewById<TextView>(R.id.textPriceLabel)!!
val Activity.textPriceValue: TextView get() = findViewById<TextView>(R.id.textPriceValue)!!
val Fragment.textPriceValue: TextView get() = requireView().findViewById<TextView>(R.id.textPriceValue)!!
/**
 * textPriceLabel, textPriceValue, indicatorUpdate, textEstimatedPriceValue, textInfo and fabSubmit
 * are also declared in other packages of this set. Star-importing two such packages into one file
 * makes these names ambiguous, so one of them must be aliased.
 */
val Activity.indicatorUpdate: IndicatorUpdateView get() = findViewById<IndicatorUpdateView>(R.id.indicatorUpdate)!!
val Fragment.indicatorUpdate: IndicatorUpdateView get() = requireView().findViewById<IndicatorUpdateView>(R.id.indicatorUpdate)!!
/**
 * The result is cast to EditText when the getter returns, so a view of another class under this id
 * fails with ClassCastException. Each read looks the view up again.
 */
val Activity.inputSharedValue: EditText get() = findViewById<EditText>(R.id.inputSharedValue)!!
val Fragment.inputSharedValue: EditText get() = requireView().findViewById<EditText>(R.id.inputSharedValue)!!
val Activity.textEstimatedPriceValue: TextView get() = findViewById<TextView>(R.id.textEstimatedPriceValue)!!
val Fragment.textEstimatedPriceValue: TextView get() = requireView().findViewById<TextView>(R.id.textEstimatedPriceValue)!!
val Activity.textInfo: TextView get() = findViewById<TextView>(R.id.textInfo)!!
val Fragment.textInfo: TextView get() = requireView().findViewById<TextView>(R.id.textInfo)!!
val Activity.fabSubmit: TRFabButton get() = findViewById<TRFabButton>(R.id.fabSubmit)!!
val Fragment.fabSubmit: TRFabButton get() = requireView().findViewById<TRFabButton>(R.id.fabSubmit)!!
