package de.lanrovo.profile.documents.di

import dagger.Subcomponent
import de.lanrovo.app.ui.settings.documentcenter.di.DocumentCenterModule
import de.lanrovo.profile.documents.presentation.ProfileDocumentsRootNode
import de.lanrovo.profile.documents.presentation.general.GeneralDocumentsNode

/**
 * The graph of the profile's documents. Its view model is the document center's (DocumentCenterModule).
 */
@Subcomponent(modules = [DocumentCenterModule::class])
interface DocumentComponent {

    fun inject(node: ProfileDocumentsRootNode)
    fun inject(node: GeneralDocumentsNode)

    @Subcomponent.Factory
    interface Factory {
        fun create(): DocumentComponent
    }

    interface ParentComponent {
        val documentComponentFactory: Factory
    }
}
