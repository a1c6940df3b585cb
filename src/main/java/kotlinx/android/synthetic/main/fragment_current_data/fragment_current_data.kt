/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/fragment_current_data.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_current_data

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.ui.TRAppBarProgress

val Activity.app_bar: TRAppBarProgress get() = findViewById<TRAppBarProgress>(R.id.app_bar)!!
val Fragment.app_bar: TRAppBarProgress get() = requireView().findViewById<TRAppBarProgress>(R.id.app_bar)!!
val Activity.textHeader: HeaderDescriptionView get() = findViewById<HeaderDescriptionView>(R.id.textHeader)!!
val Fragment.textHeader: HeaderDescriptionView get() = requireView().findViewById<HeaderDescriptionView>(R.id.textHeader)!!
val Activity.textData: TextView get() = findViewById<TextView>(R.id.textData)!!
val Fragment.textData: TextView get() = requireView().findViewById<TextView>(R.id.textData)!!
val Activity.textButtonEdit: Button get() = findViewById<Button>(R.id.textButtonEdit)!!
val Fragment.textButtonEdit: Button get() = requireView().findViewById<Button>(R.id.textButtonEdit)!!
