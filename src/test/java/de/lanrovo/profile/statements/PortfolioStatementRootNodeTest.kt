/*
 * Runs the portfolio statement navigation flow inside a real Compose host under Robolectric and
 * checks how its back stack decides which child node is shown and in what lifecycle state each
 * child is. A small activity composes TreeHost around the root node and keeps the node in a field;
 * the test reads that field after setup, pushes and pops the stack, and calls settle after each
 * change so that composition and lifecycle moves have finished before it asserts.
 */
package de.lanrovo.profile.statements

import android.app.Application
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.host.TreeHost
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.profile.statements.presentation.portfolio.PortfolioStatementMainScreenNode
import de.lanrovo.profile.statements.presentation.portfolio.PortfolioStatementRootNode
import de.lanrovo.testing.NodeScreens.observer
import de.lanrovo.testing.NodeScreens.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The portfolio statement flow, composed in its host: its back stack goes forward and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PortfolioStatementRootNodeTest {

    class HostActivity : AppCompatActivity() {
        /**
         * Assigned inside the TreeHost factory lambda, so it is only initialised once setContent
         * has composed; reading it earlier throws, as lateinit does.
         */
        internal lateinit var root: PortfolioStatementRootNode

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, so an AppCompat theme is in place when the
            // activity initialises.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContent {
                TreeHost(this, true, observer) { context ->
                    PortfolioStatementRootNode(context, navigateToModal = {}, jumpToParent = {}).also { root = it }
                }
            }
        }
    }

    /**
     * The cast to a BackStack of Target cannot be checked at runtime because of type erasure,
     * hence the suppressed warning.
     */
    @Suppress("UNCHECKED_CAST")
    private fun PortfolioStatementRootNode.backStack() = stack as BackStack<PortfolioStatementRootNode.Target>

    /**
     * Takes the last entry whose destination state is ACTIVE, which is the top of the stack, and
     * looks up the child node for its key; either !! fails the test if the state is not yet set or
     * no child is attached for that key.
     */
    private fun PortfolioStatementRootNode.topChild(): NavNode =
        getChild(backStack().state.value!!.last { it.destinationState == BackStack.State.ACTIVE }.key)!!

    @Test
    fun `the flow composes the screen of its top entry, going forward and back`() {
        val root = Robolectric.buildActivity(HostActivity::class.java).setup().get().root
        settle()
        val first = root.topChild()
        assertTrue(first is PortfolioStatementMainScreenNode)
        assertEquals(Lifecycle.State.RESUMED, first.lifecycle.currentState)

        // Pushing a second MainScreen target yields a new node instance of the same class, and the
        // node beneath drops back to STARTED instead of RESUMED.
        root.backStack().push(PortfolioStatementRootNode.Target.MainScreen)
        settle()
        val second = root.topChild()
        assertTrue(second is PortfolioStatementMainScreenNode && second !== first)
        assertEquals(Lifecycle.State.RESUMED, second.lifecycle.currentState)
        assertEquals(Lifecycle.State.STARTED, first.lifecycle.currentState)

        // Popping brings back the very same first instance, resumed again, while the popped node
        // ends DESTROYED.
        root.backStack().pop()
        settle()
        assertTrue(root.topChild() === first)
        assertEquals(Lifecycle.State.RESUMED, first.lifecycle.currentState)
        assertEquals(Lifecycle.State.DESTROYED, second.lifecycle.currentState)
    }
}
