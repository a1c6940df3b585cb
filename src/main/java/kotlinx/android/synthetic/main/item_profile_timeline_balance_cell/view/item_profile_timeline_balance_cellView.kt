/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/item_profile_timeline_balance_cell.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the view it is read on.
 */
package kotlinx.android.synthetic.main.item_profile_timeline_balance_cell.view

import android.view.View
import android.widget.TextView
import de.lanrovo.app.R

val View.textHeadline: TextView get() = findViewById<TextView>(R.id.textHeadline)!!
val View.textAmount: TextView get() = findViewById<TextView>(R.id.textAmount)!!
