/*
 * Supplies a ViewModel for the search results screen by taking a SearchResultsViewModel from its
 * provider and passing it through SearchResultsFragmentModule.bindViewModel. The provider is asked
 * again on every get call, create only wraps the constructor, and the static bindViewModel can be
 * called without a factory instance.
 */
package de.lanrovo.app.ui.home.search.results.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.search.results.SearchResultsViewModel;

import javax.inject.Provider;

@SuppressWarnings("nullness:type.argument")
public final class SearchResultsFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
  private final SearchResultsFragmentModule module;

  private final Provider<SearchResultsViewModel> viewModelProvider;

  public SearchResultsFragmentModule_BindViewModelFactory(SearchResultsFragmentModule module,
      Provider<SearchResultsViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, viewModelProvider.get());
  }

  public static SearchResultsFragmentModule_BindViewModelFactory create(
      SearchResultsFragmentModule module,
      Provider<SearchResultsViewModel> viewModelProvider) {
    return new SearchResultsFragmentModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(SearchResultsFragmentModule instance,
      SearchResultsViewModel viewModel) {
    // The module's result is discarded, and the object handed in is returned instead;
    // checkNotNullFromProvides throws a NullPointerException before that if it is null.
    instance.bindViewModel(viewModel);
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
