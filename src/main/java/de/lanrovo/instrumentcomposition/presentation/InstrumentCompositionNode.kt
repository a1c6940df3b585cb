package de.lanrovo.instrumentcomposition.presentation

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.app.ui.composition.CompositionListActivity
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext

/**
 * The composition of a fund: starts the app's composition screen (CompositionListActivity, which lists the fund's
 * holdings page by page and opens each holding's instrument itself), then leaves its parent's modal stack, so that
 * coming back shows the flow as it was. [selectedPage] and [onInstrumentClick] are what the calling flow hands in;
 * the composition screen starts at its first page and opens the instruments.
 */
class InstrumentCompositionNode(
    context: NodeContext,
    private val instrumentId: String,
    private val selectedPage: Int,
    private val onInstrumentClick: (String) -> Unit,
) : NavNode(context) {

    override fun onCreate() {
        super.onCreate()
        CompositionListActivity.start(interop.activity, instrumentId)
        // Posted: the node is created while its parent composes the stack.
        Handler(Looper.getMainLooper()).post {
            val parent = parent ?: return@post
            val element = parent.stack.state.value?.firstOrNull { parent.getChild(it.key) === this } ?: return@post
            (parent.stack as? ModalStack<*>)?.modalPop(element)
        }
    }

    @Composable
    override fun View(modifier: Modifier) = Unit
}
