package de.lanrovo.kyc.fourthline.v2.impl.di

import androidx.appcompat.app.AppCompatActivity
import dagger.BindsInstance
import dagger.Subcomponent
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.kyc.fourthline.presentation.check.di.CheckFragmentModule
import de.lanrovo.kyc.fourthline.presentation.documentvalidation.di.DocumentValidationFragmentModule
import de.lanrovo.kyc.fourthline.presentation.intro.di.FourthlineIntroModule
import de.lanrovo.kyc.fourthline.v2.impl.KycFourthlineNodeRoot
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentflow.KycDocumentFlowRootNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentinfo.DocumentInfoCollectionNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentselection.DocumentSelectionNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.documentvalidation.DocumentValidationNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.intro.IntroNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.mifidcollection.MifidCollectionNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.qes.documentlist.DocumentListNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.qes.reuploadselfie.ReUploadSelfieNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.qes.smscode.SmsCodeNode
import de.lanrovo.kyc.fourthline.v2.impl.presentation.reauth.ReAuthFourthlineNodeRoot
import de.lanrovo.kyc.fourthline.v2.impl.presentation.upload.UploadNode
import de.lanrovo.navigation.node.NavNode

/**
 * The Fourthline flow's dependencies, made for the activity that hosts the flow's nodes; the intro, the document
 * validation and the check run on the first flow's view models. Internal, as some of the nodes it injects are.
 */
@Subcomponent(
    modules = [
        KycFourthlineViewModelModule::class,
        KycFourthlineApiModule::class,
        DocumentValidationFragmentModule::class,
        FourthlineIntroModule::class,
        CheckFragmentModule::class,
    ]
)
internal interface KycFourthlineComponent {
    fun inject(node: KycFourthlineNodeRoot)
    fun inject(node: ReAuthFourthlineNodeRoot)
    fun inject(node: DocumentSelectionNode)
    fun inject(node: KycDocumentFlowRootNode)
    fun inject(node: DocumentValidationNode)
    fun inject(node: DocumentInfoCollectionNode)
    fun inject(node: MifidCollectionNode)
    fun inject(node: IntroNode)
    fun inject(node: UploadNode)
    fun inject(node: DocumentListNode)
    fun inject(node: SmsCodeNode)
    fun inject(node: ReUploadSelfieNode)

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

/** The flow's component for the activity that hosts [node]'s tree. */
internal fun kycFourthlineComponent(node: NavNode): KycFourthlineComponent =
    AppDiHolder.components.filterIsInstance<KycFourthlineComponent.ParentComponent>().single()
        .kycFourthlineComponentFactory.create(node.interop.activity)
