package de.lanrovo.app.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.lanrovo.app.R
import de.lanrovo.host.AppHost
import de.lanrovo.testing.NodeScreens
import de.lanrovo.testing.NodeScreens.click
import de.lanrovo.testing.NodeScreens.nodes
import de.lanrovo.testing.NodeScreens.texts
import de.lanrovo.testing.NodeScreens.type
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The profile's statements, documents and security of a logged-in customer, on the app's graph against the backend stand-in: the
 * main screen (nodes, in a host of their own) opens the profile, whose menu opens each.
 */
@RunWith(AppHost::class)
class ProfileJobsTest : NodeScreenJobs() {

    /** What another app (the web view's page, a PDF viewer) gets from [url] with [headers]. */
    private fun fetch(url: String, headers: Map<String, String> = emptyMap()): String {
        val request = Request.Builder().url(url).apply { headers.forEach { (name, value) -> header(name, value) } }.build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    /** What the web view that [screen] shows a PDF in loads, fetched as the page does. */
    private fun pdfShownOn(screen: Activity): String {
        fun find(view: View): WebView? = view as? WebView
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        NodeScreens.until(screen) { find(screen.window.decorView) != null }
        val page = shadowOf(find(screen.window.decorView)!!)
        return fetch(page.lastLoadedUrl, page.lastAdditionalHttpHeaders)
    }

    @Test
    fun theCustomerOpensLastMonthsAccountStatement() {
        synchronized(standIn.bank) { customer.account.createdAt = LocalDate.now().minusMonths(3) }
        customer.logIn()
        val screen = openProfile(R.string.profile_statements_title)
        screen.waitFor(app.getString(R.string.profile_account_statements_title))
        screen.click(app.getString(R.string.profile_account_statements_title))
        val choose = app.getString(R.string.profile_account_statements_choose_month)
        // The months may be chosen once the account's opening date is known.
        NodeScreens.until(screen) { screen.nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == choose && SemanticsProperties.Disabled !in it.config } }
        screen.click(choose)
        val month = YearMonth.now().minusMonths(1).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault()))
        val title = app.getString(R.string.profile_account_statement_of, month)
        screen.waitFor(title)
        assertEquals(3, screen.texts().count { it.startsWith(app.getString(R.string.profile_account_statement_of, "")) })
        screen.click(title)

        val pdf = pdfShownOn(screen)
        val iban = synchronized(standIn.bank) { customer.account.cashIban }
        assertTrue(pdf, pdf.startsWith("%PDF-") && "(Account statement ${YearMonth.now().minusMonths(1)})" in pdf && "(IBAN $iban)" in pdf)
    }

    @Test
    fun theCustomerOpensTheSecuritiesStatementOfADay() {
        // Bought three days ago, and today: yesterday's statement holds the first only.
        val earlier = customer.buy("DE000RHW0017", 3)
        customer.buy("DE000NLE0026", 2)
        synchronized(standIn.bank) { earlier.executionTime = earlier.executionTime!! - 3 * 86_400_000L }
        customer.logIn()
        val screen = openProfile(R.string.profile_statements_title)
        screen.waitFor(app.getString(R.string.profile_statements_securities))
        screen.click(app.getString(R.string.profile_statements_securities))
        screen.waitFor(app.getString(R.string.profile_statements_show))
        val yesterday = LocalDate.now().minusDays(1)
        screen.type(yesterday.toString())
        screen.click(app.getString(R.string.profile_statements_show))

        val pdf = pdfShownOn(screen)
        assertTrue(pdf, pdf.startsWith("%PDF-") && "(Securities statement $yesterday)" in pdf &&
            "(Rheinwerk Maschinenbau AG \\(DE000RHW0017\\): 3 at " in pdf && "Nordlicht" !in pdf)
    }

    @Test
    fun aDocumentOfTheDocumentCentreOpensInAPdfViewer() {
        customer.logIn()
        val document = synchronized(standIn.bank) { customer.account.documents.first() }
        val screen = openProfile(R.string.profile_documents_title)
        screen.waitFor(app.getString(R.string.profile_documents_general))
        screen.click(app.getString(R.string.profile_documents_general))
        screen.waitFor(document.title)
        screen.click(document.title)
        val view = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", view.type)
        // The PDF viewer, another app, reads the document's link without the app's session.
        val pdf = fetch(view.dataString!!)
        assertTrue(pdf, pdf.startsWith("%PDF-") && "(${document.title})" in pdf)
    }

    @Test
    fun theCustomerChangesThePinInTheSecuritySettings() {
        customer.logIn()
        val screen = openProfile(R.string.profile_security_title)
        screen.waitFor(app.getString(R.string.profile_security_change_pin))
        screen.click(app.getString(R.string.profile_security_change_pin))
        // A wrong current PIN is refused; its message stays on the emptied pad, and the right PIN then goes on.
        screen.waitFor(app.getString(R.string.profile_current_pin_title))
        "1234".forEach { screen.click(it.toString()) }
        screen.waitFor(app.getString(R.string.pin_error_wrong))
        for ((title, pin) in listOf(R.string.profile_current_pin_title to Customer.PIN, R.string.profile_new_pin_title to "2468",
            R.string.profile_confirm_pin_title to "2468")) {
            screen.waitFor(app.getString(title))
            pin.forEach { screen.click(it.toString()) }
        }
        NodeScreens.until(screen) { synchronized(standIn.bank) { customer.account.pin } == "2468" }
        // The PIN screens close to the security settings (still composed below them).
        NodeScreens.until(screen) { app.getString(R.string.profile_current_pin_title) !in screen.texts() }
        // Back returns to the profile's menu, then to the main screen.
        (screen as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        NodeScreens.until(screen) { app.getString(R.string.profile_security_change_pin) !in screen.texts() && app.getString(R.string.profile_documents_title) in screen.texts() }
        screen.onBackPressedDispatcher.onBackPressed()
        NodeScreens.until(screen) { app.getString(R.string.profile_documents_title) !in screen.texts() && app.getString(R.string.main_screen_invest) in screen.texts() }
    }
}
