package de.lanrovo.browse

import android.app.Application
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.gson.Gson
import de.lanrovo.common.feature.domain.registration.AllJurisdictionsUseCase
import de.lanrovo.browse.instrumentlist.InstrumentListDetailsArgs
import de.lanrovo.browse.instrumentlist.di.InstrumentListDetailsComponent
import de.lanrovo.browse.instrumentlist.navigation.InstrumentListDetailsRootNode
import de.lanrovo.browse.instrumentlist.navigation.MainScreenNode
import de.lanrovo.common.core.network.CachingOptions
import de.lanrovo.common.core.network.SubscriptionCreator
import de.lanrovo.common.core.network.Topic
import de.lanrovo.common.feature.instrument.domain.model.InstrumentType
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.data.mapper.InstrumentDerivativeModelMapper
import de.lanrovo.data.mapper.InstrumentModelMapper
import de.lanrovo.data.models.topic.InstrumentsTopic
import de.lanrovo.data.repositories.instrument.InstrumentRepositoryImpl
import de.lanrovo.domain.interactor.search.GetSearchResultsUseCase
import de.lanrovo.instrument.navigation.InstrumentFactory
import de.lanrovo.instrument.navigation.InstrumentMode
import de.lanrovo.instrumentlist.di.InstrumentListComponent
import de.lanrovo.instrumentlist.navigation.FilterInstrumentsRootNode
import de.lanrovo.instrumentlist.presentation.InstrumentSearchNode
import de.lanrovo.navigation.host.TreeHost
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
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
 * An instrument list's details list the instrument search's results for the list's type, and a
 * tap opens the instrument on the details' modal stack.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstrumentListDetailsRootNodeTest {

    class HostActivity : AppCompatActivity() {
        internal lateinit var root: InstrumentListDetailsRootNode

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContent {
                TreeHost(this, true, observer) { context ->
                    InstrumentListDetailsRootNode(context, InstrumentListDetailsArgs(InstrumentType.FUND, "ETFs")).also { root = it }
                }
            }
        }
    }

    private val searched = mutableListOf<Topic>()

    private val subscriptions = object : SubscriptionCreator {
        override fun websocketOneShot(topic: Topic): Completable = error("not used")
        override fun <T> websocketOneShot(topic: Topic, clazz: Class<T>): Observable<T> = error("not used")
        override fun <T> websocketSubscription(topic: Topic, clazz: Class<T>, options: CachingOptions): Observable<T> {
            searched += topic
            val json = """{"results":[{"name":"MSCI World","isin":"IE00B4L5Y983","tags":[],"type":"instrument",
                "derivativeProductCategories":[]}],"resultCount":1}"""
            return Observable.just(Gson().fromJson(json, clazz))
        }
    }

    private class OpenedInstrument(context: NodeContext, val instrumentId: String, val mode: InstrumentMode) : NavNode(context) {
        @Composable
        override fun View(modifier: Modifier) = Box(modifier)
    }

    @After
    fun unregister() = DiComponentRegistry.components.clear()

    @Test
    fun `the list shows the search results of its type and opens the tapped instrument`() {
        val jurisdiction = AllJurisdictionsUseCase().apply { setJurisdiction(Jurisdiction(Region("DE"))) }
        val search = GetSearchResultsUseCase(
            InstrumentRepositoryImpl(subscriptions, InstrumentModelMapper(InstrumentDerivativeModelMapper()), jurisdiction),
            jurisdiction,
        )
        DiComponentRegistry.components += object : InstrumentListDetailsComponent.ParentComponent {
            override val instrumentListDetailsComponentFactory = object : InstrumentListDetailsComponent.Factory {
                override fun create(args: InstrumentListDetailsArgs) = object : InstrumentListDetailsComponent {
                    override fun inject(node: InstrumentListDetailsRootNode) {
                        node.instrumentFactory = object : InstrumentFactory {
                            override fun create(context: NodeContext, instrumentId: String, mode: InstrumentMode): NavNode =
                                OpenedInstrument(context, instrumentId, mode)
                        }
                    }
                }
            }
        }
        DiComponentRegistry.components += object : InstrumentListComponent.ParentComponent {
            override val instrumentListComponentFactory = object : InstrumentListComponent.Factory {
                override fun create() = object : InstrumentListComponent {
                    override fun inject(node: FilterInstrumentsRootNode) = Unit
                    override fun inject(node: InstrumentSearchNode) { node.getSearchResultsUseCase = search }
                }
            }
        }
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        settle()
        assertTrue(activity.root.top() is MainScreenNode)
        assertEquals(
            listOf("type" to "fund", "jurisdiction" to "DE"),
            (searched.single() as InstrumentsTopic.Search).data.filter!!.map { it.key to it.value },
        )
        assertTrue(activity.texts().containsAll(listOf("ETFs", "MSCI World")))

        activity.click("MSCI World")
        val opened = activity.root.top() as OpenedInstrument
        assertEquals("IE00B4L5Y983", opened.instrumentId)
        assertEquals(InstrumentMode.Default, opened.mode)
    }
}
