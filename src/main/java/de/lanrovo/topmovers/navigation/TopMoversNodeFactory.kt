/*
 * Builds the top movers flow as a root node on a modal stack that starts at the main screen and is
 * given the context's saved state. The Dagger module binds the implementation, which needs no
 * dependencies, to the interface so callers get it by injection.
 */
package de.lanrovo.topmovers.navigation

import dagger.Binds
import dagger.Module
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject

interface TopMoversNodeFactory {
    fun create(modalContext: NodeContext): NavNode
}

internal class TopMoversNodeFactoryImpl @Inject constructor() : TopMoversNodeFactory {
    override fun create(modalContext: NodeContext): NavNode =
        TopMoversRootNode(modalContext, ModalStack(TopMoversRootNode.Target.MainScreen, modalContext.savedState))
}

@Module
internal abstract class TopMoversNavigationModule {
    @Binds
    abstract fun bindTopMoversNodeFactory(factory: TopMoversNodeFactoryImpl): TopMoversNodeFactory
}
