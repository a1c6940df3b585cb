package de.lanrovo.browse

import android.app.Application
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import de.lanrovo.app.ui.instrument.InstrumentActivity
import de.lanrovo.browse.impl.data.BrowseApi
import de.lanrovo.browse.impl.di.BrowseComponent
import de.lanrovo.browse.impl.navigation.BrowseRootNode
import de.lanrovo.browse.impl.presentation.BrowseMainNode
import de.lanrovo.browse.impl.presentation.details.screeners.ScreenerOverviewRootNode
import de.lanrovo.browse.impl.presentation.details.screeners.ScreenersDetailComponent
import de.lanrovo.browse.impl.presentation.details.screeners.overview.ScreenersOverviewNode
import de.lanrovo.browse.publicapi.BrowseNavigationModule
import de.lanrovo.browse.screener.ScreenerDetailsArgs
import de.lanrovo.browse.screener.ScreenerDetailsNodeFactoryImpl
import de.lanrovo.browse.screener.di.ScreenerDetailsComponent
import de.lanrovo.browse.screener.navigation.ScreenerDetailsRootNode
import com.google.gson.Gson
import de.lanrovo.common.core.network.CachingOptions
import de.lanrovo.common.core.network.SubscriptionCreator
import de.lanrovo.common.core.network.Topic
import de.lanrovo.common.feature.domain.registration.AllJurisdictionsUseCase
import de.lanrovo.common.feature.models.Jurisdiction
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.data.mapper.InstrumentDerivativeModelMapper
import de.lanrovo.data.mapper.InstrumentModelMapper
import de.lanrovo.data.models.topic.InstrumentsTopic
import de.lanrovo.data.repositories.instrument.InstrumentRepositoryImpl
import de.lanrovo.domain.interactor.search.GetSearchResultsUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import de.lanrovo.host.backend.BackendStandIn
import de.lanrovo.instrument.navigation.InstrumentFactoryImpl
import de.lanrovo.instrumentlist.di.InstrumentListComponent
import de.lanrovo.instrumentlist.navigation.FilterInstrumentsRootNode
import de.lanrovo.instrumentlist.presentation.InstrumentSearchNode
import de.lanrovo.navigation.host.TreeHost
import de.lanrovo.testing.NodeScreens.click
import de.lanrovo.testing.NodeScreens.observer
import de.lanrovo.testing.NodeScreens.settle
import de.lanrovo.testing.NodeScreens.texts
import de.lanrovo.testing.NodeScreens.top
import de.lanrovo.testing.StandInApis
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 26, browsing: the browse page comes from the backend stand-in through the app's BrowseApi; an instrument opens
 * the instrument screen, the screeners' header opens all screeners, and a screener opens its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowseRootNodeTest {

    class HostActivity : AppCompatActivity() {
        internal lateinit var root: BrowseRootNode

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContent { TreeHost(this, true, observer) { context -> BrowseRootNode(context).also { root = it } } }
        }
    }

    private val standIn = BackendStandIn.start()
    private val apis = StandInApis(RuntimeEnvironment.getApplication(), BrowseNavigationModule.provideBrowseTypeAdapters())

    private val searched = mutableListOf<Topic>()

    /** The instrument search's subscriptions: each answers with one Bitcoin. */
    private val searches = object : SubscriptionCreator {
        override fun websocketOneShot(topic: Topic): Completable = error("not used")
        override fun <T> websocketOneShot(topic: Topic, clazz: Class<T>): Observable<T> = error("not used")
        override fun <T> websocketSubscription(topic: Topic, clazz: Class<T>, options: CachingOptions): Observable<T> {
            searched += topic
            val json = """{"results":[{"name":"Bitcoin","isin":"XF000BTC0017","tags":[],"type":"instrument",
                "derivativeProductCategories":[]}],"resultCount":1}"""
            return Observable.just(Gson().fromJson(json, clazz))
        }
    }

    @After
    fun unregister() = DiComponentRegistry.components.clear()

    private fun HostActivity.await(text: String) {
        repeat(100) { if (text in texts()) return; Thread.sleep(50); settle() }
        error("$text not shown in ${texts()}")
    }

    @Test
    fun `the browse page lists the screeners and a screener opens its instruments`() {
        val phone = "+49151" + (1_000_000..9_999_999).random()
        synchronized(standIn.bank) {
            val registration = standIn.bank.createRegistration(phone, "host", "DE")
            standIn.bank.confirmRegistration(registration.id, registration.code)
            standIn.bank.setRegistrationPin(registration.id, "1234")
        }
        apis.login(phone, "1234")
        val browseApi = apis.api(BrowseApi::class.java)
        val jurisdiction = AllJurisdictionsUseCase().apply { setJurisdiction(Jurisdiction(Region("DE"))) }
        val search = GetSearchResultsUseCase(
            InstrumentRepositoryImpl(searches, InstrumentModelMapper(InstrumentDerivativeModelMapper()), jurisdiction),
            jurisdiction,
        )
        DiComponentRegistry.components += object : BrowseComponent.Holder {
            override val browseComponentFactory = object : BrowseComponent.Factory {
                override fun create(node: BrowseRootNode) = object : BrowseComponent {
                    override fun inject(node: BrowseRootNode) {
                        node.screenerDetailsNodeFactory = ScreenerDetailsNodeFactoryImpl()
                        node.instrumentFactory = InstrumentFactoryImpl()
                    }
                    override fun inject(node: BrowseMainNode) { node.browseApi = browseApi }
                }
            }
        }
        DiComponentRegistry.components += object : ScreenersDetailComponent.ParentComponent {
            override val screenersDetailComponentFactory = object : ScreenersDetailComponent.Factory {
                override fun create(node: ScreenerOverviewRootNode) = object : ScreenersDetailComponent {
                    override fun inject(node: ScreenerOverviewRootNode) { node.screenerDetailsNodeFactory = ScreenerDetailsNodeFactoryImpl() }
                    override fun inject(node: ScreenersOverviewNode) { node.browseApi = browseApi }
                }
            }
        }
        val opened = mutableListOf<ScreenerDetailsArgs>()
        DiComponentRegistry.components += object : ScreenerDetailsComponent.ParentComponent {
            override val screenerDetailsComponentFactory = object : ScreenerDetailsComponent.Factory {
                override fun create(args: ScreenerDetailsArgs) = object : ScreenerDetailsComponent {
                    override fun inject(node: ScreenerDetailsRootNode) { opened += args }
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
        activity.await("Discover")
        assertTrue(activity.root.top() is BrowseMainNode)
        // two screeners shown of the stand-in's four instrument types, then the savable funds and the disclaimer
        assertTrue(activity.texts().containsAll(listOf("Screeners", "Stocks", "Funds", "Savable funds", "World Equity UCITS ETF")))
        assertTrue("Cryptos" !in activity.texts())

        // an instrument opens the app's instrument screen, and the browse page stays as it was
        activity.click("World Equity UCITS ETF")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(InstrumentActivity::class.java.name, started.component!!.className)
        assertEquals("IE00WEQ00044", started.getStringExtra("extra.string.instrument_id"))
        assertTrue(activity.root.top() is BrowseMainNode)

        activity.click("Screeners")
        val overview = activity.root.top() as ScreenerOverviewRootNode
        activity.await("Cryptos")
        assertTrue(overview.top() is ScreenersOverviewNode)

        activity.click("Cryptos")
        assertEquals("type:crypto", opened.single().screenerId)
        assertTrue((overview.top() as ScreenerDetailsRootNode).top() is de.lanrovo.browse.screener.navigation.MainScreenNode)
        assertEquals("crypto", (searched.single() as InstrumentsTopic.Search).data.filter!!.single { it.key == "type" }.value)
        assertTrue("Bitcoin" in activity.texts())
    }
}
