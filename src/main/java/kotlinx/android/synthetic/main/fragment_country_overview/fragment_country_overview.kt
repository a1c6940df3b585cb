/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/fragment_country_overview.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_country_overview

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.coreandroid.ui.widget.TRRecyclerView
import de.lanrovo.ui.TRAppBarProgress

val Activity.app_bar: TRAppBarProgress get() = findViewById<TRAppBarProgress>(R.id.app_bar)!!
val Fragment.app_bar: TRAppBarProgress get() = requireView().findViewById<TRAppBarProgress>(R.id.app_bar)!!
val Activity.listEntries: TRRecyclerView get() = findViewById<TRRecyclerView>(R.id.listEntries)!!
val Fragment.listEntries: TRRecyclerView get() = requireView().findViewById<TRRecyclerView>(R.id.listEntries)!!
val Activity.textButtonEdit: Button get() = findViewById<Button>(R.id.textButtonEdit)!!
val Fragment.textButtonEdit: Button get() = requireView().findViewById<Button>(R.id.textButtonEdit)!!
val Activity.textErrorMessage: TextView get() = findViewById<TextView>(R.id.textErrorMessage)!!
val Fragment.textErrorMessage: TextView get() = requireView().findViewById<TextView>(R.id.textErrorMessage)!!
val Activity.fabSubmit: TRFabButton get() = findViewById<TRFabButton>(R.id.fabSubmit)!!
val Fragment.fabSubmit: TRFabButton get() = requireView().findViewById<TRFabButton>(R.id.fabSubmit)!!
