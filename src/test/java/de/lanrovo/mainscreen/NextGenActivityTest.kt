/*
 * Starts NextGenActivity under Robolectric with hand-written dependency components and drives it
 * through the app state and a fake websocket stream. register() must run before startMainScreen(),
 * because the activity, the root node and the flow and home nodes look their components up in
 * DiComponentRegistry when they are built. The same appState reaches the activity, the initial
 * target resolver and the logout use case, so a transition made before the start picks the first
 * screen, and one made afterwards moves the running screen. Each test then reads the root's stack,
 * the flow's top node and the visible texts, and the registry is cleared after each test.
 */
package de.lanrovo.mainscreen

import android.app.Application
import com.google.gson.Gson
import de.lanrovo.app.process.restore.RestoredProcessValueSaver
import de.lanrovo.cardstransaction.navigation.CardsTransactionNodeRoot
import de.lanrovo.common.core.network.CachingOptions
import de.lanrovo.common.core.network.SubscriptionCreator
import de.lanrovo.common.core.network.Topic
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.core.auth.lock.AppLockerCoordinator
import de.lanrovo.core.auth.logout.LogoutResetNavigationUseCase
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.coreandroid.tracking.notification.BrazeInAppMessageManagerListenerWrapper
import de.lanrovo.data.managers.AppStateManager
import de.lanrovo.local.managers.DefaultAppStateManager
import de.lanrovo.mainscreen.di.MainScreenComponent
import de.lanrovo.mainscreen.navigation.InitialTargetResolver
import de.lanrovo.mainscreen.navigation.MainScreenNavigator
import de.lanrovo.mainscreen.presentation.NextGenActivity
import de.lanrovo.mainscreen.presentation.home.HomeNode
import de.lanrovo.mainscreen.presentation.rootnode.NextGenFlowNode
import de.lanrovo.mainscreen.presentation.rootnode.NextGenModalTarget
import de.lanrovo.mainscreen.presentation.rootnode.NextGenRootNode
import de.lanrovo.mainscreen.presentation.rootnode.splash.SplashNode
import de.lanrovo.navigation.core.ElementState
import de.lanrovo.navigationdeeplinks.DeepLinkResolver
import de.lanrovo.navigationdeeplinks.navigators.DeepLinkNavigator
import de.lanrovo.onboarding.v2.impl.intro.IntroNode
import de.lanrovo.onboarding.v2.publicapi.OnboardingNodeFactory
import de.lanrovo.payment.publicapi.v2.addmoney.GooglePayCallback
import de.lanrovo.payment.publicapi.v2.addmoney.overview.RedirectManager
import de.lanrovo.testing.NodeScreens
import de.lanrovo.testing.NodeScreens.click
import de.lanrovo.testing.NodeScreens.close
import de.lanrovo.testing.NodeScreens.settle
import de.lanrovo.testing.NodeScreens.texts
import de.lanrovo.testing.NodeScreens.top
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.ZonedDateTime
import java.math.BigDecimal
import de.lanrovo.navigation.node.node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.payment.publicapi.v2.addmoney.AddMoneyNodeFactory

/**
 * NextGenActivity composes the main screen of a logged-in customer, opens the add money modal
 * from it and a card payment's approval when the backend asks for one, and goes back to the
 * intro when the customer is logged out; a locked app starts on the splash background.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NextGenActivityTest {

    /**
     * Per test instance, this one manager is handed to the activity, to InitialTargetResolver and
     * to LogoutResetNavigationUseCase, so every transitionTo in a test is seen by all three.
     */
    private val appState = DefaultAppStateManager()
    /**
     * Assigned only inside the root component's inject, so reading it before startMainScreen has
     * built the root node throws UninitializedPropertyAccessException.
     */
    private lateinit var root: NextGenRootNode

    /** The cardsThreeDS topic's answers, as the backend sends them. */
    private val challenges = PublishSubject.create<String>()

    /**
     * Only websocketSubscription is supported; the two one-shot variants throw through error, so
     * any call to them fails the test.
     */
    private val subscriptions = object : SubscriptionCreator {
        override fun websocketOneShot(topic: Topic): Completable = error("not used")
        override fun <T> websocketOneShot(topic: Topic, clazz: Class<T>): Observable<T> = error("not used")
        override fun <T> websocketSubscription(topic: Topic, clazz: Class<T>, options: CachingOptions): Observable<T> {
            // Subscribing to any topic other than cardsThreeDS fails the test here.
            assertEquals("cardsThreeDS", topic.type)
            // Each raw JSON string pushed into challenges is parsed by Gson into the class the
            // subscriber asks for; the caching options are ignored.
            return challenges.map { Gson().fromJson(it, clazz) }
        }
    }

    /**
     * Stays null until startMainScreen stores it; unregister passes it to close as it is.
     */
    private var controller: ActivityController<NextGenActivity>? = null

    @After
    fun unregister() {
        close(controller)
        // Without this, the next test's register would add its holders to the ones left by this
        // test.
        DiComponentRegistry.components.clear()
    }

    /** Starts the main screen, closed after the test, and lets it settle. */
    private fun startMainScreen(): NextGenActivity =
        Robolectric.buildActivity(NextGenActivity::class.java).setup().also { controller = it }.get().also { settle() }

    /**
     * Adds three holders to the registry: one for the activity's payment dependencies, one for the
     * root node, and one for the flow and home nodes.
     */
    private fun register() {
        DiComponentRegistry.components += object : MainScreenComponent.PaymentComponentHolder {
            override val paymentDependenciesComponentFactory = object : MainScreenComponent.PaymentDependenciesComponent.Factory {
                override fun create() = object : MainScreenComponent.PaymentDependenciesComponent {
                    override fun inject(activity: NextGenActivity) {
                        activity.googlePayCallback = GooglePayCallback()
                        activity.brazeInAppMessageManagerListenerWrapper = BrazeInAppMessageManagerListenerWrapper()
                        activity.redirectManager = RedirectManager()
                        // Every feature flag query answers false, so the screens are composed with
                        // all flags off.
                        activity.featureFlagProvider = FeatureFlagProvider { false }
                        activity.appStateManager = appState
                        activity.restoredProcessValueSaver = RestoredProcessValueSaver()
                        activity.appLockerCoordinator = AppLockerCoordinator()
                        // Reports the activity's node hierarchy to the same NodeScreens observer
                        // that the other tests hand to TreeHost.
                        activity.combinedHierarchyObserver = NodeScreens.observer
                        // Because the resolver reads appState, the state set before
                        // startMainScreen chooses the flow's first screen: logged in gives
                        // HomeNode, logged in and then locked gives SplashNode.
                        activity.initialTargetResolver = InitialTargetResolver(appState)
                    }
                }
            }
        }
        DiComponentRegistry.components += object : MainScreenComponent.RootComponentHolder {
            override val mainScreenRootComponentFactory = object : MainScreenComponent.RootComponent.Factory {
                override fun create() = object : MainScreenComponent.RootComponent {
                    override fun inject(node: NextGenRootNode) {
                        // Each root gets a navigator over a new DeepLinkResolver, so deep links
                        // queued by one test never reach another.
                        node.deepLinkNavigator = DeepLinkNavigator(DeepLinkResolver())
                        // The add money flow itself is tested in SavingsVaultJobsTest; here only that it opens.
                        node.addMoneyNodeFactory = object : AddMoneyNodeFactory {
                            // Ignores the required amount and the completion callback and returns
                            // an empty node, so the add money test only checks that the modal
                            // target is pushed.
                            override fun create(context: NodeContext, requiredAmount: BigDecimal?, onFlowComplete: (BigDecimal) -> Unit) =
                                node(context) {}
                        }
                        // The only assignment of root; the tests reach the stack and its children
                        // through it.
                        root = node
                    }
                }
            }
        }
        DiComponentRegistry.components += object : MainScreenComponent.ComponentHolder {
            override val mainScreenComponentFactory = object : MainScreenComponent.Factory {
                // The navigators passed in are not used; the component injects only the flow node
                // and the home node.
                override fun create(node: NextGenFlowNode, mainScreenNavigator: MainScreenNavigator, deepLinkNavigator: DeepLinkNavigator) =
                    object : MainScreenComponent {
                        override fun inject(node: NextGenFlowNode) {
                            node.onboardingNodeFactory = OnboardingNodeFactory()
                            // The logout use case gets the shared appState, so the Logout
                            // transition in the first test is what resets the flow to the intro.
                            node.logoutResetNavigationUseCaseImpl = LogoutResetNavigationUseCase(appState)
                        }

                        override fun inject(node: HomeNode) {
                            // HomeNode subscribes to the cards topic through this fake, so strings
                            // pushed into challenges arrive as its messages.
                            node.subscriptionCreator = subscriptions
                        }
                    }
            }
        }
    }

    @Test
    fun `the main screen opens add money and a logout brings back the intro`() {
        register()
        appState.transitionTo(AppStateManager.AuthAction.Login)
        val activity = startMainScreen()
        // The first entry of the root stack is expected to hold the flow node; the cast fails if
        // another node sits there.
        val flow = root.getChild(root.stack.state.value!!.first().key) as NextGenFlowNode
        assertTrue(flow.top() is HomeNode)
        // The full list of home texts, in order, so adding, removing or reordering a text on the
        // home screen changes this assertion.
        assertEquals(listOf("Home", "Profile", "Invest", "Add money", "Payout", "Your card", "Order a card"), activity.texts())

        activity.click("Add money")
        // The add money modal is pushed on top of the root stack, so it is the last entry.
        assertEquals(NextGenModalTarget.AddMoney, root.stack.state.value!!.last().key.target)

        // The logout happens while the screen runs, and settle must run before the flow's top is
        // read again.
        appState.transitionTo(AppStateManager.AuthAction.Logout)
        settle()
        assertTrue(flow.top() is IntroNode)
    }

    @Test
    fun `a card payment challenge opens its approval over the main screen until it is answered or expired`() {
        register()
        appState.transitionTo(AppStateManager.AuthAction.Login)
        val activity = startMainScreen()
        // createTime is always now, while expireTime is passed in, so each call can build either a
        // live challenge or an expired one.
        fun challenge(expireTime: ZonedDateTime) = """{"pendingRequest":{"id":"3ds-1","transactionAmount":{"amount":"42.50",
            "currencyCode":"EUR"},"merchantName":"Book Store","createTime":"${ZonedDateTime.now()}","expireTime":"$expireTime",
            "lastFourPan":"4242","secureLogo":"https://example.org/logo.png"}}"""

        // Emitted only after startMainScreen, because a PublishSubject hands a value only to
        // observers already subscribed; an earlier onNext would be lost.
        challenges.onNext(challenge(ZonedDateTime.now().plusMinutes(5)))
        settle()
        assertTrue(root.top() is CardsTransactionNodeRoot)
        assertTrue(activity.texts().containsAll(listOf("Approve card payment", "Book Store", "42.50 EUR", "ending in 4242", "Approve", "Reject")))
        activity.click("Approve")
        // Approve leaves exactly one active entry in the root stack; a second active entry would
        // mean the approval is still open.
        assertEquals(1, root.stack.state.value!!.count { (it.destinationState as ElementState).isActive })

        // A message with no pending request must not open a new approval, so the count of active
        // entries stays one.
        challenges.onNext("""{"pendingRequest":null}""")
        settle()
        assertEquals(1, root.stack.state.value!!.count { (it.destinationState as ElementState).isActive })

        // expireTime one minute in the past: the approval opens with the expiry message and
        // without the Approve button.
        challenges.onNext(challenge(ZonedDateTime.now().minusMinutes(1)))
        settle()
        assertTrue(activity.texts().contains("This request has expired"))
        assertTrue("Approve" !in activity.texts())
    }

    @Test
    fun `recreate closes the main screen and starts one new one with its state`() {
        register()
        appState.transitionTo(AppStateManager.AuthAction.Login)
        val activity = startMainScreen()
        activity.recreate()
        settle()
        // recreate here finishes the running activity instead of recreating it in place.
        assertTrue(activity.isFinishing)
        assertTrue(shadowOf(activity).nextStartedActivity.hasExtra("RecreateSavedStateKey"))
        // Robolectric's getNextStartedActivity removes the intent it returns, so null on this
        // second call shows that exactly one new activity was started.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun `a locked app starts on the splash background`() {
        register()
        appState.transitionTo(AppStateManager.AuthAction.Login)
        // Lock follows Login, and both happen before the start, so the resolver sees a locked
        // session and starts the flow on the splash.
        appState.transitionTo(AppStateManager.AuthAction.Lock)
        val activity = startMainScreen()
        val flow = root.getChild(root.stack.state.value!!.first().key) as NextGenFlowNode
        assertTrue(flow.top() is SplashNode)
        // The splash background shows no text at all.
        assertEquals(emptyList<String>(), activity.texts())
    }
}
