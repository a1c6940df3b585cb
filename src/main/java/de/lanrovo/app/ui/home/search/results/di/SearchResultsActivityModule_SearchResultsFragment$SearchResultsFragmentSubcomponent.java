package de.lanrovo.app.ui.home.search.results.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.home.search.results.SearchResultsFragment;

/**
 * Dagger subcomponent that performs member injection into a SearchResultsFragment. Factory builds
 * one from the fragment instance being injected.
 */
public interface SearchResultsActivityModule_SearchResultsFragment$SearchResultsFragmentSubcomponent extends AndroidInjector<SearchResultsFragment> {
  interface Factory extends AndroidInjector.Factory<SearchResultsFragment> {}
}
