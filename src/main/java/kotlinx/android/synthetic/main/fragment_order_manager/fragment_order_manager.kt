/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/fragment_order_manager.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_order_manager

import android.app.Activity
import androidx.fragment.app.Fragment
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.widget.TRRecyclerView
import de.lanrovo.ui.atoms.ToolbarShadowView

val Activity.toolbar_shadow: ToolbarShadowView get() = findViewById<ToolbarShadowView>(R.id.toolbar_shadow)!!
val Fragment.toolbar_shadow: ToolbarShadowView get() = requireView().findViewById<ToolbarShadowView>(R.id.toolbar_shadow)!!
val Activity.listOrderManager: TRRecyclerView get() = findViewById<TRRecyclerView>(R.id.listOrderManager)!!
val Fragment.listOrderManager: TRRecyclerView get() = requireView().findViewById<TRRecyclerView>(R.id.listOrderManager)!!
