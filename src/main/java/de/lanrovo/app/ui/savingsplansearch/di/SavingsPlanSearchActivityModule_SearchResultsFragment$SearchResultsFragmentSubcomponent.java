package de.lanrovo.app.ui.savingsplansearch.di;

import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.home.search.results.SearchResultsFragment;

/**
 * Injector for one SearchResultsFragment instance. The nested Factory builds it from that
 * fragment.
 */
public interface SavingsPlanSearchActivityModule_SearchResultsFragment$SearchResultsFragmentSubcomponent extends AndroidInjector<SearchResultsFragment> {
  interface Factory extends AndroidInjector.Factory<SearchResultsFragment> {
  }
}
