/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/fragment_registration_manual_birthplace.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_registration_manual_birthplace

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.ui.TRAppBarProgress

/**
 * The Activity form searches the whole window, and findViewById returns the first match it meets.
 * So when several fragments whose layouts share an id such as app_bar are shown at once, the view
 * returned may belong to another fragment. The Fragment form below avoids this by searching only
 * that fragment's view.
 */
val Activity.app_bar: TRAppBarProgress get() = findViewById<TRAppBarProgress>(R.id.app_bar)!!
val Fragment.app_bar: TRAppBarProgress get() = requireView().findViewById<TRAppBarProgress>(R.id.app_bar)!!
/**
 * wrapperCountry, iconCountry and textCountry are three separate lookups, so reading all three
 * costs three tree walks.
 */
val Activity.wrapperCountry: LinearLayout get() = findViewById<LinearLayout>(R.id.wrapperCountry)!!
val Fragment.wrapperCountry: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.wrapperCountry)!!
val Activity.iconCountry: ImageView get() = findViewById<ImageView>(R.id.iconCountry)!!
val Fragment.iconCountry: ImageView get() = requireView().findViewById<ImageView>(R.id.iconCountry)!!
val Activity.textCountry: TextView get() = findViewById<TextView>(R.id.textCountry)!!
val Fragment.textCountry: TextView get() = requireView().findViewById<TextView>(R.id.textCountry)!!
/**
 * The declared type is checked when the getter returns. If the layout ever puts a view of another
 * class under this id, the read fails with ClassCastException instead of returning null.
 */
val Activity.inputCity: EditText get() = findViewById<EditText>(R.id.inputCity)!!
val Fragment.inputCity: EditText get() = requireView().findViewById<EditText>(R.id.inputCity)!!
val Activity.textErrorMessage: TextView get() = findViewById<TextView>(R.id.textErrorMessage)!!
val Fragment.textErrorMessage: TextView get() = requireView().findViewById<TextView>(R.id.textErrorMessage)!!
val Activity.fabSubmit: TRFabButton get() = findViewById<TRFabButton>(R.id.fabSubmit)!!
val Fragment.fabSubmit: TRFabButton get() = requireView().findViewById<TRFabButton>(R.id.fabSubmit)!!
