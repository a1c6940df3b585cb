package de.lanrovo.profile.documents.di

import dagger.Subcomponent
import de.lanrovo.profile.documents.presentation.ProfileDocumentsRootNode

/**
 * The graph of the profile's documents. Its view model (the document center's) comes from the
 * application's graph.
 */
@Subcomponent
interface DocumentComponent {

    fun inject(node: ProfileDocumentsRootNode)

    @Subcomponent.Factory
    interface Factory {
        fun create(): DocumentComponent
    }

    interface ParentComponent {
        val documentComponentFactory: Factory
    }
}
