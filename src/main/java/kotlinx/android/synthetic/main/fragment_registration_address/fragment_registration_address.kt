/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/fragment_registration_address.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_registration_address

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.coreandroid.ui.widget.TRRecyclerView
import de.lanrovo.ui.TRAppBarProgress

val Activity.app_bar: TRAppBarProgress get() = findViewById<TRAppBarProgress>(R.id.app_bar)!!
val Fragment.app_bar: TRAppBarProgress get() = requireView().findViewById<TRAppBarProgress>(R.id.app_bar)!!
val Activity.textHeader: HeaderDescriptionView get() = findViewById<HeaderDescriptionView>(R.id.textHeader)!!
val Fragment.textHeader: HeaderDescriptionView get() = requireView().findViewById<HeaderDescriptionView>(R.id.textHeader)!!
val Activity.inputQuery: EditText get() = findViewById<EditText>(R.id.inputQuery)!!
val Fragment.inputQuery: EditText get() = requireView().findViewById<EditText>(R.id.inputQuery)!!
val Activity.textButtonEnterManual: Button get() = findViewById<Button>(R.id.textButtonEnterManual)!!
val Fragment.textButtonEnterManual: Button get() = requireView().findViewById<Button>(R.id.textButtonEnterManual)!!
val Activity.listSearchResults: TRRecyclerView get() = findViewById<TRRecyclerView>(R.id.listSearchResults)!!
val Fragment.listSearchResults: TRRecyclerView get() = requireView().findViewById<TRRecyclerView>(R.id.listSearchResults)!!
