/*
 * Robolectric tests of the price alarm node tree for one instrument, hosted in an activity that
 * composes a TreeHost whose root starts at the alarms list. `register` adds a component to
 * DiComponentRegistry that injects the fake repository and a feature flag provider, and the flag
 * decides whether the Rx or the coroutines nodes appear. The repository serves a BehaviorSubject
 * of three alarms and records creates and deletes, and the create answer can be held open with a
 * CompletableSubject. `runFlow` checks the list, a deletion, and that setting an alarm replaces
 * the input with a new list node. Two further tests cover a failing alarm stream and leaving the
 * input before the server answers. The @After method closes the activity and empties the registry.
 */
package de.lanrovo.pricealarm

import android.app.Application
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import de.lanrovo.common.feature.flag.CoroutinesPriceAlarmFeature
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.domain.model.instrument.PriceAlarm
import de.lanrovo.domain.model.instrument.PriceAlarmStatus
import de.lanrovo.domain.repository.instrument.PriceAlarmRepository
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.host.TreeHost
import de.lanrovo.pricealarm.impl.common.presentation.navigation.PriceAlarmNodeRoot
import de.lanrovo.pricealarm.impl.coroutines.presentation.list.CoroutinesAlarmsListNode
import de.lanrovo.pricealarm.impl.coroutines.presentation.priceinput.CoroutinesPriceInputNode
import de.lanrovo.pricealarm.impl.di.PriceAlarmComponent
import de.lanrovo.pricealarm.impl.rx.presentation.list.RxAlarmsListNode
import de.lanrovo.pricealarm.impl.rx.presentation.priceinput.RxPriceInputNode
import de.lanrovo.testing.NodeScreens.click
import de.lanrovo.testing.NodeScreens.close
import de.lanrovo.testing.NodeScreens.observer
import de.lanrovo.testing.NodeScreens.settle
import de.lanrovo.testing.NodeScreens.texts
import de.lanrovo.testing.NodeScreens.top
import de.lanrovo.testing.NodeScreens.type
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.CompletableSubject
import java.io.IOException
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The price alarm flow of one instrument, in both of its forms (Rx and, behind the feature flag,
 * coroutines): the list shows the instrument's active alarms and deletes one on a tap; a new alarm
 * is set from the price input, after which the list replaces the input.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PriceAlarmNodeRootTest {

    /**
     * Hosts the price alarm root node as the activity's composed content.
     */
    class HostActivity : AppCompatActivity() {
        /**
         * Set when the TreeHost factory lambda runs; reading it before then throws.
         */
        internal lateinit var root: PriceAlarmNodeRoot

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before `super.onCreate` so that AppCompat finds an AppCompat theme
            // when it sets up the activity.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContent {
                // The root's back stack starts at the alarms list and is restored from the host
                // context's saved state.
                TreeHost(this, true, observer) { context ->
                    PriceAlarmNodeRoot(context, INSTRUMENT, BackStack(PriceAlarmNodeRoot.Target.AlarmsList, context.savedState))
                        .also { root = it }
                }
            }
        }
    }

    /**
     * Only alarm "1" is both active and for INSTRUMENT; "2" has triggered and "3" belongs to
     * another ISIN, so the list shows one row. The subject replays its latest list to every
     * subscriber, and it is never given a shorter list after a delete.
     */
    private val alarms = BehaviorSubject.createDefault(
        listOf(
            alarm("1", INSTRUMENT, PriceAlarmStatus.StatusActive, "120"),
            alarm("2", INSTRUMENT, PriceAlarmStatus.StatusTriggered, "90"),
            alarm("3", "US0378331005", PriceAlarmStatus.StatusActive, "150"),
        ),
    )
    /**
     * Each entry is an (ISIN, price) pair, in the order the alarms were created.
     */
    private val created = mutableListOf<Pair<String, Float>>()
    private val deleted = mutableListOf<String>()
    /** The server's answer to a new alarm, once it is created. */
    private var answer = Completable.complete()

    private val repository = object : PriceAlarmRepository {
        override fun getListOfPriceAlarms(): Observable<List<PriceAlarm>> = alarms
        // The create is recorded first, and only then does the answer that `answer` held at call
        // time complete or stay pending.
        override fun oneShotCreatePriceAlarm(isin: String, price: Float) = Completable.fromAction { created += isin to price }.andThen(answer)
        override fun oneShotDeletePriceAlarm(priceAlarmId: String) = Completable.fromAction { deleted += priceAlarmId }
    }

    /** The flow's graph as the application graph hands it out, over the repository above. */
    private fun register(coroutines: Boolean) {
        // True only for the coroutines price alarm flag, and only when `coroutines` is set; every
        // other flag reads false.
        val flags = FeatureFlagProvider { it == CoroutinesPriceAlarmFeature && coroutines }
        // Each node type receives its dependencies here; the root receives only the flag provider.
        val component = object : PriceAlarmComponent {
            override fun inject(node: PriceAlarmNodeRoot) { node.featureFlagProvider = flags }
            override fun inject(node: RxAlarmsListNode) { node.priceAlarmRepository = repository }
            override fun inject(node: RxPriceInputNode) { node.priceAlarmRepository = repository }
            override fun inject(node: CoroutinesAlarmsListNode) { node.priceAlarmRepository = repository }
            override fun inject(node: CoroutinesPriceInputNode) { node.priceAlarmRepository = repository }
        }
        DiComponentRegistry.components += object : PriceAlarmComponent.PriceAlarmDiComponent {
            override val priceAlarmComponentFactory = object : PriceAlarmComponent.Factory {
                // A factory call for any other instrument fails the test inside node creation.
                override fun create(instrumentId: String) = component.also { assertEquals(INSTRUMENT, instrumentId) }
            }
        }
    }

    private var controller: ActivityController<HostActivity>? = null

    @After
    fun unregister() {
        close(controller)
        // Emptying the registry means the next test's `register` is the only component present.
        DiComponentRegistry.components.clear()
    }

    @Test
    fun `rx flow lists, deletes and sets alarms`() = runFlow(coroutines = false)

    @Test
    fun `coroutines flow lists, deletes and sets alarms`() = runFlow(coroutines = true)

    @Test
    fun `coroutines list does not crash when the alarms fail to load`() {
        val crashes = mutableListOf<Throwable>()
        // The previous default handler is restored in `finally`, even if an assertion inside the
        // try block fails.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            // Erroring the subject before the nodes subscribe makes every subscriber receive the
            // error instead of a list.
            alarms.onError(IOException("offline"))
            register(coroutines = true)
            val activity = Robolectric.buildActivity(HostActivity::class.java).setup().also { controller = it }.get()
            settle()
            // With no alarms loaded, only the title and the new-alarm button are shown.
            assertEquals(listOf("Price alarms", "New price alarm"), activity.texts())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun `rx input left before the server answers does not open the list again`() {
        answer = CompletableSubject.create()
        register(coroutines = false)
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().also { controller = it }.get()
        settle()
        activity.click("New price alarm")
        activity.type("101,5")
        activity.click("Set alarm")
        // Going back while the create is still pending returns to the list.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        val list = activity.root.top()
        (answer as CompletableSubject).onComplete()
        settle()
        // Completing the held create afterwards must leave the same list node on top instead of
        // pushing a new one.
        assertSame(list, activity.root.top())
    }

    private fun runFlow(coroutines: Boolean) {
        register(coroutines)
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().also { controller = it }.get()
        settle()
        val list = activity.root.top()
        // The flag decides which implementation of the list node is shown.
        assertTrue(if (coroutines) list is CoroutinesAlarmsListNode else list is RxAlarmsListNode)
        assertEquals(listOf("Price alarms", "Delete alarm at 120", "New price alarm"), activity.texts())

        activity.click("Delete alarm at 120")
        // A tap deletes only alarm "1". The list drops the row even though the repository never
        // pushes a shorter list.
        assertEquals(listOf("1"), deleted)
        assertEquals(listOf("Price alarms", "New price alarm"), activity.texts())

        activity.click("New price alarm")
        val input = activity.root.top()
        assertTrue(if (coroutines) input is CoroutinesPriceInputNode else input is RxPriceInputNode)
        // The set button appears only once a price has been typed.
        assertTrue("Set alarm" !in activity.texts())
        activity.type("101,5")
        activity.click("Set alarm")
        assertEquals(listOf(INSTRUMENT to 101.5f), created)
        // After setting the alarm, exactly one back stack entry is active.
        assertEquals(1, activity.root.backStack().state.value!!.count { it.destinationState == BackStack.State.ACTIVE })
        // The top node is a new list of the same class, not the first list instance, so the input
        // was replaced rather than popped back to the original list.
        assertTrue(activity.root.top().javaClass == list.javaClass && activity.root.top() !== list)
    }

    @Suppress("UNCHECKED_CAST")
    private fun PriceAlarmNodeRoot.backStack() = stack as BackStack<PriceAlarmNodeRoot.Target>

    private companion object {
        const val INSTRUMENT = "DE0007164600"

        // Only the id, instrument, status and the given price vary between alarms; all other
        // fields are the same for every alarm.
        fun alarm(id: String, instrumentId: String, status: PriceAlarmStatus, price: String) =
            PriceAlarm(id, instrumentId, status, BigDecimal("100"), BigDecimal(price), 0L, null)
    }
}
