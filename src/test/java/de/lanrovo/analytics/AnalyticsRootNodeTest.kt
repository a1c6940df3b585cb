package de.lanrovo.analytics

import android.app.Application
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.analytics.v2.di.AnalyticsDi
import de.lanrovo.analytics.v2.domain.GetAnalyticsAssetsUseCase
import de.lanrovo.analytics.v2.navigation.AnalyticsRootNode
import de.lanrovo.analytics.v2.presentation.AnalyticsNode
import de.lanrovo.common.core.network.CachingOptions
import de.lanrovo.common.core.network.SubscriptionCreator
import de.lanrovo.common.core.network.Topic
import de.lanrovo.common.feature.instrument.domain.model.InstrumentType
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.filterinstruments.navigation.FilterInstrumentListsArgs
import de.lanrovo.instrumentlist.navigation.FilterInstrumentsNodeFactory
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.host.TreeHost
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.remote.di.RemoteApiModule
import de.lanrovo.testing.NodeScreens.click
import de.lanrovo.testing.NodeScreens.close
import de.lanrovo.testing.NodeScreens.observer
import de.lanrovo.testing.NodeScreens.settle
import de.lanrovo.testing.NodeScreens.texts
import de.lanrovo.testing.NodeScreens.top
import de.lanrovo.wealth.api.WealthTopic
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * Job 24's analytics: the portfolio by asset category from the compact portfolio by type (stocks and ETFs apart, other
 * assets left out, the savings vaults' amounts), largest first with its share; a category opens its instrument list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsRootNodeTest {

    /**
     * Creates the root node inside TreeHost and keeps a reference to it, so the test can ask which
     * node is on top of its stack.
     */
    class HostActivity : AppCompatActivity() {
        internal lateinit var root: AnalyticsRootNode

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate because AppCompat needs an AppCompat theme at
            // the moment the activity is created.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContent {
                TreeHost(this, true, observer) { context ->
                    AnalyticsRootNode(context, ModalStack(AnalyticsRootNode.Target.MainScreen, context.savedState)).also { root = it }
                }
            }
        }
    }

    /**
     * Only the subscription path is used; both one-shot methods throw, so a call to either fails
     * the test.
     */
    private val subscriptions = object : SubscriptionCreator {
        override fun websocketOneShot(topic: Topic): Completable = error("not used")
        override fun <T> websocketOneShot(topic: Topic, clazz: Class<T>): Observable<T> = error("not used")
        override fun <T> websocketSubscription(topic: Topic, clazz: Class<T>, options: CachingOptions): Observable<T> {
            // The use case must ask for the compact portfolio by type; any other topic fails here.
            assertTrue(topic is WealthTopic.PortfolioCompactByType)
            // Each value is averageBuyIn times netSize: stock 100 × 2 = 200, fund 50 × 10 = 500,
            // crypto 60000 × 0.1 = 6000, and the vault adds 1000, while the others position of
            // 9000 is left out. The total is 7700, so crypto is 6000 / 7700 ≈ 78 %, the vault 13
            // %, ETFs 6 % and stocks 3 %.
            val json = """{"categories":[
                {"categoryType":"stocksAndETFs","positions":[{"isin":"DE000RHW0017","instrumentType":"stock","averageBuyIn":"100","netSize":"2"},
                    {"isin":"IE00WEQ00044","instrumentType":"fund","averageBuyIn":"50","netSize":"10"}]},
                {"categoryType":"cryptos","positions":[{"isin":"XF000BTC0017","instrumentType":"crypto","averageBuyIn":"60000","netSize":"0.1"}]},
                {"categoryType":"others","positions":[{"isin":"XX0000000000","averageBuyIn":"9000","netSize":"1"}]}],
                "products":[{"productType":"savingsVaults","items":[{"id":"v1","name":"Vault","imageId":"v",
                    "savingsVaultInfo":{"yield":"0.03","amount":"1000","endDate":"2027-06-30"}}]}]}"""
            // Parsed with the app's own Gson and type adapters, so the class the use case asks for
            // is filled as it would be in the app.
            return Observable.just(RemoteApiModule().run { provideGson(provideTypeAdapters()) }.fromJson(json, clazz))
        }
    }

    /**
     * Stands in for the instrument list: it draws an empty box and only keeps the arguments it was
     * opened with.
     */
    private class OpenedList(context: NodeContext, val args: FilterInstrumentListsArgs) : NavNode(context) {
        @Composable
        override fun View(modifier: Modifier) = Box(modifier)
    }

    /**
     * Kept so the teardown can close the activity; it is still null if the test fails before the
     * activity is built.
     */
    private var controller: ActivityController<HostActivity>? = null

    @After
    fun unregister() {
        close(controller)
        // The registry is global, so the component added by the test is removed after it.
        DiComponentRegistry.components.clear()
    }

    @Test
    fun `the categories show their value and share, largest first, and open their instrument list`() {
        // The component must be in the registry before the activity is built, because it is what
        // injects the nodes that the activity creates.
        DiComponentRegistry.components += object : AnalyticsDi.AnalyticsComponent {
            override val analyticsComponentFactory = object : AnalyticsDi.AnalyticsSubcomponent.Factory {
                override fun create(node: AnalyticsRootNode) = object : AnalyticsDi.AnalyticsSubcomponent {
                    override fun inject(node: AnalyticsRootNode) {
                        node.instrumentListNodeFactory = object : FilterInstrumentsNodeFactory {
                            override fun create(modalContext: NodeContext, args: FilterInstrumentListsArgs): NavNode = OpenedList(modalContext, args)
                        }
                    }
                    override fun inject(node: AnalyticsNode) { node.getAnalyticsAssetsUseCase = GetAnalyticsAssetsUseCase(subscriptions) }
                }
            }
        }
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().also { controller = it }.get()
        settle()
        // The root's modal stack starts on its main screen target, which must show as an
        // AnalyticsNode on top.
        assertTrue(activity.root.top() is AnalyticsNode)
        assertEquals(
            listOf("Analytics", "Crypto: 6000.00 € (78 %)", "Savings vault: 1000.00 € (13 %)", "ETFs: 500.00 € (6 %)", "Stocks: 200.00 € (3 %)"),
            activity.texts(),
        )

        activity.click("ETFs: 500.00 € (6 %)")
        // The ETFs row opens a list of funds, because the ETF position is typed fund in the JSON.
        assertEquals(InstrumentType.FUND, (activity.root.top() as OpenedList).args.instrumentType)
    }
}
