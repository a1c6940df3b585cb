package de.lanrovo.instrument.navigation

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dagger.Binds
import dagger.Module
import de.lanrovo.app.ui.instrument.InstrumentActivity
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.presentation.viewmodels.instrument.InstrumentScreenType
import javax.inject.Inject

/**
 * Opens the app's instrument screen, InstrumentActivity (to buy and sell: it knows no read-only or
 * selection mode), for the newer screens' flows.
 */
class InstrumentFactoryImpl @Inject constructor() : InstrumentFactory {
    override fun create(context: NodeContext, instrumentId: String, mode: InstrumentMode): NavNode =
        InstrumentActivityNode(context, instrumentId)
}

/**
 * Starts the instrument's activity, then leaves its parent's stack, so that coming back from the
 * instrument shows the flow as it was.
 */
private class InstrumentActivityNode(context: NodeContext, private val instrumentId: String) : NavNode(context) {
    override fun onCreate() {
        super.onCreate()
        InstrumentActivity.start(interop.activity, instrumentId, InstrumentScreenType.BuySell)
        // Posted: the node is created while its parent composes the stack.
        Handler(Looper.getMainLooper()).post {
            val parent = parent ?: return@post
            val element = parent.stack.state.value?.firstOrNull { parent.getChild(it.key) === this } ?: return@post
            when (val stack = parent.stack) {
                is ModalStack<*> -> stack.modalPop(element)
                is BackStack<*> -> if (stack.state.value?.last() == element) stack.pop()
            }
        }
    }

    @Composable
    override fun View(modifier: Modifier) = Unit
}

@Module
abstract class InstrumentNavigationModule {
    @Binds
    abstract fun bindInstrumentFactory(factory: InstrumentFactoryImpl): InstrumentFactory
}
