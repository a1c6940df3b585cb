/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/fragment_savings_plan_selection.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_savings_plan_selection

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.MaterialToolbar
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.coreandroid.ui.widget.TRRecyclerView

val Activity.toolbar: MaterialToolbar get() = findViewById<MaterialToolbar>(R.id.toolbar)!!
val Fragment.toolbar: MaterialToolbar get() = requireView().findViewById<MaterialToolbar>(R.id.toolbar)!!
val Activity.close_btn: TextView get() = findViewById<TextView>(R.id.close_btn)!!
val Fragment.close_btn: TextView get() = requireView().findViewById<TextView>(R.id.close_btn)!!
val Activity.description: TextView get() = findViewById<TextView>(R.id.description)!!
val Fragment.description: TextView get() = requireView().findViewById<TextView>(R.id.description)!!
val Activity.interval_list: TRRecyclerView get() = findViewById<TRRecyclerView>(R.id.interval_list)!!
val Fragment.interval_list: TRRecyclerView get() = requireView().findViewById<TRRecyclerView>(R.id.interval_list)!!
val Activity.next_button: TRFabButton get() = findViewById<TRFabButton>(R.id.next_button)!!
val Fragment.next_button: TRFabButton get() = requireView().findViewById<TRFabButton>(R.id.next_button)!!
