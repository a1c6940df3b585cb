/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/bottom_sheet_kyc_tan.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.bottom_sheet_kyc_tan

import android.app.Activity
import android.widget.Button
import androidx.fragment.app.Fragment
import de.lanrovo.app.R
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import de.lanrovo.coreandroid.ui.PinEntryEditText

val Activity.progressbarBar: MaterialProgressBar get() = findViewById<MaterialProgressBar>(R.id.progressbarBar)!!
val Fragment.progressbarBar: MaterialProgressBar get() = requireView().findViewById<MaterialProgressBar>(R.id.progressbarBar)!!
val Activity.buttonCancel: Button get() = findViewById<Button>(R.id.buttonCancel)!!
val Fragment.buttonCancel: Button get() = requireView().findViewById<Button>(R.id.buttonCancel)!!
val Activity.pinCodeView: PinEntryEditText get() = findViewById<PinEntryEditText>(R.id.pinCodeView)!!
val Fragment.pinCodeView: PinEntryEditText get() = requireView().findViewById<PinEntryEditText>(R.id.pinCodeView)!!
