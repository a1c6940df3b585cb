package de.lanrovo.kyc.fourthline.v2.impl.di

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Subcomponent
import de.lanrovo.kyc.fourthline.v2.impl.KycFourthlineNodeRoot
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentflow.KycDocumentFlowRootNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentinfo.DocumentInfoCollectionNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentselection.DocumentSelectionNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.reauth.ReAuthFourthlineNodeRoot

/**
 * The Fourthline flow's dependencies, made for the activity that hosts the flow's nodes.
 */
@Subcomponent
interface KycFourthlineComponent {
    fun inject(node: KycFourthlineNodeRoot)
    fun inject(node: KycDocumentFlowRootNode)
    fun inject(node: DocumentSelectionNode)
    fun inject(node: DocumentInfoCollectionNode)
    fun inject(node: ReAuthFourthlineNodeRoot)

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
