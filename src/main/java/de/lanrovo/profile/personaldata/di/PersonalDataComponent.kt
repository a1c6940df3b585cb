package de.lanrovo.profile.personaldata.di

import dagger.Subcomponent
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.generaldocumentuploading.di.GeneralDocumentUploadingModule
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.profile.personaldata.documentverification.presentation.ProcessDocumentVerificationNode
import de.lanrovo.profile.personaldata.phone.navigation.ProfileChangePhoneNumberModule
import de.lanrovo.profile.personaldata.presentation.PersonalDataRootNode
import de.lanrovo.profile.personaldata.presentation.address.ManualAddressNode
import de.lanrovo.profile.personaldata.presentation.address.PersonalDataAddressRootNode
import de.lanrovo.profile.personaldata.presentation.citizenship.ProfilePersonalDataChangeCitizenshipRootNode
import de.lanrovo.profile.personaldata.presentation.citizenship.proofselection.ProofSelectionNode
import de.lanrovo.profile.personaldata.presentation.main.PersonalDataMainNode
import de.lanrovo.profile.personaldata.presentation.name.PersonalDataChangeNameParentNode
import de.lanrovo.profile.personaldata.presentation.name.entername.EnterNameNode
import de.lanrovo.profile.personaldata.presentation.name.personaldatachangestatus.PersonalDataChangeStatusNode
import de.lanrovo.profile.personaldata.presentation.phone.newphonenumber.EnterNewPhoneNumberNode
import de.lanrovo.profile.personaldata.presentation.phone.puk.enter.EnterPukNode
import de.lanrovo.profile.personaldata.presentation.phone.puk.request.RequestPukNode
import de.lanrovo.profile.personaldata.presentation.phone.unlock.UnlockNode
import de.lanrovo.profile.personaldata.presentation.phone.verify.VerifyPhoneNumberSmsNode

/**
 * The graph of the personal data changes: name, citizenship, address and phone number.
 */
@Subcomponent(
    modules = [
        PersonalDataModule::class,
        PersonalDataViewModelModule::class,
        GeneralDocumentUploadingModule::class,
        ProfileChangePhoneNumberModule::class,
    ]
)
interface PersonalDataComponent {

    fun inject(node: PersonalDataChangeNameParentNode)
    fun inject(node: ProfilePersonalDataChangeCitizenshipRootNode)
    /**
     * The phone number change's root (internal to this module), which has nothing injected: Dagger injects no
     * member of a node type with unbounded type arguments, so the root is taken as the plain NavNode it is.
     */
    fun inject(node: NavNode)
    fun inject(node: PersonalDataAddressRootNode)
    fun inject(node: EnterNameNode)
    fun inject(node: PersonalDataChangeStatusNode)
    fun inject(node: ProcessDocumentVerificationNode)
    fun inject(node: ProofSelectionNode)
    fun inject(node: ManualAddressNode)
    fun inject(node: EnterNewPhoneNumberNode)
    fun inject(node: VerifyPhoneNumberSmsNode)
    fun inject(node: EnterPukNode)
    fun inject(node: RequestPukNode)
    fun inject(node: PersonalDataRootNode)
    fun inject(node: PersonalDataMainNode)
    fun inject(node: UnlockNode)

    @Subcomponent.Factory
    interface Factory {
        fun create(): PersonalDataComponent
    }

    /**
     * Implemented by the application's graph, which registers itself in AppDiHolder.
     */
    interface ParentComponent {
        val personalDataComponentFactory: Factory
    }
}

/**
 * A new personal data graph from the application's.
 */
internal fun personalDataComponent(): PersonalDataComponent =
    AppDiHolder.components.filterIsInstance<PersonalDataComponent.ParentComponent>().single()
        .personalDataComponentFactory.create()
