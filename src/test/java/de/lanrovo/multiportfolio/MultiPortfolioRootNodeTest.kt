package de.lanrovo.multiportfolio

import android.app.Application
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import de.lanrovo.brokerage.impl.di.BrokerageComponent
import de.lanrovo.brokerage.impl.presentation.BrokerageNode
import de.lanrovo.brokerage.impl.presentation.BrokerageRootNode
import de.lanrovo.brokerage.publicapi.navigation.BrokerageNodeFactoryImpl
import de.lanrovo.common.core.network.CachingOptions
import de.lanrovo.common.core.network.SubscriptionCreator
import de.lanrovo.common.core.network.Topic
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.data.models.topic.PortfolioTopic
import de.lanrovo.data.repositories.portfolio.PortfolioRepositoryImpl
import de.lanrovo.multiportfolio.di.MultiPortfolioDi
import de.lanrovo.multiportfolio.presentation.MultiPortfolioRootNode
import de.lanrovo.multiportfolio.presentation.list.MultiPortfolioListNode
import de.lanrovo.navigation.host.TreeHost
import de.lanrovo.testing.NodeScreens.click
import de.lanrovo.testing.NodeScreens.observer
import de.lanrovo.testing.NodeScreens.settle
import de.lanrovo.testing.NodeScreens.texts
import de.lanrovo.testing.NodeScreens.top
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The portfolios list opens the brokerage portfolio: each position of the compact portfolio topic,
 * through the portfolio repository.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiPortfolioRootNodeTest {

    class HostActivity : AppCompatActivity() {
        internal lateinit var root: MultiPortfolioRootNode

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContent { TreeHost(this, true, observer) { context -> MultiPortfolioRootNode(context).also { root = it } } }
        }
    }

    private val subscriptions = object : SubscriptionCreator {
        override fun websocketOneShot(topic: Topic): Completable = error("not used")
        override fun <T> websocketOneShot(topic: Topic, clazz: Class<T>): Observable<T> = error("not used")
        override fun <T> websocketSubscription(topic: Topic, clazz: Class<T>, options: CachingOptions): Observable<T> {
            assertTrue(topic is PortfolioTopic.Compact)
            val json = """{"positions":[{"instrumentId":"US0378331005","netSize":"3.5","averageBuyIn":"171.20"},
                {"instrumentId":"IE00B4L5Y983","netSize":"12","averageBuyIn":null}]}"""
            return Observable.just(Gson().fromJson(json, clazz))
        }
    }

    @After
    fun unregister() = DiComponentRegistry.components.clear()

    @Test
    fun `the brokerage portfolio opens from the list and shows the positions of the compact portfolio`() {
        val component = object : BrokerageComponent {
            override fun inject(node: BrokerageRootNode) = Unit
            override fun inject(node: BrokerageNode) { node.portfolioRepository = PortfolioRepositoryImpl(subscriptions) }
        }
        DiComponentRegistry.components += object : BrokerageComponent.BrokerageComponentHolder {
            override val brokerageComponentFactory = object : BrokerageComponent.Factory {
                override fun create(node: BrokerageRootNode) = component
            }
        }
        DiComponentRegistry.components += object : MultiPortfolioDi.MultiPortfolioComponent {
            override val multiPortfolioComponentFactory = object : MultiPortfolioDi.MultiPortfolioSubcomponent.Factory {
                override fun create() = object : MultiPortfolioDi.MultiPortfolioSubcomponent {
                    override fun inject(node: MultiPortfolioRootNode) { node.brokerageNodeFactory = BrokerageNodeFactoryImpl() }
                }
            }
        }
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        settle()
        assertTrue(activity.root.top() is MultiPortfolioListNode)
        assertEquals(listOf("Portfolios", "Brokerage"), activity.texts())

        activity.click("Brokerage")
        val brokerage = activity.root.top() as BrokerageRootNode
        assertTrue(brokerage.top() is BrokerageNode)
        assertEquals(listOf("Brokerage", "US0378331005", "3.5", "IE00B4L5Y983", "12"), activity.texts().takeLast(5))
    }
}
