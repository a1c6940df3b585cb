/*
 * Builds CompositionListViewModel instances for Dagger from two providers, a paged list delegate
 * over composition breakdown entries and an item mapper. get() pulls one value from each provider
 * on every call and hands them to newInstance. Whether two view models share a delegate therefore
 * depends on how those providers are scoped.
 */
package de.lanrovo.presentation.viewmodels.instrument.composition;

import dagger.internal.Factory;

import de.lanrovo.domain.model.instrument.CompositionBreakdownEntry;
import de.lanrovo.presentation.delegates.PagedListDelegate;
import de.lanrovo.presentation.viewmodels.instrument.InstrumentCompositionItemMapper;

import javax.inject.Provider;

public final class CompositionListViewModel_Factory implements Factory<CompositionListViewModel> {
  private final Provider<PagedListDelegate<CompositionBreakdownEntry>> pagedListDelegateProvider;

  private final Provider<InstrumentCompositionItemMapper> compositionItemMapperProvider;

  public CompositionListViewModel_Factory(
      Provider<PagedListDelegate<CompositionBreakdownEntry>> pagedListDelegateProvider,
      Provider<InstrumentCompositionItemMapper> compositionItemMapperProvider) {
    this.pagedListDelegateProvider = pagedListDelegateProvider;
    this.compositionItemMapperProvider = compositionItemMapperProvider;
  }

  /**
   * Each call yields a new view model, and the providers are asked in constructor order: delegate
   * first, then mapper.
   */
  @Override
  public CompositionListViewModel get() {
    return newInstance(pagedListDelegateProvider.get(), compositionItemMapperProvider.get());
  }

  public static CompositionListViewModel_Factory create(
      Provider<PagedListDelegate<CompositionBreakdownEntry>> pagedListDelegateProvider,
      Provider<InstrumentCompositionItemMapper> compositionItemMapperProvider) {
    return new CompositionListViewModel_Factory(pagedListDelegateProvider, compositionItemMapperProvider);
  }

  /**
   * Constructs the view model directly from dependencies that are already resolved; get() routes
   * through here, so both paths build it the same way.
   */
  public static CompositionListViewModel newInstance(
      PagedListDelegate<CompositionBreakdownEntry> pagedListDelegate,
      InstrumentCompositionItemMapper compositionItemMapper) {
    return new CompositionListViewModel(pagedListDelegate, compositionItemMapper);
  }
}
