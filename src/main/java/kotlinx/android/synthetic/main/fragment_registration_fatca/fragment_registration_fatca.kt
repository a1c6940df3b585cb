/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/fragment_registration_fatca.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_registration_fatca

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.switchmaterial.SwitchMaterial
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.ui.TRAppBarProgress

/**
 * The getter calls findViewById on every read and keeps no reference, so each access walks the
 * window's view tree again; code that touches the same view many times should keep the result in a
 * local. If no view with this id is in the activity's current content, the !! turns the null into
 * a NullPointerException at the read.
 */
val Activity.app_bar: TRAppBarProgress get() = findViewById<TRAppBarProgress>(R.id.app_bar)!!
/**
 * requireView() throws IllegalStateException when the fragment has no view, which is before
 * onCreateView has returned one and after onDestroyView, so these Fragment forms may only be read
 * between those two callbacks. The search is limited to this fragment's own view, unlike the
 * Activity form above, which searches the whole window.
 */
val Fragment.app_bar: TRAppBarProgress get() = requireView().findViewById<TRAppBarProgress>(R.id.app_bar)!!
val Activity.textHeader: HeaderDescriptionView get() = findViewById<HeaderDescriptionView>(R.id.textHeader)!!
val Fragment.textHeader: HeaderDescriptionView get() = requireView().findViewById<HeaderDescriptionView>(R.id.textHeader)!!
val Activity.textSwitchTaxable: TextView get() = findViewById<TextView>(R.id.textSwitchTaxable)!!
val Fragment.textSwitchTaxable: TextView get() = requireView().findViewById<TextView>(R.id.textSwitchTaxable)!!
val Activity.switchTaxable: SwitchMaterial get() = findViewById<SwitchMaterial>(R.id.switchTaxable)!!
val Fragment.switchTaxable: SwitchMaterial get() = requireView().findViewById<SwitchMaterial>(R.id.switchTaxable)!!
val Activity.textSwitchTaxableJurisdiction: TextView get() = findViewById<TextView>(R.id.textSwitchTaxableJurisdiction)!!
val Fragment.textSwitchTaxableJurisdiction: TextView get() = requireView().findViewById<TextView>(R.id.textSwitchTaxableJurisdiction)!!
val Activity.switchTaxableJurisdiction: SwitchMaterial get() = findViewById<SwitchMaterial>(R.id.switchTaxableJurisdiction)!!
val Fragment.switchTaxableJurisdiction: SwitchMaterial get() = requireView().findViewById<SwitchMaterial>(R.id.switchTaxableJurisdiction)!!
val Activity.switchMoreResidencies: SwitchMaterial get() = findViewById<SwitchMaterial>(R.id.switchMoreResidencies)!!
val Fragment.switchMoreResidencies: SwitchMaterial get() = requireView().findViewById<SwitchMaterial>(R.id.switchMoreResidencies)!!
val Activity.textFatcaInfo: TextView get() = findViewById<TextView>(R.id.textFatcaInfo)!!
val Fragment.textFatcaInfo: TextView get() = requireView().findViewById<TextView>(R.id.textFatcaInfo)!!
val Activity.textErrorMessage: TextView get() = findViewById<TextView>(R.id.textErrorMessage)!!
val Fragment.textErrorMessage: TextView get() = requireView().findViewById<TextView>(R.id.textErrorMessage)!!
/**
 * app_bar, textErrorMessage and fabSubmit are also declared in other packages of this set. A file
 * that imports two of these packages must alias one of the names, or the reference is ambiguous
 * and does not compile.
 */
val Activity.fabSubmit: TRFabButton get() = findViewById<TRFabButton>(R.id.fabSubmit)!!
val Fragment.fabSubmit: TRFabButton get() = requireView().findViewById<TRFabButton>(R.id.fabSubmit)!!
