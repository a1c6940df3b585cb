/*
 * Dagger factory that produces a PagedListDelegate of CompositionBreakdownEntry items for one
 * instrument. get() resolves the instrument id and then the GetInstrumentCompositionUseCase from
 * their providers, in that order, and passes both to the module's providePagedDelegate. create
 * sets up the factory for graph wiring. The static providePagedDelegate lets callers supply both
 * values directly, without providers.
 */
package de.lanrovo.app.ui.composition.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.domain.interactor.instrument.GetInstrumentCompositionUseCase;
import de.lanrovo.domain.model.instrument.CompositionBreakdownEntry;
import de.lanrovo.presentation.delegates.PagedListDelegate;

import javax.inject.Provider;

public final class CompositionFragmentModule_ProvidePagedDelegateFactory implements Factory<PagedListDelegate<CompositionBreakdownEntry>> {
  private final CompositionFragmentModule module;

  /**
   * Supplies the instrument id String handed to the module; it is read again on every get().
   */
  private final Provider<String> instrumentIdProvider;

  /**
   * Supplies the use case that the module combines with the instrument id.
   */
  private final Provider<GetInstrumentCompositionUseCase> getCompositionUseCaseProvider;

  public CompositionFragmentModule_ProvidePagedDelegateFactory(CompositionFragmentModule module,
      Provider<String> instrumentIdProvider,
      Provider<GetInstrumentCompositionUseCase> getCompositionUseCaseProvider) {
    this.module = module;
    this.instrumentIdProvider = instrumentIdProvider;
    this.getCompositionUseCaseProvider = getCompositionUseCaseProvider;
  }

  @Override
  public PagedListDelegate<CompositionBreakdownEntry> get() {
    // Both providers are queried on every call, so this factory keeps nothing between deliveries.
    return providePagedDelegate(module, instrumentIdProvider.get(), getCompositionUseCaseProvider.get());
  }

  public static CompositionFragmentModule_ProvidePagedDelegateFactory create(
      CompositionFragmentModule module, Provider<String> instrumentIdProvider,
      Provider<GetInstrumentCompositionUseCase> getCompositionUseCaseProvider) {
    return new CompositionFragmentModule_ProvidePagedDelegateFactory(module, instrumentIdProvider, getCompositionUseCaseProvider);
  }

  public static PagedListDelegate<CompositionBreakdownEntry> providePagedDelegate(
      CompositionFragmentModule instance, String instrumentId,
      GetInstrumentCompositionUseCase getCompositionUseCase) {
    // A null delegate from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providePagedDelegate(instrumentId, getCompositionUseCase));
  }
}
