/*
 * Supplies the derivatives search nodes with their dependencies. A node calls
 * derivativesSearchComponent(), which takes the factory from the registered parent and builds a
 * new subcomponent; the node then injects itself.
 */
package de.lanrovo.derivativessearch.di

import dagger.Subcomponent
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.derivativessearch.navigation.DerivativesSearchRootNode
import de.lanrovo.derivativessearch.presentation.search.DerivativesSearchNode

/**
 * The derivatives search's graph: the instrument screens it opens and the search results.
 */
@Subcomponent
interface DerivativesSearchComponent {
    fun inject(node: DerivativesSearchRootNode)
    fun inject(node: DerivativesSearchNode)

    @Subcomponent.Factory
    interface Factory {
        fun create(): DerivativesSearchComponent
    }

    interface ParentComponent {
        val derivativesSearchComponentFactory: Factory
    }
}

/**
 * single() throws unless exactly one registered component implements ParentComponent. Each call
 * builds a fresh subcomponent.
 */
internal fun derivativesSearchComponent(): DerivativesSearchComponent =
    DiComponentRegistry.components.filterIsInstance<DerivativesSearchComponent.ParentComponent>().single()
        .derivativesSearchComponentFactory.create()
