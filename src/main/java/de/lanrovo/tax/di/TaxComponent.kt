/*
 * Dagger subcomponent that fills the injected fields of the tax screens' nodes. A node calls
 * taxComponent(), which finds the app component that exposes the subcomponent factory and builds a
 * new TaxComponent. The node then passes itself to the matching inject overload, and it has to do
 * so before it first touches its lazily built view model.
 */
package de.lanrovo.tax.di

import dagger.Subcomponent
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.tax.presentation.ProfileTaxRootNode
import de.lanrovo.tax.presentation.add.AddTaxIdNode
import de.lanrovo.tax.presentation.countrysearch.CountrySearchRootNode
import de.lanrovo.tax.presentation.entry.EntryNode
import de.lanrovo.tax.presentation.information.navigation.TaxInformationNode
import de.lanrovo.tax.presentation.overview.entry.MainScreenNode
import de.lanrovo.tax.presentation.overview.submit.ExemptionOrderSubmitNode

/**
 * The graph of the tax screens. Their data comes from the app's tax repositories, in the
 * application's graph.
 */
@Subcomponent(modules = [TaxViewModelModule::class])
interface TaxComponent {

    fun inject(node: ProfileTaxRootNode)
    fun inject(node: CountrySearchRootNode)
    fun inject(node: AddTaxIdNode)
    fun inject(node: EntryNode)
    fun inject(node: TaxInformationNode)
    fun inject(node: MainScreenNode)
    fun inject(node: ExemptionOrderSubmitNode)

    @Subcomponent.Factory
    interface Factory {
        fun create(): TaxComponent
    }

    interface ParentComponent {
        val taxComponentFactory: Factory
    }
}

/**
 * single() throws when no app component, or more than one, implements ParentComponent.
 */
internal fun taxComponent(): TaxComponent =
    AppDiHolder.components.filterIsInstance<TaxComponent.ParentComponent>().single().taxComponentFactory.create()
