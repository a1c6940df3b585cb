package de.lanrovo.app.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import de.lanrovo.app.R
import de.lanrovo.host.AppHost
import de.lanrovo.host.backend.BackendStandIn
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.loginreview.LoginReviewRootNode
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.profile.otherservices.ProfileOtherServicesNode
import de.lanrovo.profile.personaldata.presentation.name.PersonalDataChangeNameParentNode
import de.lanrovo.testing.NodeScreens
import de.lanrovo.testing.NodeScreens.click
import de.lanrovo.testing.NodeScreens.nodes
import de.lanrovo.testing.NodeScreens.texts
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The profile's personal data changes of a logged-in customer, on the app's graph against the backend stand-in: the
 * profile's screens (nodes) in a host of their own, as the profile's modal would show them.
 */
@RunWith(AppHost::class)
class PersonalDataJobsTest {
    private val standIn = BackendStandIn.start()
    private val customer = Customer(standIn)
    private val app = customer.app
    private var controller: ActivityController<*>? = null
    private var closed = false

    @After
    fun closeTheScreens() {
        controller?.close()
        customer.task.close()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(root: (NodeContext) -> NavNode): Activity = NodeScreens.open(root).also { controller = it }.get()

    private fun Activity.waitFor(text: String) = NodeScreens.until(this) { text in texts() }

    /** Adds a photo through the file picker's gallery choice, then submits it. */
    private fun Activity.upload(name: String) {
        click(app.getString(R.string.document_upload_button_title))
        waitFor(app.getString(R.string.file_picker_image))
        click(app.getString(R.string.file_picker_image))
        val pick = shadowOf(this).nextStartedActivityForResult.intent
        val photo = Uri.parse("content://de.lanrovo.gallery/$name.jpg")
        shadowOf(contentResolver).registerInputStream(photo, ByteArray(2048) { it.toByte() }.inputStream())
        shadowOf(this).receiveResult(pick, Activity.RESULT_OK, Intent().setData(photo))
        NodeScreens.until(this) { texts().any { it.endsWith(".jpg") } }
        click(app.getString(R.string.document_upload_submit_button_title))
    }

    @Test
    fun theCustomerChangesTheNameWithTheIdCardAndTheMarriageCertificate() {
        customer.logIn()
        val screen = open { context -> PersonalDataChangeNameParentNode(context, navigateBack = { closed = true }) }
        screen.waitFor(app.getString(R.string.profile_last_name))
        NodeScreens.until(screen) { screen.nodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Muster" } }
        screen.nodes().filter { SemanticsActions.SetText in it.config }[1].config[SemanticsActions.SetText].action!!(AnnotatedString("Schmidt"))
        NodeScreens.settle()
        screen.click(app.getString(R.string.feature_continue))

        // The ID card's front and back side prove the new name, the marriage certificate why it changed.
        screen.waitFor(app.getString(R.string.document_upload_button_title))
        screen.upload("front")
        screen.waitFor(app.getString(R.string.upload_id_card_back_side_header))
        screen.upload("back")
        screen.waitFor(app.getString(R.string.profile_document_marriage_certificate))
        screen.click(app.getString(R.string.profile_document_marriage_certificate))
        screen.waitFor(app.getString(R.string.document_upload_button_title))
        screen.upload("marriage")

        screen.waitFor(app.getString(R.string.profile_name_change_in_review_title))
        screen.click(app.getString(R.string.feature_done))
        assertTrue(closed)
        synchronized(standIn.bank) {
            val change = customer.account.changeRequests.single { it.type == "NAME" }
            assertEquals(listOf("Erika", "Schmidt", "UNDER_REVIEW", 3),
                listOf(change.content["firstName"].asString, change.content["lastName"].asString, change.status, change.documents.size))
        }
    }

    @Test
    fun theCustomerWithNothingLeftClosesTheAccountFromTheOtherServices() {
        synchronized(standIn.bank) { customer.account.cash = BigDecimal.ZERO.setScale(2) }
        customer.logIn()
        val screen = open { context -> ProfileOtherServicesNode(context, BackStack(ProfileOtherServicesNode.Target.OtherServicesScreen)) }
        screen.waitFor(app.getString(R.string.profile_close_account_title))
        screen.click(app.getString(R.string.profile_close_account_title))
        screen.waitFor(app.getString(R.string.profile_close_account_start))
        screen.click(app.getString(R.string.profile_close_account_start))
        // Portfolio and cash are empty: both steps are done and the closure may go on.
        screen.waitFor(app.getString(R.string.profile_close_account_todo_title))
        assertEquals(2, screen.texts().count { it == app.getString(R.string.profile_close_account_todo_done) })
        screen.click(app.getString(R.string.feature_continue))
        screen.waitFor(app.getString(R.string.profile_close_account_reasons_title))
        screen.click(app.getString(R.string.profile_close_account_reason_fees))
        NodeScreens.until(screen) { synchronized(standIn.bank) { customer.account.closures.firstOrNull()?.status == "REQUESTED" } }
        assertEquals("FEES", synchronized(standIn.bank) { customer.account.closures.single().reason })
    }

    @Test
    fun aLoginTheCustomerDidNotMakeIsReportedFromItsReview() {
        customer.logIn()
        val login = synchronized(standIn.bank) { customer.account.logins.last() }
        val screen = open { context -> LoginReviewRootNode(context, login.token, ModalStack(LoginReviewRootNode.Target.MainScreen)) }
        screen.waitFor("127.0.0.1")
        screen.click(app.getString(R.string.login_review_not_me))
        screen.waitFor(app.getString(R.string.login_review_report))
        screen.click(app.getString(R.string.login_review_report))
        NodeScreens.until(screen) { synchronized(standIn.bank) { login.state == "REPORTED" } }
        assertTrue(synchronized(standIn.bank) { customer.account.pinResetToken != null })
    }
}
