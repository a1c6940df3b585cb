/*
 * Produces the fixed filter tags, a list of SearchModel.Tag, for the search results screen by
 * calling SearchResultsFragmentModule.provideFixedFilters with the fragment taken from its
 * provider. Every get call asks the provider for the fragment again and delegates to the static
 * provideFixedFilters, which factory instances and outside callers share.
 */
package de.lanrovo.app.ui.home.search.results.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.home.search.results.SearchResultsFragment;
import de.lanrovo.presentation.viewmodels.search.preview.entities.SearchModel;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings("nullness:type.argument")
public final class SearchResultsFragmentModule_ProvideFixedFiltersFactory implements Factory<List<SearchModel.Tag>> {
  private final SearchResultsFragmentModule module;

  private final Provider<SearchResultsFragment> fragmentProvider;

  public SearchResultsFragmentModule_ProvideFixedFiltersFactory(SearchResultsFragmentModule module,
      Provider<SearchResultsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public List<SearchModel.Tag> get() {
    return provideFixedFilters(module, fragmentProvider.get());
  }

  public static SearchResultsFragmentModule_ProvideFixedFiltersFactory create(
      SearchResultsFragmentModule module,
      Provider<SearchResultsFragment> fragmentProvider) {
    return new SearchResultsFragmentModule_ProvideFixedFiltersFactory(module, fragmentProvider);
  }

  public static List<SearchModel.Tag> provideFixedFilters(SearchResultsFragmentModule instance,
      SearchResultsFragment fragment) {
    // A null list from the module is never returned: checkNotNullFromProvides throws a
    // NullPointerException instead, and otherwise the list passes through as is.
    return Preconditions.checkNotNullFromProvides(instance.provideFixedFilters(fragment));
  }
}
