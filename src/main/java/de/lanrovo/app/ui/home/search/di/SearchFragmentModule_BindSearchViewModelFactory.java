/*
 * Dagger factory that turns the module's SearchViewModel binding into a plain ViewModel. Each
 * get() draws a SearchViewModel from the provider and hands it to the module's bind method. It
 * checks that the value is not null and returns that same object as the ViewModel. The module and
 * provider are held from construction and reused on every call.
 */
package de.lanrovo.app.ui.home.search.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.search.preview.SearchViewModel;

import javax.inject.Provider;

public final class SearchFragmentModule_BindSearchViewModelFactory implements Factory<ViewModel> {
  private final SearchFragmentModule module;

  private final Provider<SearchViewModel> viewModelProvider;

  public SearchFragmentModule_BindSearchViewModelFactory(SearchFragmentModule module,
      Provider<SearchViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // The provider is asked on every call, so whether callers share one SearchViewModel depends on
    // how that provider is scoped.
    return bindSearchViewModel(module, viewModelProvider.get());
  }

  public static SearchFragmentModule_BindSearchViewModelFactory create(SearchFragmentModule module,
      Provider<SearchViewModel> viewModelProvider) {
    return new SearchFragmentModule_BindSearchViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindSearchViewModel(SearchFragmentModule instance,
      SearchViewModel viewModel) {
    // The module method is called, but its return value is dropped; the object handed in is the
    // one returned.
    instance.bindSearchViewModel(viewModel);
    // Throws NullPointerException if the provider produced null, before the cast hands it out.
    Preconditions.checkNotNullFromProvides(viewModel);
    return (ViewModel) viewModel;
  }
}
