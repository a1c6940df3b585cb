package de.lanrovo.kyc.fourthline.v2.impl.di

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Subcomponent
import de.lanrovo.kyc.fourthline.presentation.documentvalidation.di.DocumentValidationFragmentModule
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentflow.KycDocumentFlowRootNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentinfo.DocumentInfoCollectionNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentselection.DocumentSelectionNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentvalidation.DocumentValidationNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.mifidcollection.MifidCollectionNode

/**
 * The Fourthline flow's dependencies, made for the activity that hosts the flow's nodes; the document
 * validation is the first flow's view model. Internal, as some of the nodes it injects are.
 */
@Subcomponent(
    modules = [
        KycFourthlineViewModelModule::class,
        KycFourthlineApiModule::class,
        DocumentValidationFragmentModule::class,
    ]
)
internal interface KycFourthlineComponent {
    fun inject(node: DocumentSelectionNode)
    fun inject(node: KycDocumentFlowRootNode)
    fun inject(node: DocumentValidationNode)
    fun inject(node: DocumentInfoCollectionNode)
    fun inject(node: MifidCollectionNode)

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
