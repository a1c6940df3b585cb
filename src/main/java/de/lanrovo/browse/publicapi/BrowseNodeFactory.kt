package de.lanrovo.browse.publicapi

import dagger.Binds
import dagger.Module
import de.lanrovo.browse.impl.navigation.BrowseRootNode
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject

/**
 * Opens the browse (discover) tab.
 */
interface BrowseNodeFactory {
    fun create(context: NodeContext): NavNode
}

internal class BrowseNodeFactoryImpl @Inject constructor() : BrowseNodeFactory {
    override fun create(context: NodeContext): NavNode = BrowseRootNode(context)
}

@Module
internal abstract class BrowseNavigationModule {
    @Binds
    abstract fun bindBrowseNodeFactory(factory: BrowseNodeFactoryImpl): BrowseNodeFactory

    @Binds
    abstract fun bindScreenerDetailsNodeFactory(
        factory: de.lanrovo.browse.screener.ScreenerDetailsNodeFactoryImpl,
    ): de.lanrovo.browse.screener.ScreenerDetailsNodeFactory

    @Binds
    abstract fun bindInstrumentListDetailsNodeFactory(
        factory: de.lanrovo.browse.instrumentlist.InstrumentListDetailsNodeFactoryImpl,
    ): de.lanrovo.browse.instrumentlist.InstrumentListDetailsNodeFactory
}
