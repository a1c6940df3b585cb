/*
 * Supplies the Dagger bindings for the composition list screen. The instrument ID is read from the
 * fragment's arguments, and that ID and the composition use case build the paged source wrapped in
 * a PagedListDelegate. CompositionListViewModel is put into the ViewModel map under its class key.
 */
package de.lanrovo.app.ui.composition.di

import androidx.lifecycle.ViewModel
import de.lanrovo.app.ui.composition.CompositionListFragment
import de.lanrovo.domain.interactor.instrument.GetInstrumentCompositionUseCase
import de.lanrovo.domain.model.instrument.CompositionBreakdownEntry
import de.lanrovo.presentation.delegates.PagedListDelegate
import de.lanrovo.presentation.viewmodels.instrument.composition.CompositionBreakdownPagedListSource
import de.lanrovo.presentation.viewmodels.instrument.composition.CompositionListViewModel
import javax.inject.Named
import dagger.Provides
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Module

@Module
class CompositionFragmentModule {

    @Provides
    @Named("instrumentId")
    fun provideInstrumentId(fragment: CompositionListFragment): String {
        // requireArguments throws if the fragment has no arguments bundle.
        return CompositionListFragment.getInstrumentId(fragment.requireArguments())
    }

    @Provides
    fun providePagedDelegate(
        @Named("instrumentId") instrumentId: String,
        getCompositionUseCase: GetInstrumentCompositionUseCase
    ): PagedListDelegate<CompositionBreakdownEntry> {
        // The method has no scope annotation, so each injection gets a new delegate and source.
        return PagedListDelegate(CompositionBreakdownPagedListSource(getCompositionUseCase, instrumentId))
    }

    @Provides
    @IntoMap
    @ViewModelKey(CompositionListViewModel::class)
    fun bindViewModel(viewModel: CompositionListViewModel): ViewModel = viewModel
}
