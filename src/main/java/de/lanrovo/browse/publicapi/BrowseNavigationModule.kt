/*
 * A Dagger module that binds the browse, screener-details and instrument-list factory interfaces
 * to their implementations. Its companion provides a Retrofit BrowseApi. It also adds the
 * deserializers for polymorphic browse sections and news to a shared TypeAdapter set.
 */
package de.lanrovo.browse.publicapi

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import de.lanrovo.browse.impl.data.BrowseApi
import de.lanrovo.browse.impl.data.deserializer.BrowseSectionResponseDeserializer
import de.lanrovo.browse.impl.data.deserializer.NewsSectionResponseDeserializer
import de.lanrovo.browse.impl.data.model.BrowseNewsResponse
import de.lanrovo.browse.impl.data.model.BrowseSectionResponse
import de.lanrovo.browse.impl.navigation.BrowseRootNode
import de.lanrovo.coreandroid.TypeAdapter
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Returns a new BrowseRootNode for each call.
 */
internal class BrowseNodeFactoryImpl @Inject constructor() : BrowseNodeFactory {
    override fun create(context: NodeContext): NavNode = BrowseRootNode(context)
}

@Module
internal abstract class BrowseNavigationModule {
    @Binds
    abstract fun bindBrowseNodeFactory(factory: BrowseNodeFactoryImpl): BrowseNodeFactory

    /**
     * Fully qualified names are used because these types come from other packages and are not
     * imported.
     */
    @Binds
    abstract fun bindScreenerDetailsNodeFactory(
        factory: de.lanrovo.browse.screener.ScreenerDetailsNodeFactoryImpl,
    ): de.lanrovo.browse.screener.ScreenerDetailsNodeFactory

    @Binds
    abstract fun bindInstrumentListDetailsNodeFactory(
        factory: de.lanrovo.browse.instrumentlist.InstrumentListDetailsNodeFactoryImpl,
    ): de.lanrovo.browse.instrumentlist.InstrumentListDetailsNodeFactory

    companion object {
        @Provides
        fun provideBrowseApi(@Named("authorizationOkHttpClient") okHttpClient: OkHttpClient, retrofitBuilder: Retrofit.Builder): BrowseApi =
            retrofitBuilder.client(okHttpClient).build().create(BrowseApi::class.java)

        /** The browse page's sections and news come in several types, told apart by their "type". */
        @Provides
        @ElementsIntoSet
        fun provideBrowseTypeAdapters(): Set<TypeAdapter> = setOf(
            TypeAdapter(BrowseSectionResponse::class.java, BrowseSectionResponseDeserializer()),
            TypeAdapter(BrowseNewsResponse::class.java, NewsSectionResponseDeserializer()),
        )
    }
}
