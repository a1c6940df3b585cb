/*
 * A Dagger module for the search screen that creates a new list controller on each request and
 * adds the injected SearchViewModel to the ViewModel multibinding map, keyed by its class.
 */
package de.lanrovo.app.ui.home.search.di

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import de.lanrovo.app.ui.home.search.controller.SearchListController
import de.lanrovo.presentation.viewmodels.search.preview.SearchViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
internal class SearchFragmentModule {

    @Provides
    fun provideSearchListController(): SearchListController {
        return SearchListController()
    }

    @IntoMap
    @ViewModelKey(SearchViewModel::class)
    @Provides
    fun bindSearchViewModel(viewModel: SearchViewModel): ViewModel {
        return viewModel
    }
}
