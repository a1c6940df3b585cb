/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/activity_document_center.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.activity_document_center

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.widget.TRRecyclerView
import de.lanrovo.ui.TRAppBarProgress

val Activity.app_bar: TRAppBarProgress get() = findViewById<TRAppBarProgress>(R.id.app_bar)!!
val Fragment.app_bar: TRAppBarProgress get() = requireView().findViewById<TRAppBarProgress>(R.id.app_bar)!!
val Activity.swipeRefresh: SwipeRefreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!
val Fragment.swipeRefresh: SwipeRefreshLayout get() = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!
val Activity.listDocumentCenter: TRRecyclerView get() = findViewById<TRRecyclerView>(R.id.listDocumentCenter)!!
val Fragment.listDocumentCenter: TRRecyclerView get() = requireView().findViewById<TRRecyclerView>(R.id.listDocumentCenter)!!
