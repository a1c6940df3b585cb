/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/fragment_registration_pin.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_registration_pin

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.lanrovo.app.R
import de.lanrovo.app.ui.views.pin.PinPadView
import de.lanrovo.ui.TRAppBarProgress
import de.lanrovo.app.ui.views.pin.PinDotView

val Activity.app_bar: TRAppBarProgress get() = findViewById<TRAppBarProgress>(R.id.app_bar)!!
val Fragment.app_bar: TRAppBarProgress get() = requireView().findViewById<TRAppBarProgress>(R.id.app_bar)!!
val Activity.textErrorMessage: TextView get() = findViewById<TextView>(R.id.textErrorMessage)!!
val Fragment.textErrorMessage: TextView get() = requireView().findViewById<TextView>(R.id.textErrorMessage)!!
val Activity.pinPad: PinPadView get() = findViewById<PinPadView>(R.id.pinPad)!!
val Fragment.pinPad: PinPadView get() = requireView().findViewById<PinPadView>(R.id.pinPad)!!
val Activity.pinDotStripe: PinDotView get() = findViewById<PinDotView>(R.id.pinDotStripe)!!
val Fragment.pinDotStripe: PinDotView get() = requireView().findViewById<PinDotView>(R.id.pinDotStripe)!!
