package de.lanrovo.kyc.fourthline.v2.impl.di

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Subcomponent
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentflow.KycDocumentFlowRootNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentselection.DocumentSelectionNode

/**
 * The Fourthline flow's dependencies, made for the activity that hosts the flow's nodes.
 */
@Subcomponent(modules = [KycFourthlineViewModelModule::class])
interface KycFourthlineComponent {
    fun inject(node: DocumentSelectionNode)
    fun inject(node: KycDocumentFlowRootNode)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance activity: AppCompatActivity): KycFourthlineComponent
    }

    /** Implemented by the application graph, which the nodes find in AppDiHolder. */
    interface ParentComponent {
        val kycFourthlineComponentFactory: Factory
    }

    /** The name under which most of the flow's nodes look the parent up. */
    interface KycComponentProvider : ParentComponent
}
