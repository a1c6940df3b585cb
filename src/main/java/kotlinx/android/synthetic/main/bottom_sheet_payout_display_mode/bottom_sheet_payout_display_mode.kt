/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/bottom_sheet_payout_display_mode.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.bottom_sheet_payout_display_mode

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.lanrovo.app.R

val Activity.textPerShare: TextView get() = findViewById<TextView>(R.id.textPerShare)!!
val Fragment.textPerShare: TextView get() = requireView().findViewById<TextView>(R.id.textPerShare)!!
val Activity.textPerYield: TextView get() = findViewById<TextView>(R.id.textPerYield)!!
val Fragment.textPerYield: TextView get() = requireView().findViewById<TextView>(R.id.textPerYield)!!
val Activity.buttonCancel: Button get() = findViewById<Button>(R.id.buttonCancel)!!
val Fragment.buttonCancel: Button get() = requireView().findViewById<Button>(R.id.buttonCancel)!!
