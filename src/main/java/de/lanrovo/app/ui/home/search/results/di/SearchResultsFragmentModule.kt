/*
 * Supplies the search results screen's dependencies from its fragment. It reads the instrument
 * screen type and the fixed tag filters from the fragment's arguments bundle. It also binds
 * SearchResultsViewModel into the ViewModel map under its class key.
 */
package de.lanrovo.app.ui.home.search.results.di

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import de.lanrovo.app.ui.home.search.results.SearchResultsFragment
import de.lanrovo.presentation.viewmodels.instrument.InstrumentScreenType
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel
import de.lanrovo.presentation.viewmodels.search.results.SearchResultsViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class SearchResultsFragmentModule {

    @Provides
    fun provideInstrumentScreenType(fragment: SearchResultsFragment): InstrumentScreenType {
        // requireArguments throws if the fragment has no arguments, so the fragment must be
        // created with its bundle.
        val bundle = fragment.requireArguments()
        return SearchResultsFragment.getInstrumentScreenType(bundle)
    }

    @Provides
    fun provideFixedFilters(fragment: SearchResultsFragment): List<SearchModel.Tag> {
        // These tags come from the same arguments bundle, read through the fragment's companion
        // helper.
        val bundle = fragment.requireArguments()
        return SearchResultsFragment.getFixedFilters(bundle)
    }

    /**
     * The map key is the ViewModel class, so a map-based factory can build SearchResultsViewModel
     * when it is requested.
     */
    @IntoMap
    @ViewModelKey(SearchResultsViewModel::class)
    @Provides
    fun bindViewModel(viewModel: SearchResultsViewModel): ViewModel = viewModel
}
