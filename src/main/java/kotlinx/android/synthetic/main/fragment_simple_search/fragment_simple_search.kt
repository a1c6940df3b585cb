/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/fragment_simple_search.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_simple_search

import android.app.Activity
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.widget.TRRecyclerView

val Activity.inputSearch: EditText get() = findViewById<EditText>(R.id.inputSearch)!!
val Fragment.inputSearch: EditText get() = requireView().findViewById<EditText>(R.id.inputSearch)!!
val Activity.textButtonCancel: TextView get() = findViewById<TextView>(R.id.textButtonCancel)!!
val Fragment.textButtonCancel: TextView get() = requireView().findViewById<TextView>(R.id.textButtonCancel)!!
val Activity.progressBar: ProgressBar get() = findViewById<ProgressBar>(R.id.progressBar)!!
val Fragment.progressBar: ProgressBar get() = requireView().findViewById<ProgressBar>(R.id.progressBar)!!
val Activity.listSearch: TRRecyclerView get() = findViewById<TRRecyclerView>(R.id.listSearch)!!
val Fragment.listSearch: TRRecyclerView get() = requireView().findViewById<TRRecyclerView>(R.id.listSearch)!!
