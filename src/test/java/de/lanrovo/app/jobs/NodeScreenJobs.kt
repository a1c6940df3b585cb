package de.lanrovo.app.jobs

import android.app.Activity
import android.os.Looper
import de.lanrovo.app.R
import de.lanrovo.host.backend.BackendStandIn
import de.lanrovo.mainscreen.presentation.rootnode.FlowNodeFactory
import de.lanrovo.mainscreen.presentation.rootnode.NextGenFlowNode.NextGenFlowTarget
import de.lanrovo.mainscreen.tabs.MainTab
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.testing.NodeScreens
import de.lanrovo.testing.NodeScreens.click
import de.lanrovo.testing.NodeScreens.texts
import java.math.BigDecimal
import org.junit.After
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The job tests whose screens (nodes) open in a host of their own, as the app's modal would show them, for a customer
 * of the backend stand-in with [cash]; the screens and the customer's task are closed after each test.
 */
abstract class NodeScreenJobs(cash: BigDecimal = BigDecimal("1000.00")) {
    protected val standIn = BackendStandIn.start()
    protected val customer = Customer(standIn, cash)
    protected val app = customer.app
    private var controller: ActivityController<*>? = null

    /**
     * The Host's closing posts work to Compose's main dispatcher, which serves the whole JVM: it runs before the task closes,
     * so that a failure there cannot drop it and leave every later screen uncomposed.
     */
    @After
    fun closeTheScreens() {
        NodeScreens.close(controller)
        customer.task.close()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun open(root: (NodeContext) -> NavNode): Activity = NodeScreens.open(root).also { controller = it }.get()

    /** The main screen as NextGenActivity shows it to a logged-in customer, its Profile tapped, then the profile's menu [entry]. */
    protected fun openProfile(entry: Int): Activity = open { FlowNodeFactory(it, NextGenFlowTarget.Main(MainTab.HOME)) }.apply {
        waitFor(app.getString(R.string.main_screen_profile))
        click(app.getString(R.string.main_screen_profile))
        waitFor(app.getString(entry))
        click(app.getString(entry))
    }

    protected fun Activity.waitFor(text: String) = NodeScreens.until(this) { text in texts() }
}
