package de.lanrovo.kyccommon.rekyc.di

import dagger.Subcomponent
import de.lanrovo.kyccommon.rekyc.presentation.parent.ReKycHostNode

/**
 * The re-KYC flow's dependencies.
 */
@Subcomponent
interface ReKycComponent {
    fun inject(node: ReKycHostNode)

    @Subcomponent.Factory
    interface Factory {
        fun create(): ReKycComponent
    }

    /** Implemented by the application graph, which the host node finds in AppDiHolder. */
    interface ParentComponent {
        val reKycComponentFactory: Factory
    }
}
