/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/fragment_registration_citizenship.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_registration_citizenship

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.switchmaterial.SwitchMaterial
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.ui.TRAppBarProgress

val Activity.app_bar: TRAppBarProgress get() = findViewById<TRAppBarProgress>(R.id.app_bar)!!
val Fragment.app_bar: TRAppBarProgress get() = requireView().findViewById<TRAppBarProgress>(R.id.app_bar)!!
val Activity.textJurisdictionCitizenship: TextView get() = findViewById<TextView>(R.id.textJurisdictionCitizenship)!!
val Fragment.textJurisdictionCitizenship: TextView get() = requireView().findViewById<TextView>(R.id.textJurisdictionCitizenship)!!
val Activity.switchJurisdictionCitizenship: SwitchMaterial get() = findViewById<SwitchMaterial>(R.id.switchJurisdictionCitizenship)!!
val Fragment.switchJurisdictionCitizenship: SwitchMaterial get() = requireView().findViewById<SwitchMaterial>(R.id.switchJurisdictionCitizenship)!!
val Activity.switchOtherCitizenships: SwitchMaterial get() = findViewById<SwitchMaterial>(R.id.switchOtherCitizenships)!!
val Fragment.switchOtherCitizenships: SwitchMaterial get() = requireView().findViewById<SwitchMaterial>(R.id.switchOtherCitizenships)!!
val Activity.textError: TextView get() = findViewById<TextView>(R.id.textError)!!
val Fragment.textError: TextView get() = requireView().findViewById<TextView>(R.id.textError)!!
val Activity.fabSubmit: TRFabButton get() = findViewById<TRFabButton>(R.id.fabSubmit)!!
val Fragment.fabSubmit: TRFabButton get() = requireView().findViewById<TRFabButton>(R.id.fabSubmit)!!
