package de.lanrovo.app.jobs

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.welrora.vision.VisionActivity
import de.lanrovo.app.R
import de.lanrovo.app.ui.lockscreen.LockScreenActivity
import de.lanrovo.app.ui.registration.RegistrationActivity
import de.lanrovo.host.AppHost
import de.lanrovo.host.PhoneCamera
import de.lanrovo.host.PhoneLocation
import de.lanrovo.host.RenderScriptEngine
import de.lanrovo.host.backend.BackendStandIn
import de.lanrovo.kyc.fourthline.presentation.documentselection.DocumentSelectionActivity
import de.lanrovo.kyc.fourthline.presentation.documentvalidation.DocumentValidationActivity
import de.lanrovo.kyc.fourthline.presentation.intro.FourthlineIntroActivity
import de.lanrovo.kyc.fourthline.presentation.issuingcountry.IssuingCountryActivity
import de.lanrovo.kyc.fourthline.presentation.issuingcountry.search.IssuingCountrySearchActivity
import de.lanrovo.kyc.fourthline.presentation.permission.FourthlinePermissionActivity
import de.lanrovo.kyc.fourthline.presentation.selfie.FourthlineSelfieActivity
import de.lanrovo.testing.AppTask
import java.awt.BasicStroke
import java.awt.Color
import java.awt.Font
import java.awt.Graphics2D
import java.awt.RadialGradientPaint
import java.awt.RenderingHints
import java.awt.geom.Arc2D
import java.awt.geom.Ellipse2D
import java.awt.image.BufferedImage
import java.io.File
import java.util.zip.ZipInputStream
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 22 through the app's own screens: a customer whose registration waits for the identification accepts the
 * Fourthline terms on the intro, the app starts the identification at the backend stand-in with the customer's personal
 * data and supported documents, and the selfie scanner comes up on the phone's front camera (PhoneCamera), reads the
 * pictures that the test puts in front of it, and takes the selfie once it finds the face; the app asks for the
 * document's issuing country and the document, and the document scanner on the back camera reads the passport's
 * machine-readable zone and takes its pages; the customer completes the document's data, and the app uploads the
 * identification to the backend and follows the result of its check. Its branches: the customer picks another issuing
 * country through the country search; a customer without the camera permission is asked for it.
 */
@RunWith(AppHost::class)
@Config(shadows = [PhoneLocation::class, PhoneCamera.FrameReaderShadow::class, PhoneCamera.DeviceShadow::class, PhoneCamera.ManagerShadow::class,
    RenderScriptEngine.AllocationShadow::class, RenderScriptEngine.YuvToRgbShadow::class])
class FourthlineKycTest {
    private val standIn = BackendStandIn.start()
    private val app = RuntimeEnvironment.getApplication()
    private val task = AppTask()

    @After
    fun closeTheScreens() = task.close()

    /** A picture of [width] x [height] drawn upright by [draw], as a sensor turned by [degrees] clockwise sees it. */
    private fun picture(width: Int, height: Int, degrees: Int, draw: (Graphics2D) -> Unit): File {
        val upright = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        upright.createGraphics().apply { setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON); draw(this); dispose() }
        val turned = if (degrees % 180 == 0) BufferedImage(width, height, BufferedImage.TYPE_INT_RGB) else BufferedImage(height, width, BufferedImage.TYPE_INT_RGB)
        turned.createGraphics().apply {
            rotate(Math.toRadians(-degrees.toDouble()), turned.width / 2.0, turned.height / 2.0)
            drawImage(upright, (turned.width - width) / 2, (turned.height - height) / 2, null)
            dispose()
        }
        return File.createTempFile("picture", ".png").apply { deleteOnExit(); ImageIO.write(turned, "png", this) }
    }

    /** A face, head on, filling most of a portrait picture of 960 x 1280. */
    private fun drawFace(g: Graphics2D) = g.run {
        color = Color(70, 80, 90); fillRect(0, 0, 960, 1280)
        color = Color(40, 30, 25); fill(Ellipse2D.Double(170.0, 200.0, 620.0, 504.0))
        paint = RadialGradientPaint(480f, 580f, 392f, floatArrayOf(0f, 1f), arrayOf(Color(235, 195, 165), Color(150, 105, 80)))
        fill(Ellipse2D.Double(200.0, 260.0, 560.0, 720.0))
        for (x in listOf(360.0, 600.0)) {
            color = Color(60, 40, 30); stroke = BasicStroke(22f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND)
            draw(Arc2D.Double(x - 75, 450.0, 150.0, 70.0, 20.0, 140.0, Arc2D.OPEN))
            color = Color(245, 245, 240); fill(Ellipse2D.Double(x - 60, 502.0, 120.0, 56.0))
            color = Color(70, 50, 35); fill(Ellipse2D.Double(x - 28, 502.0, 56.0, 56.0))
            color = Color.BLACK; fill(Ellipse2D.Double(x - 13, 517.0, 26.0, 26.0))
        }
        color = Color(170, 120, 95); fill(Ellipse2D.Double(430.0, 680.0, 100.0, 50.0))
        color = Color(150, 60, 60); fill(Ellipse2D.Double(390.0, 790.0, 180.0, 45.0))
    }

    /** A passport's data page, upright in a portrait picture of 960 x 1280, printed in DejaVu Sans Mono, its MRZ at the bottom. */
    private fun drawPassport(g: Graphics2D) = g.run {
        color = Color(60, 60, 65); fillRect(0, 0, 960, 1280)
        color = Color(225, 222, 210); fillRoundRect(20, 340, 920, 648, 24, 24)
        color = Color(150, 140, 130); fillRect(60, 400, 240, 300)
        color = Color.BLACK; font = Font.createFont(Font.TRUETYPE_FONT, File("/usr/share/fonts/truetype/dejavu/DejaVuSansMono.ttf")).deriveFont(28f)
        listOf("MUSTERMANN", "ERIKA", "DEUTSCH", "01.02.1980", "BERLIN", "01.01.2031").forEachIndexed { i, line -> drawString(line, 340, 430 + i * 48) }
        drawString("P<D<<MUSTERMANN<<ERIKA<<<<<<<<<<<<<<<<<<<<<<", 40, 880)
        drawString("C01X00T478D<<8002011F3101012<<<<<<<<<<<<<<00", 40, 930)
    }

    /** A customer whose registration waits for the identification, with the permissions [granted], logs in and accepts the intro's terms. */
    private fun startTheIdentification(vararg granted: String): String {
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
        shadowOf(app).grantPermissions(*granted)
        PhoneCamera.install(app)
        task.start(Intent(app, LockScreenActivity::class.java).putExtra("extra.string.phone_number", phone))
        task.runUntil("the lock screen") { view<View>(R.id.pinPad) != null }
        task.enterPin("1234")
        task.runUntil("the login") { top !is LockScreenActivity }

        task.start(Intent(app, FourthlineIntroActivity::class.java).putExtra("extra.string.fourtlineintro.tnc_link", "https://127.0.0.1/tnc"))
        task.runUntil("the intro") { view<CheckBox>(R.id.checkboxAgb) != null && app.getString(R.string.kyc_fourthline_intro_title) in texts() }
        task.tap(R.id.checkboxAgb)
        task.runUntil("the terms accepted") { view<View>(R.id.submitButton)!!.isEnabled }
        task.tap(R.id.submitButton)
        return phone
    }

    private fun selfieScanner() = task.runUntil("the selfie scanner's first step") {
        PhoneCamera.showPreviews(top.window.decorView)
        top is FourthlineSelfieActivity && texts().contains(app.getString(R.string.onboarding_kyc_fourthline_selfie_progress_header))
    }

    /** The customer's face in front of the camera: the scanner finds it and takes the selfie, and the app asks for the document's issuing country. */
    private fun takeTheSelfie() {
        PhoneCamera.picture = picture(960, 1280, 270, ::drawFace)
        task.runUntil("the selfie") {
            PhoneCamera.writeFrame()
            top is IssuingCountryActivity && texts().contains("Germany")
        }
    }

    @Test
    fun aCustomerIdentifiesWithASelfieAndThePassport() {
        val phone = startTheIdentification(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        // The start call opens the identification at the stand-in; the selfie scanner comes up on the front camera, its
        // capture session feeding the preview and the scanner's frame reader, and asks for the face.
        selfieScanner()
        assertEquals(2, PhoneCamera.sessionSurfaces.size)
        // The camera shows the room without a face: the scanner reads its frames, and its face detector finds none.
        PhoneCamera.picture = picture(960, 1280, 270) { it.color = Color(70, 80, 90); it.fillRect(0, 0, 960, 1280) }
        task.runUntil("the scanner's answer to an empty frame") {
            PhoneCamera.writeFrame()
            texts().contains(app.getString(R.string.onboarding_kyc_fourthline_selfie_error_no_face_detected_bodytext))
        }
        // The face: the selfie, then the document's issuing country and the document.
        takeTheSelfie()
        task.tap(R.id.fabSubmit)
        task.runUntil("the document selection") { texts().contains(app.getString(R.string.onboarding_kyc_fourthline_document_selection_passport)) }
        assertEquals("ACTIVE", synchronized(standIn.bank) { standIn.bank.login(phone, "1234").kycState })

        // The customer picks the passport: the document scanner comes up on the back camera and asks for its data page.
        task.tap(app.getString(R.string.onboarding_kyc_fourthline_document_selection_passport))
        task.runUntil("the document scanner's first step") {
            PhoneCamera.showPreviews(top.window.decorView)
            top.javaClass.simpleName == "FourthlineDocumentScannerActivity" &&
                texts().contains(app.getString(R.string.onboarding_kyc_fourthline_passport_scan_front_header))
        }
        // The preview, scaled to cover the screen, is shown centred; the scanner's image-to-screen matrix puts the image's
        // corner where the preview's corner is shown.
        val root = task.view<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val (rootAt, previewAt) = listOf(root, (root.getChildAt(0) as ViewGroup).getChildAt(0)).map { IntArray(2).apply(it::getLocationInWindow) }
        val corner = floatArrayOf(0f, 0f).also { (task.top as VisionActivity<*, *, *>).imageToScreenCoordsMatrixAndTranslation!!.mapPoints(it) }
        assertEquals((previewAt[0] - rootAt[0]).toFloat(), corner[0], 1f)
        assertEquals((previewAt[1] - rootAt[1]).toFloat(), corner[1], 1f)
        // The data page in front of the camera: the scanner reads its machine-readable zone and takes the page.
        PhoneCamera.picture = picture(960, 1280, 90, ::drawPassport)
        task.runUntil("the passport's data page") {
            PhoneCamera.writeFrame()
            view<View>(R.id.document_continue_button)!!.isShown
        }
        // The page, tilted, is taken on the shutter.
        task.tap(R.id.document_continue_button)
        task.runUntil("the angled step") { texts().contains(app.getString(R.string.onboarding_kyc_fourthline_passport_scan_manual_front_angled_header)) }
        PhoneCamera.picture = picture(960, 1280, 90) { it.shear(0.0, 0.12); it.translate(0.0, -60.0); drawPassport(it) }
        task.tap(R.id.document_manual_snapshot_button)
        task.runUntil("the tilted page") {
            PhoneCamera.writeFrame()
            view<View>(R.id.document_continue_button)!!.isShown
        }
        // The scan is done: the app shows the document's number and expiry date that it read, and asks for the issue date.
        task.tap(R.id.document_continue_button)
        task.runUntil("the document's data") {
            top is DocumentValidationActivity && view<EditText>(R.id.inputDocumentNumber)?.text.toString() == "C01X00T47"
        }
        assertEquals(listOf("01", "01", "2031"), listOf(R.id.inputExpiryDateDay, R.id.inputExpiryDateMonth, R.id.inputExpiryDateYear).map { task.view<EditText>(it)!!.text.toString() })
        listOf(R.id.inputIssueDateDay to "01", R.id.inputIssueDateMonth to "01", R.id.inputIssueDateYear to "2021").forEach { (id, text) -> task.view<EditText>(id)!!.setText(text) }
        task.runUntil("the submit button") { view<View>(R.id.submitButton)!!.isEnabled }
        // The app zips the selfie, the document's pages and the data with the phone's position, uploads it to the
        // backend, and shows the result of the check that the backend reports.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.52; longitude = 13.405; time = System.currentTimeMillis() })
        task.tap(R.id.submitButton)
        task.runUntil("the result of the check", seconds = 60) { top is RegistrationActivity }
        assertEquals("SUCCESS", synchronized(standIn.bank) { standIn.bank.login(phone, "1234").kycState })
        val upload = synchronized(standIn.bank) { standIn.bank.accounts.values.single { it.phone == phone }.kycUpload }!!
        val files = ZipInputStream(upload.inputStream()).use { zip -> generateSequence { zip.nextEntry?.let { it.name to zip.readBytes() } }.toMap() }
        assertEquals(listOf("kyc.xml", "selfie.jpg", "document_0.jpg", "document_1.jpg"), files.keys.toList())
        files.filterKeys { it.endsWith(".jpg") }.forEach { (name, bytes) -> assertNotNull(name, ImageIO.read(bytes.inputStream())) }
        val kyc = String(files.getValue("kyc.xml"))
        listOf("C01X00T47", "52.52").forEach { assertTrue(kyc, kyc.contains(it)) }
    }

    @Test
    fun aCustomerPicksAnotherIssuingCountry() {
        startTheIdentification(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        selfieScanner()
        takeTheSelfie()
        // The country search offers the countries of the supported documents; the customer picks France, and the app
        // offers the documents that the backend supports for France.
        task.tap(R.id.countryButton)
        task.runUntil("the country search") { top is IssuingCountrySearchActivity && texts().contains("France") }
        task.tap("France")
        task.runUntil("the picked country") { top is IssuingCountryActivity && view<TextView>(R.id.textCountry)!!.text == "France" }
        // The phone turns: the screen is made again and keeps the picked country.
        task.recreate()
        task.runUntil("the picked country after the turn") { view<TextView>(R.id.textCountry)!!.text == "France" }
        task.tap(R.id.fabSubmit)
        val documents = listOf(R.string.onboarding_kyc_fourthline_document_selection_passport, R.string.onboarding_kyc_fourthline_document_selection_id_card).map(app::getString)
        task.runUntil("the documents of France") { top is DocumentSelectionActivity && texts().containsAll(documents) }
    }

    @Test
    fun aCustomerWhoseCameraAnotherAppTookIsToldThatTheScanFailed() {
        startTheIdentification(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        selfieScanner()
        takeTheSelfie()
        task.tap(R.id.fabSubmit)
        val passport = app.getString(R.string.onboarding_kyc_fourthline_document_selection_passport)
        task.runUntil("the document selection") { texts().contains(passport) }
        // Another app takes the camera: the document scanner cannot configure its capture session and says so.
        PhoneCamera.takenByAnotherApp = true
        task.tap(passport)
        task.runUntil("the failed scan") {
            PhoneCamera.showPreviews(top.window.decorView)
            texts().contains(app.getString(R.string.onboarding_kyc_fourthline_document_scan_failed_header))
        }
    }

    @Test
    fun aCustomerDeniesTheCameraAndGrantsItInTheSettings() {
        startTheIdentification(Manifest.permission.ACCESS_FINE_LOCATION)
        task.runUntil("the camera permission") { top is FourthlinePermissionActivity && texts().contains(app.getString(R.string.onboarding_kyc_fourthline_camera_access_header)) }
        // The customer denies the camera in Android's dialog: the app shows the way to the app's settings.
        task.otherApps["android.content.pm.action.REQUEST_PERMISSIONS"] = { request ->
            val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            assertEquals(listOf(Manifest.permission.CAMERA), names.toList())
            Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        task.tap(R.id.button)
        task.runUntil("the settings path") { texts().contains(app.getString(R.string.onboarding_kyc_fourthline_camera_access_denied_header)) }
        var settings: Intent? = null
        task.otherApps[Settings.ACTION_APPLICATION_DETAILS_SETTINGS] = { settings = it; Intent() }
        task.tap(R.id.button)
        task.leaveAndReturn { shadowOf(app).grantPermissions(Manifest.permission.CAMERA) }
        // Back in the app with the camera: the selfie scanner comes up.
        selfieScanner()
        assertEquals("package:${app.packageName}", settings!!.dataString)
    }
}
