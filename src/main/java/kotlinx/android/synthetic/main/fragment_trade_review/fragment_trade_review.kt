/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/fragment_trade_review.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_trade_review

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import de.lanrovo.app.R
import de.lanrovo.app.ui.views.IndicatorUpdateView
import de.lanrovo.coreandroid.ui.TRSubmitSubtitleButton
import de.lanrovo.ui.TRAppBarProgress

/**
 * Each getter calls findViewById anew and keeps no reference, and the !! converts a missing id
 * into a NullPointerException instead of returning null. In the Activity form the whole window is
 * searched, and the first view with the id wins.
 */
val Activity.app_bar: TRAppBarProgress get() = findViewById<TRAppBarProgress>(R.id.app_bar)!!
/**
 * requireView() throws IllegalStateException before the fragment's view exists and after
 * onDestroyView, so these properties may only be read while the view is alive. The search stays
 * within this fragment's view.
 */
val Fragment.app_bar: TRAppBarProgress get() = requireView().findViewById<TRAppBarProgress>(R.id.app_bar)!!
/**
 * The label and value properties are separate lookups. When many of them are updated together or
 * often, read each once into a local instead of repeating the tree walk on every access.
 */
val Activity.textNameLabel: TextView get() = findViewById<TextView>(R.id.textNameLabel)!!
val Fragment.textNameLabel: TextView get() = requireView().findViewById<TextView>(R.id.textNameLabel)!!
val Activity.textNameValue: TextView get() = findViewById<TextView>(R.id.textNameValue)!!
val Fragment.textNameValue: TextView get() = requireView().findViewById<TextView>(R.id.textNameValue)!!
val Activity.textSharesLabel: TextView get() = findViewById<TextView>(R.id.textSharesLabel)!!
val Fragment.textSharesLabel: TextView get() = requireView().findViewById<TextView>(R.id.textSharesLabel)!!
val Activity.textSharesValue: TextView get() = findViewById<TextView>(R.id.textSharesValue)!!
val Fragment.textSharesValue: TextView get() = requireView().findViewById<TextView>(R.id.textSharesValue)!!
val Activity.textPriceLabel: TextView get() = findViewById<TextView>(R.id.textPriceLabel)!!
val Fragment.textPriceLabel: TextView get() = requireView().findViewById<TextView>(R.id.textPriceLabel)!!
val Activity.textPriceValue: TextView get() = findViewById<TextView>(R.id.textPriceValue)!!
val Fragment.textPriceValue: TextView get() = requireView().findViewById<TextView>(R.id.textPriceValue)!!
/**
 * The result is cast to IndicatorUpdateView at the return, so if the layout holds a view of
 * another class under this id, the read throws ClassCastException.
 */
val Activity.indicatorUpdate: IndicatorUpdateView get() = findViewById<IndicatorUpdateView>(R.id.indicatorUpdate)!!
val Fragment.indicatorUpdate: IndicatorUpdateView get() = requireView().findViewById<IndicatorUpdateView>(R.id.indicatorUpdate)!!
val Activity.textMarketPriceIndicationLabel: TextView get() = findViewById<TextView>(R.id.textMarketPriceIndicationLabel)!!
val Fragment.textMarketPriceIndicationLabel: TextView get() = requireView().findViewById<TextView>(R.id.textMarketPriceIndicationLabel)!!
val Activity.textEstimatedPriceLabel: TextView get() = findViewById<TextView>(R.id.textEstimatedPriceLabel)!!
val Fragment.textEstimatedPriceLabel: TextView get() = requireView().findViewById<TextView>(R.id.textEstimatedPriceLabel)!!
val Activity.textEstimatedPriceValue: TextView get() = findViewById<TextView>(R.id.textEstimatedPriceValue)!!
val Fragment.textEstimatedPriceValue: TextView get() = requireView().findViewById<TextView>(R.id.textEstimatedPriceValue)!!
val Activity.wrapperExpiry: LinearLayout get() = findViewById<LinearLayout>(R.id.wrapperExpiry)!!
val Fragment.wrapperExpiry: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.wrapperExpiry)!!
val Activity.textExpiryValue: TextView get() = findViewById<TextView>(R.id.textExpiryValue)!!
val Fragment.textExpiryValue: TextView get() = requireView().findViewById<TextView>(R.id.textExpiryValue)!!
/**
 * dividerExpiry is a plain View, so only base View members are reachable through it. It is looked
 * up apart from wrapperExpiry and textExpiryValue.
 */
val Activity.dividerExpiry: View get() = findViewById<View>(R.id.dividerExpiry)!!
val Fragment.dividerExpiry: View get() = requireView().findViewById<View>(R.id.dividerExpiry)!!
val Activity.textExchange: TextView get() = findViewById<TextView>(R.id.textExchange)!!
val Fragment.textExchange: TextView get() = requireView().findViewById<TextView>(R.id.textExchange)!!
val Activity.wrapperRisk: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.wrapperRisk)!!
val Fragment.wrapperRisk: ConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.wrapperRisk)!!
/**
 * checkboxRisk, checkboxExchangeAcknowledgement and checkboxAdditionalWarning are typed CheckBox,
 * so isChecked and setOnCheckedChangeListener can be used on them directly. The ConstraintLayout
 * wrappers and the labels beside them are separate lookups with no tie to the checkbox.
 */
val Activity.checkboxRisk: CheckBox get() = findViewById<CheckBox>(R.id.checkboxRisk)!!
val Fragment.checkboxRisk: CheckBox get() = requireView().findViewById<CheckBox>(R.id.checkboxRisk)!!
val Activity.textRiskLabel: TextView get() = findViewById<TextView>(R.id.textRiskLabel)!!
val Fragment.textRiskLabel: TextView get() = requireView().findViewById<TextView>(R.id.textRiskLabel)!!
val Activity.wrapperExchangeAcknowledgement: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.wrapperExchangeAcknowledgement)!!
val Fragment.wrapperExchangeAcknowledgement: ConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.wrapperExchangeAcknowledgement)!!
val Activity.checkboxExchangeAcknowledgement: CheckBox get() = findViewById<CheckBox>(R.id.checkboxExchangeAcknowledgement)!!
val Fragment.checkboxExchangeAcknowledgement: CheckBox get() = requireView().findViewById<CheckBox>(R.id.checkboxExchangeAcknowledgement)!!
/**
 * Unlike its neighbours, this label has no text prefix. As everywhere in this file, the property
 * name and the R.id name are the same, so keep them matched when renaming either.
 */
val Activity.exchangeAcknowledgementLabel: TextView get() = findViewById<TextView>(R.id.exchangeAcknowledgementLabel)!!
val Fragment.exchangeAcknowledgementLabel: TextView get() = requireView().findViewById<TextView>(R.id.exchangeAcknowledgementLabel)!!
val Activity.wrapperAdditionalWarning: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.wrapperAdditionalWarning)!!
val Fragment.wrapperAdditionalWarning: ConstraintLayout get() = requireView().findViewById<ConstraintLayout>(R.id.wrapperAdditionalWarning)!!
val Activity.checkboxAdditionalWarning: CheckBox get() = findViewById<CheckBox>(R.id.checkboxAdditionalWarning)!!
val Fragment.checkboxAdditionalWarning: CheckBox get() = requireView().findViewById<CheckBox>(R.id.checkboxAdditionalWarning)!!
val Activity.textAdditionalWarning: TextView get() = findViewById<TextView>(R.id.textAdditionalWarning)!!
val Fragment.textAdditionalWarning: TextView get() = requireView().findViewById<TextView>(R.id.textAdditionalWarning)!!
val Activity.textKidLabel: TextView get() = findViewById<TextView>(R.id.textKidLabel)!!
val Fragment.textKidLabel: TextView get() = requireView().findViewById<TextView>(R.id.textKidLabel)!!
val Activity.textCostInfo: TextView get() = findViewById<TextView>(R.id.textCostInfo)!!
val Fragment.textCostInfo: TextView get() = requireView().findViewById<TextView>(R.id.textCostInfo)!!
val Activity.textTermsAndConditions: TextView get() = findViewById<TextView>(R.id.textTermsAndConditions)!!
val Fragment.textTermsAndConditions: TextView get() = requireView().findViewById<TextView>(R.id.textTermsAndConditions)!!
/**
 * buttonSubmit is typed TRSubmitSubtitleButton here but Button in the fragment_reset_success
 * package. The two declarations share a name with different types, so a file importing both
 * packages must alias one of them.
 */
val Activity.buttonSubmit: TRSubmitSubtitleButton get() = findViewById<TRSubmitSubtitleButton>(R.id.buttonSubmit)!!
val Fragment.buttonSubmit: TRSubmitSubtitleButton get() = requireView().findViewById<TRSubmitSubtitleButton>(R.id.buttonSubmit)!!
