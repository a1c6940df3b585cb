/*
 * Supplies a ViewModel for the search filter screen by taking a SearchFilterViewModel from its
 * provider and routing it through SearchFilterModule.provideViewModel, once for each get call.
 */
package de.lanrovo.app.ui.home.search.searchfilter.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.search.filter.SearchFilterViewModel;

import javax.inject.Provider;

@SuppressWarnings("nullness:type.argument")
public final class SearchFilterModule_ProvideViewModelFactory implements Factory<ViewModel> {
  private final SearchFilterModule module;

  private final Provider<SearchFilterViewModel> viewModelProvider;

  public SearchFilterModule_ProvideViewModelFactory(SearchFilterModule module,
      Provider<SearchFilterViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return provideViewModel(module, viewModelProvider.get());
  }

  public static SearchFilterModule_ProvideViewModelFactory create(SearchFilterModule module,
      Provider<SearchFilterViewModel> viewModelProvider) {
    return new SearchFilterModule_ProvideViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel provideViewModel(SearchFilterModule instance,
      SearchFilterViewModel viewModel) {
    // This call's result is ignored and the same SearchFilterViewModel is returned;
    // checkNotNullFromProvides throws a NullPointerException before that if it is null.
    instance.provideViewModel(viewModel);
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
