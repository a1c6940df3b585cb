/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/activity_cash_account.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.activity_cash_account

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.lanrovo.app.R
import de.lanrovo.ui.TRAppBarProgress
import de.lanrovo.ui.components.InformationView

val Activity.app_bar: TRAppBarProgress get() = findViewById<TRAppBarProgress>(R.id.app_bar)!!
val Fragment.app_bar: TRAppBarProgress get() = requireView().findViewById<TRAppBarProgress>(R.id.app_bar)!!
val Activity.textData: TextView get() = findViewById<TextView>(R.id.textData)!!
val Fragment.textData: TextView get() = requireView().findViewById<TextView>(R.id.textData)!!
val Activity.stepDeposit: InformationView get() = findViewById<InformationView>(R.id.stepDeposit)!!
val Fragment.stepDeposit: InformationView get() = requireView().findViewById<InformationView>(R.id.stepDeposit)!!
