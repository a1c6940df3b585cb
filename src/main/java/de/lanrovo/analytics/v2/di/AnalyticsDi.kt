package de.lanrovo.analytics.v2.di

import dagger.BindsInstance
import dagger.Subcomponent
import de.lanrovo.analytics.v2.navigation.AnalyticsRootNode
import de.lanrovo.analytics.v2.presentation.AnalyticsNode

/**
 * The portfolio analytics' graph, made for one AnalyticsRootNode. The application graph implements
 * [AnalyticsComponent] and registers itself in the DI registry.
 */
object AnalyticsDi {

    @Subcomponent
    interface AnalyticsSubcomponent {
        fun inject(node: AnalyticsRootNode)
        fun inject(node: AnalyticsNode)

        @Subcomponent.Factory
        interface Factory {
            fun create(@BindsInstance node: AnalyticsRootNode): AnalyticsSubcomponent
        }
    }

    interface AnalyticsComponent {
        val analyticsComponentFactory: AnalyticsSubcomponent.Factory
    }
}
