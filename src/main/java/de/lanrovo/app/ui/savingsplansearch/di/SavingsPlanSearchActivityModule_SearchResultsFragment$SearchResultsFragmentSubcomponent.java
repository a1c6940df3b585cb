/*
 * Declares a Dagger subcomponent that injects a SearchResultsFragment with bindings from
 * SearchResultsFragmentModule; dagger.android builds the injector for a given fragment through the
 * nested Factory.
 */
package de.lanrovo.app.ui.savingsplansearch.di;

import de.lanrovo.app.ui.home.search.results.di.SearchResultsFragmentModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.app.ui.home.search.results.SearchResultsFragment;

@Subcomponent(modules = SearchResultsFragmentModule.class)
public interface SavingsPlanSearchActivityModule_SearchResultsFragment$SearchResultsFragmentSubcomponent extends AndroidInjector<SearchResultsFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<SearchResultsFragment> {
  }
}
