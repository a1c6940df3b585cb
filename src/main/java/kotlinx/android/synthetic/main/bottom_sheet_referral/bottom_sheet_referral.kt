/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/bottom_sheet_referral.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.bottom_sheet_referral

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import de.lanrovo.app.R
import de.lanrovo.ui.atoms.ToolbarShadowView
import de.lanrovo.ui.components.InformationView

/**
 * Each getter calls findViewById on every read and caches nothing. The !! throws when the current
 * content view holds no view with that id, and a view of another class under the id fails the cast
 * to the declared type.
 */
val Activity.shadowBaseToolbar: ToolbarShadowView get() = findViewById<ToolbarShadowView>(R.id.shadowBaseToolbar)!!
/**
 * requireView() throws while the Fragment has no view, so read these only between the creation and
 * destruction of its view.
 */
val Fragment.shadowBaseToolbar: ToolbarShadowView get() = requireView().findViewById<ToolbarShadowView>(R.id.shadowBaseToolbar)!!
val Activity.referral_scroll_view: NestedScrollView get() = findViewById<NestedScrollView>(R.id.referral_scroll_view)!!
val Fragment.referral_scroll_view: NestedScrollView get() = requireView().findViewById<NestedScrollView>(R.id.referral_scroll_view)!!
val Activity.referral_title: TextView get() = findViewById<TextView>(R.id.referral_title)!!
val Fragment.referral_title: TextView get() = requireView().findViewById<TextView>(R.id.referral_title)!!
/**
 * Typed as InformationView, so the layout must declare that class, not a plain TextView, under
 * this id.
 */
val Activity.referral_step_reward: InformationView get() = findViewById<InformationView>(R.id.referral_step_reward)!!
val Fragment.referral_step_reward: InformationView get() = requireView().findViewById<InformationView>(R.id.referral_step_reward)!!
val Activity.referral_terms_of_service: TextView get() = findViewById<TextView>(R.id.referral_terms_of_service)!!
val Fragment.referral_terms_of_service: TextView get() = requireView().findViewById<TextView>(R.id.referral_terms_of_service)!!
val Activity.referral_share_button: Button get() = findViewById<Button>(R.id.referral_share_button)!!
val Fragment.referral_share_button: Button get() = requireView().findViewById<Button>(R.id.referral_share_button)!!
/**
 * Unlike buttonCancel in the other bottom sheets, this getter looks up its own id,
 * referral_cancel_button.
 */
val Activity.referral_cancel_button: Button get() = findViewById<Button>(R.id.referral_cancel_button)!!
val Fragment.referral_cancel_button: Button get() = requireView().findViewById<Button>(R.id.referral_cancel_button)!!
