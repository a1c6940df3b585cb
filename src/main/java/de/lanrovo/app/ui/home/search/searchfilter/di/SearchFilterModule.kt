/*
 * Dagger module for the filter bottom sheet. It supplies the SearchQuery stored in the fragment's
 * arguments, and it puts SearchFilterViewModel into the ViewModel map under its class key.
 */
package de.lanrovo.app.ui.home.search.searchfilter.di

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import de.lanrovo.app.ui.home.search.searchfilter.SearchFilterBottomSheetDialogFragment
import de.lanrovo.presentation.viewmodels.search.filter.SearchFilterViewModel
import de.lanrovo.presentation.viewmodels.search.results.SearchQuery
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class SearchFilterModule {

    @Provides
    fun provideSearchQuery(fragment: SearchFilterBottomSheetDialogFragment): SearchQuery {
        // A missing or unreadable query throws here, while the graph is built, so the view model
        // never receives a null query.
        return SearchFilterBottomSheetDialogFragment
            .getSearchQueryFromBundle(fragment.arguments) ?: throw IllegalArgumentException(
            "Expecting a SearchQuery parameter"
        )
    }

    @Provides
    @IntoMap
    @ViewModelKey(SearchFilterViewModel::class)
    fun provideViewModel(viewModel: SearchFilterViewModel): ViewModel {
        return viewModel
    }
}
