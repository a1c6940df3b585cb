/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/fragment_manual_address.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_manual_address

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.lanrovo.app.R
import de.lanrovo.app.ui.views.button.SubmitButton
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.ui.TRAppBarProgress

val Activity.app_bar: TRAppBarProgress get() = findViewById<TRAppBarProgress>(R.id.app_bar)!!
val Fragment.app_bar: TRAppBarProgress get() = requireView().findViewById<TRAppBarProgress>(R.id.app_bar)!!
val Activity.textHeader: HeaderDescriptionView get() = findViewById<HeaderDescriptionView>(R.id.textHeader)!!
val Fragment.textHeader: HeaderDescriptionView get() = requireView().findViewById<HeaderDescriptionView>(R.id.textHeader)!!
val Activity.textInfo: TextView get() = findViewById<TextView>(R.id.textInfo)!!
val Fragment.textInfo: TextView get() = requireView().findViewById<TextView>(R.id.textInfo)!!
val Activity.fabSubmit: TRFabButton get() = findViewById<TRFabButton>(R.id.fabSubmit)!!
val Fragment.fabSubmit: TRFabButton get() = requireView().findViewById<TRFabButton>(R.id.fabSubmit)!!
val Activity.buttonSubmit: SubmitButton get() = findViewById<SubmitButton>(R.id.buttonSubmit)!!
val Fragment.buttonSubmit: SubmitButton get() = requireView().findViewById<SubmitButton>(R.id.buttonSubmit)!!
