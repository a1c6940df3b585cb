package de.lanrovo.app.jobs

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import de.lanrovo.app.R
import de.lanrovo.app.ui.lockscreen.LockScreenActivity
import de.lanrovo.host.AppHost
import de.lanrovo.host.PhoneCamera
import de.lanrovo.host.backend.BackendStandIn
import de.lanrovo.kyc.fourthline.presentation.intro.FourthlineIntroActivity
import de.lanrovo.kyc.fourthline.presentation.selfie.FourthlineSelfieActivity
import de.lanrovo.testing.AppTask
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 22 through the app's own screens, as far as it runs in the host so far: a customer whose registration waits for
 * the identification accepts the Fourthline terms on the intro, the app starts the identification at the backend
 * stand-in with the customer's personal data and supported documents, and the selfie scanner comes up on the phone's
 * front camera (PhoneCamera) and asks for the face.
 */
@RunWith(AppHost::class)
@Config(shadows = [PhoneCamera.FrameShadow::class, PhoneCamera.DeviceShadow::class, PhoneCamera.ManagerShadow::class])
class FourthlineKycTest {
    private val standIn = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication()
    private val task = AppTask()

    @After
    fun closeTheScreens() = task.close()

    private fun tap(id: Int) = task.view<View>(id)!!.performClick()

    private fun enterPin(pin: String) = pin.forEach {
        tap(listOf(R.id.buttonZero, R.id.buttonOne, R.id.buttonTwo, R.id.buttonThree, R.id.buttonFour, R.id.buttonFive,
            R.id.buttonSix, R.id.buttonSeven, R.id.buttonEight, R.id.buttonNine)[it - '0'])
    }

    @Test
    fun aCustomerStartsTheIdentificationAndTheSelfieScannerComesUp() {
        val phone = "+49151" + (10_000_000..99_999_999).random()
        synchronized(standIn.bank) {
            val registration = standIn.bank.createRegistration(phone, "host", "DE")
            standIn.bank.confirmRegistration(registration.id, registration.code)
            standIn.bank.setRegistrationPin(registration.id, "1234").apply {
                firstName = "Erika"; lastName = "Mustermann"; email = "erika@example.com"; birthday = "1980-02-01"
                birthplace = "Berlin"; birthcountry = "DE"; street = "Hauptstr."; houseNo = "5a"; zip = "10115"; city = "Berlin"
                country = "DE"; citizenships += "DE"; personalDataSubmitted = true; state = "REGISTRATION_KYC"
            }
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        PhoneCamera.install(app)
        task.start(Intent(app, LockScreenActivity::class.java).putExtra("extra.string.phone_number", phone))
        task.runUntil("the lock screen") { view<View>(R.id.pinPad) != null }
        enterPin("1234")
        task.runUntil("the login") { top !is LockScreenActivity }

        task.start(Intent(app, FourthlineIntroActivity::class.java).putExtra("extra.string.fourtlineintro.tnc_link", "https://127.0.0.1/tnc"))
        task.runUntil("the intro") { view<CheckBox>(R.id.checkboxAgb) != null }
        task.view<CheckBox>(R.id.checkboxAgb)!!.isChecked = true
        tap(R.id.submitButton)

        // The start call opens the identification at the stand-in; the selfie scanner comes up on the front camera, its
        // capture session feeding the preview and the scanner's frame reader, and asks for the face.
        task.runUntil("the selfie scanner's first step") {
            PhoneCamera.showPreviews(top.window.decorView)
            top is FourthlineSelfieActivity && texts().contains(app.getString(R.string.onboarding_kyc_fourthline_selfie_progress_header))
        }
        assertEquals(2, PhoneCamera.sessionSurfaces.size)
        assertEquals("ACTIVE", synchronized(standIn.bank) { standIn.bank.login(phone, "1234").kycState })
    }
}
