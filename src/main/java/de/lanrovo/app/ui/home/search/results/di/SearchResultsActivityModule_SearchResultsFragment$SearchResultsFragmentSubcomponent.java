/*
 * Declares a subcomponent, configured by SearchResultsFragmentModule, that injects
 * SearchResultsFragment instances; its nested Factory creates one such subcomponent for each
 * fragment passed in.
 */
package de.lanrovo.app.ui.home.search.results.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.home.search.results.SearchResultsFragment;

@Subcomponent(modules = SearchResultsFragmentModule.class)
public interface SearchResultsActivityModule_SearchResultsFragment$SearchResultsFragmentSubcomponent extends AndroidInjector<SearchResultsFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SearchResultsFragment> {}
}
