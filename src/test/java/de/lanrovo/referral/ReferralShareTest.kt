/*
 * Drives the referral overview end to end under Robolectric against BackendStandIn: it logs in a
 * freshly opened account, composes the overview in a host activity, taps the invite button and
 * checks the link in the share chooser, then replays the chooser's result broadcast into the
 * receiver it names to check what that receiver tracks. Dependencies reach the nodes and the
 * receiver through a ReferralDi parent component that the test adds to DiComponentRegistry before
 * building the activity and removes in tearDown. It hands out a proxy tracking manager that
 * records every TrackingEvent argument, and a view model factory on a repository over the
 * logged-in API.
 */
package de.lanrovo.referral

import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.coreandroid.tracking.TrackingEvent
import de.lanrovo.coreandroid.tracking.TrackingManager
import de.lanrovo.coreandroid.webview.WebViewModalManager
import de.lanrovo.host.backend.BackendStandIn
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.host.TreeHost
import de.lanrovo.referral.v2.impl.data.ReferralRepository
import de.lanrovo.referral.v2.impl.data.api.ReferralApi
import de.lanrovo.referral.v2.impl.di.ReferralDi
import de.lanrovo.referral.v2.impl.presentation.invitation.ReferralInvitationNode
import de.lanrovo.referral.v2.impl.presentation.overview.ReferralOverviewNode
import de.lanrovo.referral.v2.impl.presentation.overview.ReferralOverviewRootNode
import de.lanrovo.referral.v2.impl.presentation.overview.ReferralOverviewViewModel
import de.lanrovo.referral.v2.impl.receiver.ShareReferralBroadcastReceiver
import de.lanrovo.referral.v2.publicapi.ReferralEntrySource
import de.lanrovo.testing.NodeScreens.click
import de.lanrovo.testing.NodeScreens.close
import de.lanrovo.testing.NodeScreens.observer
import de.lanrovo.testing.NodeScreens.settle
import de.lanrovo.testing.NodeScreens.texts
import de.lanrovo.testing.StandInApis
import de.lanrovo.tracking.events.TrackingEvents
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Inviting friends: the referral overview explains how inviting works and shares the customer's link through the
 * share sheet; the app it was shared with is tracked by the receiver that the sheet reports to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferralShareTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContent {
                TreeHost(this, true, observer) { context ->
                    ReferralOverviewRootNode(context, ModalStack(ReferralOverviewRootNode.Target.ReferralOverview(ReferralEntrySource.PROFILE)))
                }
            }
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val standIn = BackendStandIn.start()
    private val apis = StandInApis(app)
    /**
     * A random seven-digit suffix gives each run its own phone number, so the account opened next
     * is unlikely to clash with one opened earlier.
     */
    private val phone = "+49151" + (1_000_000..9_999_999).random()
    /**
     * Opened with PIN 1234 and no cash; its id later forms part of the expected invitation link.
     */
    private val account = standIn.openAccount(phone, "1234", BigDecimal.ZERO)

    private val tracked = mutableListOf<TrackingEvent>()
    /**
     * A dynamic proxy handles every TrackingManager method alike: it appends whatever
     * TrackingEvent arguments the call carries to tracked and returns null.
     */
    private val trackingManager = Proxy.newProxyInstance(TrackingManager::class.java.classLoader, arrayOf(TrackingManager::class.java)) { _, _, args ->
        args?.filterIsInstance<TrackingEvent>()?.let { tracked += it }
        null
    } as TrackingManager

    /**
     * Every requested class gets the same kind of ReferralOverviewViewModel, built on a repository
     * over the logged-in API; the cast is unchecked, so a request for another ViewModel type would
     * only fail where it is used.
     */
    private val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ReferralOverviewViewModel(ReferralRepository(apis.api(ReferralApi::class.java))) as T
    }

    /** The referral's graph as the application's graph hands it out. */
    private val parent = object : ReferralDi.ParentComponent {
        override val referralOverviewComponentFactory = object : ReferralDi.ReferralComponent.Factory {
            // Each create returns a fresh component, but all of them inject the same
            // trackingManager and viewModelFactory, so events from the nodes and from the receiver
            // land in one list.
            override fun create() = object : ReferralDi.ReferralComponent {
                override fun inject(node: ReferralOverviewRootNode) {
                    node.trackingManager = trackingManager
                    node.webViewModalManager = WebViewModalManager()
                }

                override fun inject(node: ReferralOverviewNode) {
                    node.viewModelFactory = viewModelFactory
                }

                override fun inject(node: ReferralInvitationNode) {
                    node.viewModelFactory = viewModelFactory
                }

                override fun inject(receiver: ShareReferralBroadcastReceiver) {
                    // The receiver is instantiated by reflection later in the test, and this
                    // injection is how it gets the recording tracker.
                    receiver.trackingManager = trackingManager
                }
            }
        }
    }

    /**
     * Null until the test builds the activity; tearDown passes it to close as it stands.
     */
    private var controller: ActivityController<HostActivity>? = null

    @After
    fun tearDown() {
        close(controller)
        // The registry is global, so removing the parent keeps it from serving later tests.
        DiComponentRegistry.components.remove(parent)
    }

    @Test
    fun `the overview shares the customer's invitation link and the receiver tracks the app it went to`() {
        // Logging in before the component is registered and the activity built means the view
        // model's first load runs as this customer.
        apis.login(phone, "1234")
        DiComponentRegistry.components += parent
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller!!.get()
        // Polls up to 200 times, sleeping 25 ms and settling each round, so roughly five seconds
        // at most, until the overview's content has loaded; the assertion after it prints the
        // texts seen if it never does.
        repeat(200) { if ("Share your link" !in activity.texts()) { Thread.sleep(25); settle() } }
        assertTrue(activity.texts().toString(), activity.texts().containsAll(listOf("Invite friends", "Invited", "Share your link")))

        activity.click("Invite friends")
        // Tapping the button starts the share chooser, read back as the next started activity; the
        // text of the intent it wraps must be the link built from the first eight characters of
        // the account id.
        val chooser = shadowOf(activity).nextStartedActivity
        val link = "https://dev.pretrade.example/invite/${account.id.take(8)}"
        assertEquals(link, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT))
        // So far exactly one event is tracked: the explainer call-to-action click, with false as
        // its argument.
        assertEquals(listOf(TrackingEvents.referralExplainerCtaClicked(false)), tracked)

        // The share sheet reports the app chosen; Android makes the receiver that the broadcast names for it.
        chooser.getParcelableExtra(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER, IntentSender::class.java)!!
            .sendIntent(app, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName("org.messenger", "org.messenger.Share")), null, null)
        // The last broadcast is the chooser's result; the test instantiates the class its
        // component names and hands it that broadcast, as the system would.
        val broadcast = shadowOf(app).broadcastIntents.last()
        (Class.forName(broadcast.component!!.className).getDeclaredConstructor().newInstance() as BroadcastReceiver).onReceive(app, broadcast)
        // The receiver tracks the package of the chosen component, not its class name.
        assertEquals(TrackingEvents.referralExplainerLinkShared("org.messenger"), tracked.last())
    }
}
