/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/bottom_sheet_info.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.bottom_sheet_info

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.lanrovo.app.R

val Activity.imageBottomSheet: ImageView get() = findViewById<ImageView>(R.id.imageBottomSheet)!!
val Fragment.imageBottomSheet: ImageView get() = requireView().findViewById<ImageView>(R.id.imageBottomSheet)!!
val Activity.textHeadline: TextView get() = findViewById<TextView>(R.id.textHeadline)!!
val Fragment.textHeadline: TextView get() = requireView().findViewById<TextView>(R.id.textHeadline)!!
val Activity.textDescription: TextView get() = findViewById<TextView>(R.id.textDescription)!!
val Fragment.textDescription: TextView get() = requireView().findViewById<TextView>(R.id.textDescription)!!
val Activity.buttonOk: Button get() = findViewById<Button>(R.id.buttonOk)!!
val Fragment.buttonOk: Button get() = requireView().findViewById<Button>(R.id.buttonOk)!!
