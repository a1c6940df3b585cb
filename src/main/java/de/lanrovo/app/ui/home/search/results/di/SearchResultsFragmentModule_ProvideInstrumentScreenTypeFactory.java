/*
 * Supplies the InstrumentScreenType for the search results screen, derived by
 * SearchResultsFragmentModule.provideInstrumentScreenType from the fragment its provider yields.
 * get fetches that fragment on each call and hands both module and fragment to the static method,
 * so the value is computed anew for each request rather than held by the factory.
 */
package de.lanrovo.app.ui.home.search.results.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.home.search.results.SearchResultsFragment;
import de.lanrovo.presentation.viewmodels.instrument.InstrumentScreenType;

import javax.inject.Provider;

@SuppressWarnings("nullness:type.argument")
public final class SearchResultsFragmentModule_ProvideInstrumentScreenTypeFactory implements Factory<InstrumentScreenType> {
  private final SearchResultsFragmentModule module;

  private final Provider<SearchResultsFragment> fragmentProvider;

  public SearchResultsFragmentModule_ProvideInstrumentScreenTypeFactory(
      SearchResultsFragmentModule module,
      Provider<SearchResultsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public InstrumentScreenType get() {
    return provideInstrumentScreenType(module, fragmentProvider.get());
  }

  public static SearchResultsFragmentModule_ProvideInstrumentScreenTypeFactory create(
      SearchResultsFragmentModule module,
      Provider<SearchResultsFragment> fragmentProvider) {
    return new SearchResultsFragmentModule_ProvideInstrumentScreenTypeFactory(module, fragmentProvider);
  }

  public static InstrumentScreenType provideInstrumentScreenType(SearchResultsFragmentModule instance,
      SearchResultsFragment fragment) {
    // Wrapping the module call in checkNotNullFromProvides turns a null screen type into an
    // immediate NullPointerException here instead of a failure at some later use.
    return Preconditions.checkNotNullFromProvides(instance.provideInstrumentScreenType(fragment));
  }
}
