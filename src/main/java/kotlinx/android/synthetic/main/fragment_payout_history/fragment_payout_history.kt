/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/fragment_payout_history.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_payout_history

import android.app.Activity
import androidx.fragment.app.Fragment
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.widget.TRRecyclerView
import de.lanrovo.ui.TRAppBarProgress

val Activity.app_bar: TRAppBarProgress get() = findViewById<TRAppBarProgress>(R.id.app_bar)!!
val Fragment.app_bar: TRAppBarProgress get() = requireView().findViewById<TRAppBarProgress>(R.id.app_bar)!!
val Activity.listPayoutItems: TRRecyclerView get() = findViewById<TRRecyclerView>(R.id.listPayoutItems)!!
val Fragment.listPayoutItems: TRRecyclerView get() = requireView().findViewById<TRRecyclerView>(R.id.listPayoutItems)!!
