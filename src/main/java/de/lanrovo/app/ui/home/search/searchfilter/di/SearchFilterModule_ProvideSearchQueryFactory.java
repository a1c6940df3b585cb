/*
 * Supplies the SearchQuery for the search filter bottom sheet by handing the
 * SearchFilterBottomSheetDialogFragment from its provider to
 * SearchFilterModule.provideSearchQuery. No query is stored in the factory: each get call fetches
 * the fragment and asks the module again.
 */
package de.lanrovo.app.ui.home.search.searchfilter.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.home.search.searchfilter.SearchFilterBottomSheetDialogFragment;
import de.lanrovo.presentation.viewmodels.search.results.SearchQuery;

import javax.inject.Provider;

@SuppressWarnings("nullness:type.argument")
public final class SearchFilterModule_ProvideSearchQueryFactory implements Factory<SearchQuery> {
  private final SearchFilterModule module;

  private final Provider<SearchFilterBottomSheetDialogFragment> fragmentProvider;

  public SearchFilterModule_ProvideSearchQueryFactory(SearchFilterModule module,
      Provider<SearchFilterBottomSheetDialogFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SearchQuery get() {
    return provideSearchQuery(module, fragmentProvider.get());
  }

  public static SearchFilterModule_ProvideSearchQueryFactory create(SearchFilterModule module,
      Provider<SearchFilterBottomSheetDialogFragment> fragmentProvider) {
    return new SearchFilterModule_ProvideSearchQueryFactory(module, fragmentProvider);
  }

  public static SearchQuery provideSearchQuery(SearchFilterModule instance,
      SearchFilterBottomSheetDialogFragment fragment) {
    // checkNotNullFromProvides throws a NullPointerException if the module yields null, so callers
    // of get never receive a null query.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchQuery(fragment));
  }
}
