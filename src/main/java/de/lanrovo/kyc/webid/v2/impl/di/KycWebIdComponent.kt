package de.lanrovo.kyc.webid.v2.impl.di

import dagger.Subcomponent
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.kyc.webid.check.di.KycCheckFragmentModule
import de.lanrovo.kyc.webid.di.KycActivityModule
import de.lanrovo.kyc.webid.intro.di.KycIntroFragmentModule
import de.lanrovo.kyc.webid.tan.di.KycTanModule
import de.lanrovo.kyc.webid.v2.impl.presentation.call.VideoCallNode
import de.lanrovo.kyc.webid.v2.impl.presentation.checking.CheckingNode
import de.lanrovo.kyc.webid.v2.impl.presentation.intro.IntroNode

/**
 * The WebID flow's screens as nodes, on the view models of the classic WebID screens (intro, call, TAN, check).
 */
@Subcomponent(
    modules = [
        KycIntroFragmentModule::class,
        KycActivityModule::class,
        KycTanModule::class,
        KycCheckFragmentModule::class,
    ]
)
interface KycWebIdComponent {
    fun inject(node: IntroNode)
    fun inject(node: VideoCallNode)
    fun inject(node: CheckingNode)

    @Subcomponent.Factory
    interface Factory {
        fun create(): KycWebIdComponent
    }

    /** Implemented by the application graph, which registers itself in AppDiHolder. */
    interface ParentComponent {
        val kycWebIdComponentFactory: Factory
    }
}

internal fun kycWebIdComponent(): KycWebIdComponent =
    AppDiHolder.components.filterIsInstance<KycWebIdComponent.ParentComponent>().single()
        .kycWebIdComponentFactory.create()
