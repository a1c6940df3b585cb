/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/fragment_portfolio.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_portfolio

import android.app.Activity
import androidx.fragment.app.Fragment
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.widget.TRRecyclerView

val Activity.listPortfolio: TRRecyclerView get() = findViewById<TRRecyclerView>(R.id.listPortfolio)!!
val Fragment.listPortfolio: TRRecyclerView get() = requireView().findViewById<TRRecyclerView>(R.id.listPortfolio)!!
