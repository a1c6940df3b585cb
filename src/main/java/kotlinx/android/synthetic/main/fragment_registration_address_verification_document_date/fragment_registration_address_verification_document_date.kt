/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/fragment_registration_address_verification_document_date.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_registration_address_verification_document_date

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.ui.TRAppBarProgress

/**
 * app_bar is declared with the same receiver in several of these packages, so star-importing two
 * of them makes every use of the name ambiguous; import only the package of the layout in use.
 */
val Activity.app_bar: TRAppBarProgress get() = findViewById<TRAppBarProgress>(R.id.app_bar)!!
/**
 * As with every Fragment getter here, requireView() throws before the view is created or after it
 * is destroyed, and each read repeats the lookup.
 */
val Fragment.app_bar: TRAppBarProgress get() = requireView().findViewById<TRAppBarProgress>(R.id.app_bar)!!
val Activity.textHeader: HeaderDescriptionView get() = findViewById<HeaderDescriptionView>(R.id.textHeader)!!
val Fragment.textHeader: HeaderDescriptionView get() = requireView().findViewById<HeaderDescriptionView>(R.id.textHeader)!!
/**
 * Day, month and year are three separate EditText views, each found by its own id; a layout that
 * lacks one of them makes that getter throw at the !!.
 */
val Activity.inputDay: EditText get() = findViewById<EditText>(R.id.inputDay)!!
val Fragment.inputDay: EditText get() = requireView().findViewById<EditText>(R.id.inputDay)!!
val Activity.inputMonth: EditText get() = findViewById<EditText>(R.id.inputMonth)!!
val Fragment.inputMonth: EditText get() = requireView().findViewById<EditText>(R.id.inputMonth)!!
val Activity.inputYear: EditText get() = findViewById<EditText>(R.id.inputYear)!!
val Fragment.inputYear: EditText get() = requireView().findViewById<EditText>(R.id.inputYear)!!
val Activity.textErrorMessage: TextView get() = findViewById<TextView>(R.id.textErrorMessage)!!
val Fragment.textErrorMessage: TextView get() = requireView().findViewById<TextView>(R.id.textErrorMessage)!!
/**
 * The cast to TRFabButton fails if the layout puts another view class under this id.
 */
val Activity.fabSubmit: TRFabButton get() = findViewById<TRFabButton>(R.id.fabSubmit)!!
val Fragment.fabSubmit: TRFabButton get() = requireView().findViewById<TRFabButton>(R.id.fabSubmit)!!
