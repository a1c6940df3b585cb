package de.lanrovo.app.jobs

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import de.lanrovo.app.R
import de.lanrovo.app.ui.lockscreen.LockScreenActivity
import de.lanrovo.app.ui.registration.RegistrationActivity
import de.lanrovo.host.AppHost
import de.lanrovo.host.PhoneCamera
import de.lanrovo.host.backend.BackendStandIn
import de.lanrovo.kyc.webid.KycActivity
import de.lanrovo.kyc.webid.check.KycCheckActivity
import de.lanrovo.kyc.webid.intro.KycIntroActivity
import de.lanrovo.testing.AppTask
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 21, the WebID video ident, through the app's own screens against the backend stand-in and its WebID gateway: from
 * the KYC intro the customer joins the video call, waits in the call centre's line, the agent answers and has the TAN
 * sent, the customer enters it in the call, and the identification succeeds.
 */
@RunWith(AppHost::class)
class WebIdVideoIdentTest {
    private val standIn = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication()
    private val task = AppTask()

    @After
    fun closeTheScreens() = task.close()

    @Test
    fun aCustomerIdentifiesInTheVideoCallWithTheTanThatTheAgentSends() {
        val phone = "+49151" + (10_000_000..99_999_999).random()
        synchronized(standIn.bank) {
            val registration = standIn.bank.createRegistration(phone, "host", "DE")
            standIn.bank.confirmRegistration(registration.id, registration.code)
            standIn.bank.setRegistrationPin(registration.id, "1357").apply { personalDataSubmitted = true; state = "REGISTRATION_KYC" }
        }
        // the phone's front and back camera, and the app allowed to use them and the microphone
        PhoneCamera.install(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        task.start(Intent(app, LockScreenActivity::class.java).putExtra("extra.string.phone_number", phone))
        task.runUntil("the lock screen") { view<View>(R.id.pinPad) != null }
        task.enterPin("1357")
        task.runUntil("the login") { top !is LockScreenActivity }

        task.start(Intent(app, KycIntroActivity::class.java).putExtra("extra.string.webidintro.tnc_link", "${BackendStandIn.API}/api/v1/documents/terms/kyc"))
        task.runUntil("the KYC intro") { view<View>(R.id.submitButton)?.isEnabled == true }
        task.tap(R.id.submitButton)

        task.runUntil("the call centre's line") { top is KycActivity && view<TextView>(R.id.textQueueNumber)?.text == "00001" }
        assertTrue(task.top.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0) // no sleep in the line
        val actionId = synchronized(standIn.bank) { standIn.bank.byPhone(phone)!!.kycActionId!! }
        standIn.webId.answerCall(actionId)
        task.runUntil("the agent's answer") { view<View>(R.id.wrapperContractId)!!.isShown && !view<View>(R.id.wrapperQueue)!!.isShown }

        standIn.webId.sendTan(actionId)
        task.tap(R.id.buttonEnterTan)
        task.runUntil("the TAN sheet") { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.pinCodeView) != null }
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.pinCodeView).setText(standIn.log.codesFor(phone).last())

        task.runUntil("the identification's check") { top is KycCheckActivity && app.getString(R.string.onboarding_kyc_waiting_title) in texts() }
        // the check reads the KYC's result from the backend and leads on to the registration's next checkpoint
        task.runUntil("the check's result") { top is RegistrationActivity }
        assertEquals("SUCCESS", synchronized(standIn.bank) { standIn.bank.byPhone(phone)!!.kycState })
    }
}
