/*
 * Supplies the re-KYC host, loading and explainer nodes with their members. Each reKycComponent()
 * call looks up the one parent component in AppDiHolder and builds a fresh subcomponent from it.
 * The module puts the host view model into the multibound ViewModel map and binds KycNodeFactory
 * to its implementation.
 */
package de.lanrovo.kyccommon.rekyc.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.Subcomponent
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.di.ViewModelKey
import de.lanrovo.kyccommon.impl.KycNodeFactoryImpl
import de.lanrovo.kyccommon.publicapi.KycNodeFactory
import de.lanrovo.kyccommon.rekyc.presentation.explainer.ReKycExplainerNode
import de.lanrovo.kyccommon.rekyc.presentation.loading.LoadingNode
import de.lanrovo.kyccommon.rekyc.presentation.parent.ReKycHostNode
import de.lanrovo.kyccommon.rekyc.presentation.parent.ReKycHostViewModelImpl

/**
 * The re-KYC flow's dependencies.
 */
@Subcomponent(modules = [ReKycModule::class])
interface ReKycComponent {
    fun inject(node: ReKycHostNode)
    fun inject(node: LoadingNode)
    fun inject(node: ReKycExplainerNode)

    @Subcomponent.Factory
    interface Factory {
        fun create(): ReKycComponent
    }

    /** Implemented by the application graph, which the host node finds in AppDiHolder. */
    interface ParentComponent {
        val reKycComponentFactory: Factory
    }
}

@Module
abstract class ReKycModule {
    /**
     * Keyed by the view model's class, so a map-backed ViewModelProvider.Factory can create it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ReKycHostViewModelImpl::class)
    abstract fun bindReKycHostViewModel(viewModel: ReKycHostViewModelImpl): ViewModel

    @Binds
    abstract fun bindKycNodeFactory(factory: KycNodeFactoryImpl): KycNodeFactory
}

/**
 * single() throws unless exactly one registered component implements ParentComponent. Each call
 * builds a new subcomponent, so nodes do not share unscoped instances.
 */
internal fun reKycComponent(): ReKycComponent =
    AppDiHolder.components.filterIsInstance<ReKycComponent.ParentComponent>().single()
        .reKycComponentFactory.create()
