/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/fragment_reset_success.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_reset_success

import android.app.Activity
import android.widget.Button
import androidx.fragment.app.Fragment
import de.lanrovo.app.R

val Activity.buttonSubmit: Button get() = findViewById<Button>(R.id.buttonSubmit)!!
val Fragment.buttonSubmit: Button get() = requireView().findViewById<Button>(R.id.buttonSubmit)!!
