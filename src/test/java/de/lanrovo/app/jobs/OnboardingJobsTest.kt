package de.lanrovo.app.jobs

import android.app.Activity
import android.os.Looper
import de.lanrovo.app.R
import de.lanrovo.host.AppHost
import de.lanrovo.host.backend.BackendStandIn
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.onboarding.v2.impl.countryresidence.presentation.CountryResidenceArgs
import de.lanrovo.onboarding.v2.impl.countryresidence.presentation.ui.CountryResidenceNode
import de.lanrovo.onboarding.v2.impl.experience.presentation.ExperienceLevelNode
import de.lanrovo.testing.NodeScreens
import de.lanrovo.testing.NodeScreens.click
import de.lanrovo.testing.NodeScreens.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The newer onboarding's steps on the app's graph against the backend stand-in, each screen (node) in a host of its
 * own as the onboarding's modal would show it: the country of residence before the account has a session, the
 * experience with each asset class once it has one.
 */
@RunWith(AppHost::class)
class OnboardingJobsTest {
    private val standIn = BackendStandIn.start()
    private val customer = Customer(standIn)
    private val app = customer.app
    private var controller: ActivityController<*>? = null

    @After
    fun closeTheScreens() {
        controller?.close()
        customer.task.close()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(root: (NodeContext) -> NavNode): Activity = NodeScreens.open(root).also { controller = it }.get()

    private fun Activity.waitFor(text: String) = NodeScreens.until(this) { text in texts() }

    @Test
    fun aNewCustomerPicksTheCountryTheyLiveInAndLearnsTheAccountsOpenThere() {
        val registration = synchronized(standIn.bank) { standIn.bank.createRegistration("+43660" + (1_000_000..9_999_999).random(), "host", "AT") }
        var accountTypes: List<String>? = null
        val screen = open { CountryResidenceNode(it, CountryResidenceArgs(registration.id), next = { types -> accountTypes = types }, back = {}) }
        screen.waitFor(app.getString(R.string.address_country))
        screen.click(app.getString(R.string.address_country))
        screen.waitFor("Austria")
        screen.click("Austria")
        screen.waitFor(app.getString(R.string.onboarding_residence_title))
        screen.click(app.getString(R.string.feature_continue))
        NodeScreens.until(screen) { accountTypes != null }
        assertEquals(listOf("PRIVATE"), accountTypes)
    }

    @Test
    fun theCustomerGivesTheExperienceWithFundsSharesAndDerivatives() {
        customer.logIn()
        var done = false
        val screen = open { ExperienceLevelNode(it, onCompleteExperience = { done = true }, back = {}) }
        screen.waitFor(app.getString(R.string.onboarding_experience_funds))
        screen.click(app.getString(R.string.onboarding_experience_novice))
        screen.waitFor(app.getString(R.string.onboarding_experience_stocks))
        screen.click(app.getString(R.string.onboarding_experience_intermediate))
        screen.waitFor(app.getString(R.string.onboarding_experience_derivatives))
        screen.click(app.getString(R.string.onboarding_experience_expert))
        NodeScreens.until(screen) { done }
        assertEquals(mapOf("fund" to "NOVICE", "stock" to "INTERMEDIATE", "derivative" to "EXPERT"),
            synchronized(standIn.bank) { customer.account.experience.toMap() })
    }
}
