/*
 * Hosts a small node tree in HostActivity through TreeHost and checks the navigation rules it
 * rests on under Robolectric. The root is a FlowNode over a BackStack or a ModalFlowNode over a
 * ModalStack, and both resolve Screen targets to ScreenNode. The companion flags modal and
 * nonDismissible pick the kind of root and the sheet's modal config; they are read when the nodes
 * are built, so a test sets them before start() or before a push, and reset clears them before
 * each test. Tests change a stack, call settle, and then read the top child, its lifecycle, the
 * results it sets and its dismiss count.
 */
package de.lanrovo.navigation

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import de.lanrovo.navigation.composable.Elements
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.core.plugin.DismissablePlugin
import de.lanrovo.navigation.host.TreeHost
import de.lanrovo.navigation.mlp.ModalElements
import de.lanrovo.navigation.mlp.ModalNodeConfig
import de.lanrovo.navigation.mlp.ModalNodeSize
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.result.NodeResultListener
import de.lanrovo.navigation.node.result.observeResult
import de.lanrovo.navigation.node.result.setResult
import de.lanrovo.navigation.node.result.startForResult
import de.lanrovo.testing.NodeScreens
import de.lanrovo.testing.NodeScreens.observer
import de.lanrovo.testing.NodeScreens.settle
import de.lanrovo.testing.NodeScreens.top as topChild
import kotlinx.parcelize.Parcelize
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules the node screens rest on: back stack moves, recreation, results, modal dismissal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationTest {

    /**
     * Targets are Parcelable so the stacks can be written to the node's saved state and read back
     * after the activity is recreated.
     */
    sealed class Screen : Parcelable {
        @Parcelize data object First : Screen()
        @Parcelize data object Second : Screen()
        @Parcelize data object Sheet : Screen()
    }

    /**
     * Result key: only a node wrapped with startForResult(DoneKey) delivers its setResult to
     * observeResult(DoneKey).
     */
    object DoneKey : NodeResultListener<String>

    /**
     * Counts onDismiss calls, so a test can tell whether back reached the node, separately from
     * whether the node left the stack.
     */
    class ScreenNode(context: NodeContext, val screen: Screen) : NavNode(context), DismissablePlugin {
        var dismissals = 0
        /**
         * Only Sheet gets a modal config. nonDismissible is read once, when the node is built, so
         * changing it affects only sheets pushed afterwards.
         */
        override val modalNodeConfig =
            if (screen == Screen.Sheet) ModalNodeConfig(ModalNodeSize.FitHeightSize, isNonDismissible = nonDismissible) else null

        override fun onDismiss() {
            dismissals++
        }

        @Composable
        override fun View(modifier: Modifier) {
            Box(modifier.fillMaxSize())
        }
    }

    /**
     * The default stack starts on First and is given context.savedState, which lets the recreation
     * test find the same entries again.
     */
    class FlowNode(context: NodeContext, val backStack: BackStack<Screen> = BackStack(Screen.First, context.savedState)) :
        NavigationNode<Screen>(context, backStack) {
        /**
         * Only Second is wrapped with startForResult(DoneKey), so a result set by the First node
         * is not delivered.
         */
        override fun resolve(target: Screen, context: NodeContext): NavNode =
            ScreenNode(context, target).let { if (target == Screen.Second) it.startForResult(DoneKey) else it }

        @Composable
        override fun View(modifier: Modifier) {
            Elements(backStack, modifier, rememberBackstackSlider())
        }
    }

    /**
     * Same as FlowNode, but over a ModalStack composed by ModalElements, which is where back
     * dismisses the top sheet.
     */
    class ModalFlowNode(context: NodeContext, val modalStack: ModalStack<Screen> = ModalStack(Screen.First, context.savedState)) :
        NavigationNode<Screen>(context, modalStack) {
        override fun resolve(target: Screen, context: NodeContext): NavNode = ScreenNode(context, target)

        @Composable
        override fun View(modifier: Modifier) {
            ModalElements(modalStack, modifier)
        }
    }

    class HostActivity : AppCompatActivity() {
        lateinit var root: NavigationNode<Screen>

        override fun onCreate(savedInstanceState: Bundle?) {
            // An AppCompat theme is set before super.onCreate because AppCompatActivity requires
            // one.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContent {
                // The factory runs on every creation of the activity, so root is reassigned after
                // a recreate and points at the new tree.
                TreeHost(this, false, observer) { context ->
                    (if (modal) ModalFlowNode(context) else FlowNode(context)).also { root = it }
                }
            }
        }
    }

    /**
     * A new controller for each test instance; the activity is only created when start() calls
     * setup.
     */
    private val controller = Robolectric.buildActivity(HostActivity::class.java)

    @After
    fun close() {
        NodeScreens.close(controller)
    }

    /**
     * setup takes the activity through create, start and resume, and settle then lets the tree
     * compose.
     */
    private fun start(): HostActivity = controller.setup().get().also { settle() }

    /**
     * The cast fails if the top child is not a ScreenNode.
     */
    private fun NavigationNode<Screen>.top(): ScreenNode = topChild() as ScreenNode

    @Test
    fun `the back stack composes the child of its top entry, forward and back`() {
        val root = start().root as FlowNode
        val first = root.top()
        assertEquals(Screen.First, first.screen)
        assertEquals(Lifecycle.State.RESUMED, first.lifecycle.currentState)

        root.backStack.push(Screen.Second)
        settle()
        val second = root.top()
        assertEquals(Screen.Second, second.screen)
        assertEquals(Lifecycle.State.RESUMED, second.lifecycle.currentState)

        root.backStack.pop()
        settle()
        assertEquals(listOf(Screen.First), root.backStack.state.value!!.map { it.target })
        // Popping destroys the popped child's lifecycle.
        assertEquals(Lifecycle.State.DESTROYED, second.lifecycle.currentState)
        // First is the same instance as before the push: it was kept, not built again.
        assertTrue(root.top() === first)
    }

    @Test
    fun `the back stack and its entries survive the activity's recreation`() {
        val before = start().root as FlowNode
        before.backStack.push(Screen.Second)
        settle()
        // Entry keys are captured before recreation so they can be compared with the restored
        // stack.
        val keys = before.backStack.state.value!!.map { it.key }

        // Destroys the activity and creates a new one from its saved state; HostActivity.root then
        // refers to a new FlowNode.
        controller.recreate()
        settle()
        val after = controller.get().root as FlowNode

        assertTrue(after !== before)
        // Equal keys show that the entries were restored from saved state rather than created
        // anew.
        assertEquals(keys, after.backStack.state.value!!.map { it.key })
        assertEquals(Screen.Second, after.top().screen)
    }

    @Test
    fun `a result set by a child started for it reaches the node that asked`() {
        val root = start().root as FlowNode
        // Subscribed before the push, so a result set later is recorded.
        val results = root.observeResult(DoneKey).test()
        root.backStack.push(Screen.Second)
        settle()

        root.top().setResult("done")
        // The first entry's node was not started for a result, so this call must not add a second
        // value; assertValue requires exactly one.
        root.getChild(root.backStack.state.value!!.first().key)!!.setResult("not started for a result")

        results.assertValue("done")
    }

    @Test
    fun `back dismisses the top modal, and only tells a non-dismissible one`() {
        // Set before start, because HostActivity reads it in the TreeHost factory when it builds
        // the root.
        modal = true
        val root = start().root as ModalFlowNode
        root.modalStack.push(Screen.Sheet)
        settle()
        val sheet = root.top()

        // A back press through the activity's dispatcher, as the system back button delivers it.
        controller.get().onBackPressedDispatcher.onBackPressed()
        settle()
        // Back told the sheet once, removed it from the stack and destroyed it.
        assertEquals(1, sheet.dismissals)
        assertEquals(listOf(Screen.First), root.modalStack.state.value!!.map { it.target })
        assertEquals(Lifecycle.State.DESTROYED, sheet.lifecycle.currentState)

        // Set before the second push, since the sheet's config is fixed when the node is built.
        nonDismissible = true
        root.modalStack.push(Screen.Sheet)
        settle()
        val locked = root.top()
        controller.get().onBackPressedDispatcher.onBackPressed()
        settle()
        // The non-dismissible sheet still gets onDismiss once, but it stays on the stack.
        assertEquals(1, locked.dismissals)
        assertEquals(listOf(Screen.First, Screen.Sheet), root.modalStack.state.value!!.map { it.target })
    }

    /**
     * The companion flags outlive each test instance, so they are put back to false before every
     * test.
     */
    @Before
    fun reset() {
        modal = false
        nonDismissible = false
    }

    /**
     * Kept on the companion because the nested node classes and the activity's factory have no
     * reference to the test instance.
     */
    private companion object {
        var modal = false
        var nonDismissible = false
    }
}
