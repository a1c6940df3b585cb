package de.lanrovo.mainscreen

import android.app.Application
import de.lanrovo.app.process.restore.RestoredProcessValueSaver
import de.lanrovo.cardstransaction.navigation.CardsTransactionNodeRoot
import de.lanrovo.cardstransaction.publicapi.models.TransactionAmount
import de.lanrovo.cardstransaction.publicapi.models.TransactionAuthenticationInfo
import de.lanrovo.common.core.asset.AssetUrl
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
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigationdeeplinks.DeepLinkResolver
import de.lanrovo.navigationdeeplinks.navigators.DeepLinkNavigator
import de.lanrovo.onboarding.v2.impl.intro.IntroNode
import de.lanrovo.onboarding.v2.publicapi.OnboardingNodeFactory
import de.lanrovo.payment.publicapi.v2.addmoney.GooglePayCallback
import de.lanrovo.payment.publicapi.v2.addmoney.overview.RedirectManager
import de.lanrovo.testing.NodeScreens
import de.lanrovo.testing.NodeScreens.click
import de.lanrovo.testing.NodeScreens.settle
import de.lanrovo.testing.NodeScreens.texts
import de.lanrovo.testing.NodeScreens.top
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDateTime

/**
 * NextGenActivity composes the main screen of a logged-in customer, opens the add money modal
 * and a card payment's approval from it, and goes back to the intro when the customer is logged out; a locked app starts on the
 * splash background.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NextGenActivityTest {

    private val appState = DefaultAppStateManager()
    private lateinit var root: NextGenRootNode

    @After
    fun unregister() = DiComponentRegistry.components.clear()

    private fun register() {
        DiComponentRegistry.components += object : MainScreenComponent.PaymentComponentHolder {
            override val paymentDependenciesComponentFactory = object : MainScreenComponent.PaymentDependenciesComponent.Factory {
                override fun create() = object : MainScreenComponent.PaymentDependenciesComponent {
                    override fun inject(activity: NextGenActivity) {
                        activity.googlePayCallback = GooglePayCallback()
                        activity.brazeInAppMessageManagerListenerWrapper = BrazeInAppMessageManagerListenerWrapper()
                        activity.redirectManager = RedirectManager()
                        activity.featureFlagProvider = FeatureFlagProvider { false }
                        activity.appStateManager = appState
                        activity.restoredProcessValueSaver = RestoredProcessValueSaver()
                        activity.appLockerCoordinator = AppLockerCoordinator()
                        activity.combinedHierarchyObserver = NodeScreens.observer
                        activity.initialTargetResolver = InitialTargetResolver(appState)
                    }
                }
            }
        }
        DiComponentRegistry.components += object : MainScreenComponent.RootComponentHolder {
            override val mainScreenRootComponentFactory = object : MainScreenComponent.RootComponent.Factory {
                override fun create() = object : MainScreenComponent.RootComponent {
                    override fun inject(node: NextGenRootNode) {
                        node.deepLinkNavigator = DeepLinkNavigator(DeepLinkResolver())
                        root = node
                    }
                }
            }
        }
        DiComponentRegistry.components += object : MainScreenComponent.ComponentHolder {
            override val mainScreenComponentFactory = object : MainScreenComponent.Factory {
                override fun create(node: NextGenFlowNode, mainScreenNavigator: MainScreenNavigator, deepLinkNavigator: DeepLinkNavigator) =
                    object : MainScreenComponent {
                        override fun inject(node: NextGenFlowNode) {
                            node.onboardingNodeFactory = OnboardingNodeFactory()
                            node.logoutResetNavigationUseCaseImpl = LogoutResetNavigationUseCase(appState)
                        }
                    }
            }
        }
    }

    @Test
    fun `the main screen opens add money and a logout brings back the intro`() {
        register()
        appState.transitionTo(AppStateManager.AuthAction.Login)
        val activity = Robolectric.buildActivity(NextGenActivity::class.java).setup().get()
        settle()
        val flow = root.getChild(root.stack.state.value!!.first().key) as NextGenFlowNode
        assertTrue(flow.top() is HomeNode)
        assertEquals(listOf("Home", "Profile", "Invest", "Add money", "Payout"), activity.texts())

        activity.click("Add money")
        assertEquals(NextGenModalTarget.AddMoney, root.stack.state.value!!.last().key.target)

        appState.transitionTo(AppStateManager.AuthAction.Logout)
        settle()
        assertTrue(flow.top() is IntroNode)
    }

    @Test
    fun `a card payment challenge opens its approval over the main screen until it is answered or expired`() {
        register()
        appState.transitionTo(AppStateManager.AuthAction.Login)
        val activity = Robolectric.buildActivity(NextGenActivity::class.java).setup().get()
        settle()
        fun challenge(deadLine: LocalDateTime) = NextGenModalTarget.TransactionAuthenticationChallenge(
            TransactionAuthenticationInfo(
                "3ds-1", TransactionAmount("42.50", "EUR"), "Book Store", null, deadLine, "4242", AssetUrl("light", "dark"),
            ),
        )
        val stack = root.stack as ModalStack<NextGenModalTarget>

        stack.push(challenge(LocalDateTime.now().plusMinutes(5)))
        settle()
        assertTrue(root.top() is CardsTransactionNodeRoot)
        assertTrue(activity.texts().containsAll(listOf("Approve card payment", "Book Store", "42.50 EUR", "ending in 4242", "Approve", "Reject")))
        activity.click("Approve")
        assertEquals(1, root.stack.state.value!!.count { (it.destinationState as ElementState).isActive })

        stack.push(challenge(LocalDateTime.now().minusMinutes(1)))
        settle()
        assertTrue(activity.texts().contains("This request has expired"))
        assertTrue("Approve" !in activity.texts())
    }

    @Test
    fun `a locked app starts on the splash background`() {
        register()
        appState.transitionTo(AppStateManager.AuthAction.Login)
        appState.transitionTo(AppStateManager.AuthAction.Lock)
        val activity = Robolectric.buildActivity(NextGenActivity::class.java).setup().get()
        settle()
        val flow = root.getChild(root.stack.state.value!!.first().key) as NextGenFlowNode
        assertTrue(flow.top() is SplashNode)
        assertEquals(emptyList<String>(), activity.texts())
    }
}
