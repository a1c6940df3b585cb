/*
 * Produces the instrument id String for the stock history screen from its fragment. get fetches
 * the fragment from its provider and hands it to the static provideInstrumentId. That method asks
 * the module for the id and throws rather than return null.
 */
package de.lanrovo.app.ui.stockhistory.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.stockhistory.StockHistoryFragment;

import javax.inject.Provider;

public final class StockHistoryFragmentModule_ProvideInstrumentIdFactory implements Factory<String> {
  private final StockHistoryFragmentModule module;

  private final Provider<StockHistoryFragment> stockHistoryFragmentProvider;

  public StockHistoryFragmentModule_ProvideInstrumentIdFactory(StockHistoryFragmentModule module,
      Provider<StockHistoryFragment> stockHistoryFragmentProvider) {
    this.module = module;
    this.stockHistoryFragmentProvider = stockHistoryFragmentProvider;
  }

  @Override
  public String get() {
    return provideInstrumentId(module, stockHistoryFragmentProvider.get());
  }

  public static StockHistoryFragmentModule_ProvideInstrumentIdFactory create(
      StockHistoryFragmentModule module,
      Provider<StockHistoryFragment> stockHistoryFragmentProvider) {
    return new StockHistoryFragmentModule_ProvideInstrumentIdFactory(module, stockHistoryFragmentProvider);
  }

  public static String provideInstrumentId(StockHistoryFragmentModule instance,
      StockHistoryFragment stockHistoryFragment) {
    // The module decides how the id is read from the fragment; a null result stops here with an
    // exception instead of reaching the caller.
    String instrumentId = instance.provideInstrumentId(stockHistoryFragment);
    Preconditions.checkNotNullFromProvides(instrumentId);
    return instrumentId;
  }
}
