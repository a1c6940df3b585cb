/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/fragment_trade_limit_price_selection.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_trade_limit_price_selection

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.ui.TRAppBarProgress
import de.lanrovo.coreandroid.ui.CurrencyEditText

/**
 * Each read is a fresh findViewById with no caching. The !! makes a missing id throw
 * NullPointerException rather than yield null, so callers never see null from these properties.
 */
val Activity.app_bar: TRAppBarProgress get() = findViewById<TRAppBarProgress>(R.id.app_bar)!!
/**
 * requireView() throws IllegalStateException outside the window from onCreateView to
 * onDestroyView, so reading this from a listener that fires after the view is destroyed throws.
 */
val Fragment.app_bar: TRAppBarProgress get() = requireView().findViewById<TRAppBarProgress>(R.id.app_bar)!!
val Activity.textInfo: TextView get() = findViewById<TextView>(R.id.textInfo)!!
val Fragment.textInfo: TextView get() = requireView().findViewById<TextView>(R.id.textInfo)!!
/**
 * wrapperGoodForDay, radioGoodForDay, textRadioGoodForDay and dividerRadioGoodForDay are each
 * their own lookup. Nothing here groups them or keeps them in step: any link between a row, its
 * radio button and its label is made by the code that reads them. The GoodForYear set below works
 * the same way.
 */
val Activity.wrapperGoodForDay: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.wrapperGoodForDay)!!
val Fragment.wrapperGoodForDay: ConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.wrapperGoodForDay)!!
val Activity.radioGoodForDay: RadioButton get() = findViewById<RadioButton>(R.id.radioGoodForDay)!!
val Fragment.radioGoodForDay: RadioButton get() = requireView().findViewById<RadioButton>(R.id.radioGoodForDay)!!
val Activity.textRadioGoodForDay: TextView get() = findViewById<TextView>(R.id.textRadioGoodForDay)!!
val Fragment.textRadioGoodForDay: TextView get() = requireView().findViewById<TextView>(R.id.textRadioGoodForDay)!!
/**
 * This property is typed as plain View, so only base View members such as visibility can be
 * reached through it. A narrower type would need this declaration and the layout to agree.
 */
val Activity.dividerRadioGoodForDay: View get() = findViewById<View>(R.id.dividerRadioGoodForDay)!!
val Fragment.dividerRadioGoodForDay: View get() = requireView().findViewById<View>(R.id.dividerRadioGoodForDay)!!
val Activity.wrapperGoodForYear: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.wrapperGoodForYear)!!
val Fragment.wrapperGoodForYear: ConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.wrapperGoodForYear)!!
val Activity.radioGoodForYear: RadioButton get() = findViewById<RadioButton>(R.id.radioGoodForYear)!!
val Fragment.radioGoodForYear: RadioButton get() = requireView().findViewById<RadioButton>(R.id.radioGoodForYear)!!
val Activity.textRadioGoodForYear: TextView get() = findViewById<TextView>(R.id.textRadioGoodForYear)!!
val Fragment.textRadioGoodForYear: TextView get() = requireView().findViewById<TextView>(R.id.textRadioGoodForYear)!!
val Activity.dividerRadioGoodForYear: View get() = findViewById<View>(R.id.dividerRadioGoodForYear)!!
val Fragment.dividerRadioGoodForYear: View get() = requireView().findViewById<View>(R.id.dividerRadioGoodForYear)!!
val Activity.fabSubmit: TRFabButton get() = findViewById<TRFabButton>(R.id.fabSubmit)!!
val Fragment.fabSubmit: TRFabButton get() = requireView().findViewById<TRFabButton>(R.id.fabSubmit)!!
/**
 * inputPrice comes after fabSubmit, but that has no effect. Each property resolves its own view
 * when it is read, so the order of these declarations never matters.
 */
val Activity.inputPrice: CurrencyEditText get() = findViewById<CurrencyEditText>(R.id.inputPrice)!!
val Fragment.inputPrice: CurrencyEditText get() = requireView().findViewById<CurrencyEditText>(R.id.inputPrice)!!
