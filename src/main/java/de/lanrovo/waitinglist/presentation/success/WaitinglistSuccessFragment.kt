/*
 * Shows the waiting-list success screen. Its submit button opens phone-number registration on top
 * of the intro screen and then finishes the hosting activity. The click builds both intents from
 * the injected registrationNavigator and starts them as one back stack. Injection must have
 * happened before the button is pressed.
 */
package de.lanrovo.waitinglist.presentation.success

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.core.app.TaskStackBuilder

import de.lanrovo.coreandroid.base.BaseFragment
import de.lanrovo.coreandroid.navigation.RegistrationNavigator
import de.lanrovo.waitinglist.R

import javax.inject.Inject

class WaitinglistSuccessFragment : BaseFragment(R.layout.fragment_waitinglist_success) {

    // region VARIABLES
    @Inject
    lateinit var registrationNavigator: RegistrationNavigator
    // endregion

    // region PROPERTIES
    override val trackingScreenName: String = WaitinglistSuccessFragment::class.java.simpleName
    // endregion

    // region OVERRIDE FUNCTIONS
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.buttonSubmit).setOnClickListener {
            requireActivity().run {
                showPhoneNumberInput(this)
                finish()
            }
        }
    }
    // endregion

    // region FUNCTIONS
    private fun showPhoneNumberInput(activity: Activity) {
        val introIntent = registrationNavigator.getIntentForIntroScreen(activity)
        val phoneNumberIntent = registrationNavigator.getIntentForRegistrationPhoneNumberScreen(activity)
        // Intro is added first so it sits beneath the phone-number screen, and pressing back from
        // phone-number input returns to intro rather than to the finished activity.
        TaskStackBuilder.create(activity).apply {
            addNextIntent(introIntent)
            addNextIntent(phoneNumberIntent)
            startActivities()
        }
    }
    // endregion

    companion object {
        fun newInstance(): WaitinglistSuccessFragment {
            return WaitinglistSuccessFragment()
        }
    }
}
