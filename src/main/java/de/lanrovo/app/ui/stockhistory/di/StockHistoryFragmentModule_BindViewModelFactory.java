/*
 * Supplies the stock history screen's ViewModel. get pulls a StockHistoryViewModel from its
 * provider and passes it to bindViewModel. The static bindViewModel hands that view model to the
 * module, throws if it is null, and returns the same object typed as ViewModel. create or the
 * constructor must first receive the module and the provider.
 */
package de.lanrovo.app.ui.stockhistory.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.stockhistory.StockHistoryViewModel;

import javax.inject.Provider;

public final class StockHistoryFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
  private final StockHistoryFragmentModule module;

  private final Provider<StockHistoryViewModel> stocksHistoryViewModelProvider;

  public StockHistoryFragmentModule_BindViewModelFactory(StockHistoryFragmentModule module,
      Provider<StockHistoryViewModel> stocksHistoryViewModelProvider) {
    this.module = module;
    this.stocksHistoryViewModelProvider = stocksHistoryViewModelProvider;
  }

  @Override
  public ViewModel get() {
    // Looks up the provider again on each call; whether the same view model comes back depends on
    // that provider.
    return bindViewModel(module, stocksHistoryViewModelProvider.get());
  }

  public static StockHistoryFragmentModule_BindViewModelFactory create(
      StockHistoryFragmentModule module,
      Provider<StockHistoryViewModel> stocksHistoryViewModelProvider) {
    return new StockHistoryFragmentModule_BindViewModelFactory(module, stocksHistoryViewModelProvider);
  }

  public static ViewModel bindViewModel(StockHistoryFragmentModule instance,
      StockHistoryViewModel stocksHistoryViewModel) {
    instance.bindViewModel(stocksHistoryViewModel);
    Preconditions.checkNotNullFromProvides(stocksHistoryViewModel);
    return stocksHistoryViewModel;
  }
}
