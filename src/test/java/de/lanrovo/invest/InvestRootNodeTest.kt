/*
 * Hosts InvestRootNode in a Compose activity under Robolectric and gives the DI registry a factory
 * that injects in-test parts. A fake SubscriptionCreator feeds InstrumentRepositoryImpl,
 * GetSearchResultsUseCase and GetTrendingSearchResultsUseCase, and their results go into
 * InvestNode. Opened lists go to a node factory that only records their arguments. The test reads
 * the screen's texts, clicks a type's title and a search's results entry, and inspects the
 * arguments of the node on top. The registry is global, so the factory must be added before the
 * activity starts and is cleared after each test.
 */
package de.lanrovo.invest

import android.app.Application
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.gson.Gson
import de.lanrovo.common.core.network.CachingOptions
import de.lanrovo.common.core.network.SubscriptionCreator
import de.lanrovo.common.core.network.Topic
import de.lanrovo.common.feature.domain.registration.AllJurisdictionsUseCase
import de.lanrovo.common.feature.instrument.domain.model.InstrumentType
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.di.DiComponentRegistry as Registry
import de.lanrovo.data.mapper.InstrumentDerivativeModelMapper
import de.lanrovo.data.mapper.InstrumentModelMapper
import de.lanrovo.data.models.topic.InstrumentsTopic
import de.lanrovo.data.repositories.instrument.InstrumentRepositoryImpl
import de.lanrovo.domain.interactor.search.GetSearchResultsUseCase
import de.lanrovo.domain.interactor.search.GetTrendingSearchResultsUseCase
import de.lanrovo.filterinstruments.navigation.FilterInstrumentListsArgs
import de.lanrovo.instrumentlist.navigation.FilterInstrumentsNodeFactory
import de.lanrovo.invest.di.DiComponentRegistry
import de.lanrovo.invest.navigation.InvestRootNode
import de.lanrovo.invest.presentation.InvestNode
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.host.TreeHost
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.testing.NodeScreens.click
import de.lanrovo.testing.NodeScreens.close
import de.lanrovo.testing.NodeScreens.observer
import de.lanrovo.testing.NodeScreens.settle
import de.lanrovo.testing.NodeScreens.texts
import de.lanrovo.testing.NodeScreens.top
import de.lanrovo.testing.NodeScreens.type
import de.lanrovo.watchlist.v2.api.WatchlistTopics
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
 * Job 26's invest hub: the trending instruments of each type from the instrument search, a type's title opening all of
 * its instruments, the followed watchlists, and a search term's results.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvestRootNodeTest {

    /**
     * Builds the node tree in setContent and keeps the root it creates, so the test can read the
     * top node and the stack.
     */
    class HostActivity : AppCompatActivity() {
        internal lateinit var root: InvestRootNode

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that the AppCompat activity starts with an
            // AppCompat theme.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContent {
                TreeHost(this, true, observer) { context ->
                    InvestRootNode(context, ModalStack(InvestRootNode.Target.MainScreen, context.savedState)).also { root = it }
                }
            }
        }
    }

    /** The trending search answers one instrument of the searched type; the followed watchlists are one. */
    private val subscriptions = object : SubscriptionCreator {
        // The one-shot calls throw through error(), so a hub that used them would fail the test.
        override fun websocketOneShot(topic: Topic): Completable = error("not used")
        override fun <T> websocketOneShot(topic: Topic, clazz: Class<T>): Observable<T> = error("not used")
        // Answers every subscription once with a fixed JSON, which Gson parses into the requested
        // class.
        override fun <T> websocketSubscription(topic: Topic, clazz: Class<T>, options: CachingOptions): Observable<T> {
            val json = if (topic is WatchlistTopics.FollowingWatchlist) {
                """{"watchlists":[{"id":"w1","title":"Clean energy","cover":{},"size":3,"following":true}]}"""
            } else {
                // Any other topic must be an instrument search with exactly one "type" filter, or
                // else the cast, the !! or single throws. The filter's value names the result, so
                // a search for type fund answers "Top fund".
                val type = (topic as InstrumentsTopic.Search).data.filter!!.single { it.key == "type" }.value
                """{"results":[{"name":"Top $type","isin":"XX-$type","tags":[],"type":"instrument","derivativeProductCategories":[]}],"resultCount":1}"""
            }
            return Observable.just(Gson().fromJson(json, clazz))
        }
    }

    /**
     * Stands in for the opened list: it keeps its arguments for the test to inspect and draws only
     * an empty box.
     */
    private class OpenedList(context: NodeContext, val args: FilterInstrumentListsArgs) : NavNode(context) {
        @Composable
        override fun View(modifier: Modifier) = Box(modifier)
    }

    private var controller: ActivityController<HostActivity>? = null

    @After
    fun unregister() {
        close(controller)
        // The registry is shared state, and clearing it keeps this factory away from later tests.
        Registry.components.clear()
    }

    @Test
    fun `the hub shows the trending instruments and watchlists and opens a type's list and a term's results`() {
        val jurisdiction = AllJurisdictionsUseCase().apply { setJurisdiction(Jurisdiction(Region("DE"))) }
        val trending = GetTrendingSearchResultsUseCase(GetSearchResultsUseCase(
            InstrumentRepositoryImpl(subscriptions, InstrumentModelMapper(InstrumentDerivativeModelMapper()), jurisdiction),
            jurisdiction,
        ))
        // InvestRootNode gets the recording list factory; InvestNode gets the trending use case
        // and the fake subscriptions.
        Registry.components += object : DiComponentRegistry.Factory {
            override val investComponentFactory = object : DiComponentRegistry.InvestComponent.Factory {
                override fun create(node: InvestRootNode) = object : DiComponentRegistry.InvestComponent {
                    override fun inject(node: InvestRootNode) {
                        node.filterInstrumentsNodeFactory = object : FilterInstrumentsNodeFactory {
                            override fun create(modalContext: NodeContext, args: FilterInstrumentListsArgs): NavNode = OpenedList(modalContext, args)
                        }
                    }
                    override fun inject(node: InvestNode) {
                        node.getTrendingSearchResultsUseCase = trending
                        node.subscriptionCreator = subscriptions
                    }
                }
            }
        }
        // setup() takes the activity through create, start and resume; the controller is kept so
        // that @After can close it.
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().also { controller = it }.get()
        settle()
        assertTrue(activity.root.top() is InvestNode)
        // dropWhile skips the texts before the first section. After that, each trending title is
        // followed by its one instrument, then come the followed watchlist and two further
        // entries.
        assertEquals(
            listOf("Trending stocks", "Top stock", "Trending ETFs", "Top fund", "Trending crypto", "Top crypto", "Clean energy",
                "Top movers", "Savings vault"),
            activity.texts().dropWhile { it != "Trending stocks" },
        )

        // Tapping a type's title opens all of its instruments: ETFs map to FUND, with a narrowed
        // list.
        activity.click("Trending ETFs")
        val all = (activity.root.top() as OpenedList).args
        assertEquals(InstrumentType.FUND, all.instrumentType)
        assertTrue(all.narrowedList)
        // Popping the modal returns to the main screen before the search term is typed.
        activity.root.stack.let { (it as ModalStack<*>).pop() }
        settle()

        activity.type("Rhein")
        // The results entry opens a stock list in show-more search mode for the typed term.
        activity.click("Results for “Rhein”")
        val results = (activity.root.top() as OpenedList).args
        assertEquals(InstrumentType.STOCK, results.instrumentType)
        assertEquals(FilterInstrumentListsArgs.SearchMode.SearchShowMore("Rhein"), results.searchMode)
    }
}
