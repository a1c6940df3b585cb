/*
 * Shows the registration success screen, where tapping the submit button records a click and an
 * onboarding-completed event, then opens the home screen and closes this activity.
 */
package de.lanrovo.app.ui.registration.success

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import de.lanrovo.app.R
import de.lanrovo.app.ui.home.HomeActivity
import de.lanrovo.common.core.tracking.TrackingClickEvent
import de.lanrovo.common.core.tracking.TrackingEvent
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackEventUseCase
import de.lanrovo.coreandroid.base.BaseActivity
import javax.inject.Inject

class RegistrationSuccessActivity : BaseActivity(R.layout.activity_registration_success) {

    @Inject
    lateinit var trackClickEventUseCase: TrackClickEventUseCase

    @Inject
    lateinit var trackEventUseCase: TrackEventUseCase

    /**
     * Uses the runtime class name, so a subclass would report its own name rather than this one.
     */
    override val trackingScreenName: String = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        findViewById<Button>(R.id.buttonSubmit).setOnClickListener {
            trackClickEventUseCase(TrackingClickEvent.ActionButton)
            trackEventUseCase(TrackingEvent.OnboardingCompleted)
            showHomeScreen()
        }
    }

    private fun showHomeScreen() {
        startActivity(Intent(this, HomeActivity::class.java))
        // Finishing removes this screen from the back stack, so pressing back from home does not
        // return here.
        finish()
    }
}
