/*
 * Dagger factory that builds InstrumentOpenOrdersViewModel from an instrument ISIN string, a name
 * use case, the order repository and a ViewModelProvider. The constructor and create() only store
 * the providers. They are resolved in get(), which passes the four values in constructor order to
 * newInstance().
 */
package de.lanrovo.presentation.viewmodels.orders.instrument;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import de.lanrovo.domain.interactor.instrument.GetInstrumentNameUseCase;
import de.lanrovo.domain.repository.instrument.OrderRepository;

import javax.inject.Provider;

public final class InstrumentOpenOrdersViewModel_Factory implements Factory<InstrumentOpenOrdersViewModel> {
  private final Provider<String> instrumentIsinProvider;

  private final Provider<GetInstrumentNameUseCase> instrumentNameUseCaseProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * Supplies an AndroidX ViewModelProvider, passed unchanged as the view model's fourth
   * constructor argument.
   */
  private final Provider<ViewModelProvider> orderManagerEntryViewModelProvider;

  public InstrumentOpenOrdersViewModel_Factory(Provider<String> instrumentIsinProvider,
      Provider<GetInstrumentNameUseCase> instrumentNameUseCaseProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ViewModelProvider> orderManagerEntryViewModelProvider) {
    this.instrumentIsinProvider = instrumentIsinProvider;
    this.instrumentNameUseCaseProvider = instrumentNameUseCaseProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderManagerEntryViewModelProvider = orderManagerEntryViewModelProvider;
  }

  @Override
  public InstrumentOpenOrdersViewModel get() {
    // Every call resolves all four providers and creates a new view model instance; a null
    // provider fails here with a NullPointerException rather than at construction.
    return newInstance(instrumentIsinProvider.get(), instrumentNameUseCaseProvider.get(), orderRepositoryProvider.get(), orderManagerEntryViewModelProvider.get());
  }

  public static InstrumentOpenOrdersViewModel_Factory create(
      Provider<String> instrumentIsinProvider,
      Provider<GetInstrumentNameUseCase> instrumentNameUseCaseProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ViewModelProvider> orderManagerEntryViewModelProvider) {
    return new InstrumentOpenOrdersViewModel_Factory(instrumentIsinProvider, instrumentNameUseCaseProvider, orderRepositoryProvider, orderManagerEntryViewModelProvider);
  }

  /**
   * Used when the values are already resolved, skipping the providers entirely.
   */
  public static InstrumentOpenOrdersViewModel newInstance(String instrumentIsin,
      GetInstrumentNameUseCase getInstrumentNameUseCase, OrderRepository orderRepository,
      ViewModelProvider orderManagerEntryViewModel) {
    return new InstrumentOpenOrdersViewModel(instrumentIsin, getInstrumentNameUseCase, orderRepository, orderManagerEntryViewModel);
  }
}
