/*
 * Dagger declarations for injecting MultiPortfolioRootNode: a parent component exposes the
 * subcomponent factory, and create returns a subcomponent whose inject fills the node's fields.
 */
package de.lanrovo.multiportfolio.di

import dagger.Subcomponent
import de.lanrovo.multiportfolio.presentation.MultiPortfolioRootNode

object MultiPortfolioDi {

    @Subcomponent
    interface MultiPortfolioSubcomponent {
        fun inject(node: MultiPortfolioRootNode)

        @Subcomponent.Factory
        interface Factory {
            fun create(): MultiPortfolioSubcomponent
        }
    }

    interface MultiPortfolioComponent {
        val multiPortfolioComponentFactory: MultiPortfolioSubcomponent.Factory
    }
}
