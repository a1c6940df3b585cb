package de.lanrovo.testing

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import de.lanrovo.coreandroid.tracking.TrackingManager
import de.lanrovo.navigation.core.ElementState
import de.lanrovo.navigation.host.TreeHost
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.observer.CombinedHierarchyObserver
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** What the node screens' tests share: the host's observer, and reading and tapping the composed screen. */
object NodeScreens {
    val observer = CombinedHierarchyObserver(
        Proxy.newProxyInstance(TrackingManager::class.java.classLoader, arrayOf(TrackingManager::class.java)) { _, _, _ -> null }
            as TrackingManager,
    )

    /** A host of a node tree of its own, as the app's modal shows one. */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContent { TreeHost(this, true, observer) { context -> root!!(context) } }
        }
    }

    private var root: ((NodeContext) -> NavNode)? = null

    /** Shows the tree that [root] makes in a [Host]; the test closes the controller when it ends. */
    fun open(root: (NodeContext) -> NavNode): ActivityController<Host> {
        this.root = root
        return Robolectric.buildActivity(Host::class.java).setup()
    }

    /**
     * Closes the screens of [controller] after a test, which ends their calls, and runs what their closing posts (see
     * CardsJobsTest): answers that arrive later must not reach a screen. AppCompat keeps every open AppCompat activity:
     * left open, a later test's change of the night mode would recreate it without its graph.
     */
    fun close(controller: ActivityController<*>?) {
        controller?.close()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Lets the screens settle after a change. Compose announces a batch of state writes once: while an IO thread that
     * wrote an answer holds that announcement, the tap's own write waits for it, so the writes are announced here first.
     */
    fun settle() {
        Snapshot.sendApplyNotifications()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }

    /** Lets the backend's answers (on Rx's IO threads) reach the main thread until [done] holds; fails with what [activity] shows. */
    fun until(activity: Activity?, done: () -> Boolean) {
        repeat(800) {
            if (done()) return
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idle()
        }
        settle()
        assertTrue("on screen: ${activity?.texts()}", done())
    }

    /** The child of the stack's top active entry. */
    fun NavigationNode<*>.top(): NavNode =
        getChild(stack.state.value!!.last { (it.destinationState as ElementState).isActive }.key)!!

    fun Activity.nodes(): List<SemanticsNode> {
        fun find(view: View): ViewRootForTest? = view as? ViewRootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        return find(window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.all()
    }

    /** The texts on screen, in composition order. */
    fun Activity.texts(): List<String> = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

    /** Taps the last shown [text] (the top screen's) where it is enabled, then lets the screen settle. */
    fun Activity.click(text: String) {
        var node: SemanticsNode? = nodes().lastOrNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
        assertTrue("$text is not on screen; on screen: ${texts()}", node != null)
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        // a finger's tap reaches only an enabled node
        assertTrue("$text is disabled; on screen: ${texts()}", SemanticsProperties.Disabled !in node!!.config)
        node.config[SemanticsActions.OnClick].action!!()
        settle()
    }

    /** Types [texts] into the top screen's text fields (the last ones composed), in turn. */
    fun Activity.enter(vararg texts: String) {
        val fields = nodes().filter { SemanticsActions.SetText in it.config }.takeLast(texts.size)
        fields.zip(texts) { field, text -> field.config[SemanticsActions.SetText].action!!(AnnotatedString(text)) }
        settle()
    }

    /** Types [text] into the screen's one text field. */
    fun Activity.type(text: String) {
        nodes().single { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle()
    }
}
