/*
 * Supplies StockHistoryViewModelMapper instances, each built around a CompactNumberFormatter taken
 * from its provider. get() fetches the formatter anew on each call and passes it to newInstance,
 * while create only stores the provider.
 */
package de.lanrovo.presentation.viewmodels.stockhistory;

import dagger.internal.Factory;

import de.lanrovo.presentation.utils.CompactNumberFormatter;

import javax.inject.Provider;

public final class StockHistoryViewModelMapper_Factory implements Factory<StockHistoryViewModelMapper> {
  private final Provider<CompactNumberFormatter> compactNumberFormatterProvider;

  public StockHistoryViewModelMapper_Factory(
      Provider<CompactNumberFormatter> compactNumberFormatterProvider) {
    this.compactNumberFormatterProvider = compactNumberFormatterProvider;
  }

  @Override
  public StockHistoryViewModelMapper get() {
    // A new mapper is returned per call. Whether the formatter is shared depends on how its
    // provider is bound.
    return newInstance(compactNumberFormatterProvider.get());
  }

  public static StockHistoryViewModelMapper_Factory create(
      Provider<CompactNumberFormatter> compactNumberFormatterProvider) {
    return new StockHistoryViewModelMapper_Factory(compactNumberFormatterProvider);
  }

  public static StockHistoryViewModelMapper newInstance(
      CompactNumberFormatter compactNumberFormatter) {
    return new StockHistoryViewModelMapper(compactNumberFormatter);
  }
}
