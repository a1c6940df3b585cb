package de.lanrovo.watchlist

import android.app.Application
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.gson.Gson
import de.lanrovo.browse.publicapi.BrowseNodeFactory
import de.lanrovo.common.core.network.CachingOptions
import de.lanrovo.common.core.network.SubscriptionCreator
import de.lanrovo.common.core.network.Topic
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.instrument.navigation.InstrumentFactory
import de.lanrovo.instrument.navigation.InstrumentMode
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.host.TreeHost
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.testing.NodeScreens.click
import de.lanrovo.testing.NodeScreens.observer
import de.lanrovo.testing.NodeScreens.settle
import de.lanrovo.testing.NodeScreens.texts
import de.lanrovo.testing.NodeScreens.top
import de.lanrovo.watchlist.v2.api.WatchlistTopics
import de.lanrovo.watchlist.v2.di.WatchlistComponent
import de.lanrovo.watchlist.v2.navigation.WatchlistRootNode
import de.lanrovo.watchlist.v2.presentation.collection.CollectionNode
import de.lanrovo.watchlist.v2.presentation.detail.DetailNode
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
 * The watchlists flow over the websocket topics, answered with the server's JSON: the followed
 * watchlists, one watchlist's instruments, following it, opening an instrument, and leaving for
 * the browse tab when the watchlist does not serve the customer's jurisdiction.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WatchlistRootNodeTest {

    class HostActivity : AppCompatActivity() {
        internal lateinit var root: WatchlistRootNode

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContent {
                TreeHost(this, true, observer) { context ->
                    WatchlistRootNode(context, ModalStack(WatchlistRootNode.Target.Collection, context.savedState)).also { root = it }
                }
            }
        }
    }

    class Opened(context: NodeContext, val what: String) : NavNode(context) {
        @Composable
        override fun View(modifier: Modifier) = Unit
    }

    private val sent = mutableListOf<Topic>()
    private var mismatch = false

    private val subscriptions = object : SubscriptionCreator {
        override fun websocketOneShot(topic: Topic): Completable = Completable.fromAction { sent += topic }
        override fun <T> websocketOneShot(topic: Topic, clazz: Class<T>): Observable<T> = error("not used")
        override fun <T> websocketSubscription(topic: Topic, clazz: Class<T>, options: CachingOptions): Observable<T> =
            Observable.just(Gson().fromJson(answer(topic), clazz))
    }

    private fun answer(topic: Topic) = when (topic) {
        is WatchlistTopics.FollowingWatchlist ->
            """{"watchlists":[{"id":"w1","title":"Clean energy","cover":{},"size":2,"following":true}]}"""
        is WatchlistTopics.WatchlistDetail ->
            """{"id":"${topic.watchlistId}","title":"Clean energy","description":"Sun and wind","cover":{},"size":2,
               "instruments":[{"instrument_id":"DK0061539921","holding_percent":1.5},{"instrument_id":"ES0127797019"}],
               "following":false,"following_allowed":true,"editing_allowed":false,"jurisdiction_mismatch":$mismatch,
               "sharing_allowed":false}"""
        else -> error("unexpected topic $topic")
    }

    @org.junit.Before
    fun register() {
        val component = object : WatchlistComponent {
            override fun inject(node: WatchlistRootNode) {
                node.browseNodeFactory = object : BrowseNodeFactory {
                    override fun create(context: NodeContext) = Opened(context, "browse")
                }
                node.instrumentNodeFactory = object : InstrumentFactory {
                    override fun create(context: NodeContext, instrumentId: String, mode: InstrumentMode) = Opened(context, instrumentId)
                }
            }
            override fun inject(node: CollectionNode) { node.subscriptionCreator = subscriptions }
            override fun inject(node: DetailNode) { node.subscriptionCreator = subscriptions }
        }
        DiComponentRegistry.components += object : WatchlistComponent.WatchlistComponentProvider {
            override val watchlistComponentFactory = object : WatchlistComponent.Factory {
                override fun create() = component
            }
        }
    }

    @After
    fun unregister() = DiComponentRegistry.components.clear()

    @Test
    fun `followed watchlists open their instruments and can be followed`() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        settle()
        assertTrue(activity.root.top() is CollectionNode)
        assertEquals(listOf("Your watchlists", "Clean energy"), activity.texts())

        activity.click("Clean energy")
        assertTrue(activity.root.top() is DetailNode)
        assertEquals(listOf("Clean energy", "Sun and wind", "", "Follow", "DK0061539921", "ES0127797019"), activity.texts().takeLast(6))

        activity.click("Follow")
        assertEquals(listOf(WatchlistTopics.FollowWatchlist("w1")), sent)
        assertTrue("Unfollow" in activity.texts())

        activity.click("ES0127797019")
        assertEquals("ES0127797019", (activity.root.top() as Opened).what)
    }

    @Test
    fun `a watchlist outside the customer's jurisdiction leaves for the browse tab`() {
        mismatch = true
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        settle()
        activity.click("Clean energy")
        assertEquals("browse", (activity.root.top() as Opened).what)
    }
}
