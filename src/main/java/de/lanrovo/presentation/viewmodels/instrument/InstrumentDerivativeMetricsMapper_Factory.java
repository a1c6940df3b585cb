/*
 * Builds InstrumentDerivativeMetricsMapper instances from a CurrencyTextFormatter for Dagger.
 * create wraps the formatter provider without resolving it. get resolves the formatter and hands
 * it to newInstance, which is also the route for callers that already hold a formatter.
 */
package de.lanrovo.presentation.viewmodels.instrument;

import dagger.internal.Factory;

import de.lanrovo.presentation.utils.CurrencyTextFormatter;

import javax.inject.Provider;

public final class InstrumentDerivativeMetricsMapper_Factory implements Factory<InstrumentDerivativeMetricsMapper> {
  private final Provider<CurrencyTextFormatter> currencyTextFormatterProvider;

  public InstrumentDerivativeMetricsMapper_Factory(
      Provider<CurrencyTextFormatter> currencyTextFormatterProvider) {
    this.currencyTextFormatterProvider = currencyTextFormatterProvider;
  }

  @Override
  public InstrumentDerivativeMetricsMapper get() {
    // The formatter is fetched on each get call, so every mapper receives whatever the binding
    // returns at that moment.
    return newInstance(currencyTextFormatterProvider.get());
  }

  public static InstrumentDerivativeMetricsMapper_Factory create(
      Provider<CurrencyTextFormatter> currencyTextFormatterProvider) {
    return new InstrumentDerivativeMetricsMapper_Factory(currencyTextFormatterProvider);
  }

  public static InstrumentDerivativeMetricsMapper newInstance(CurrencyTextFormatter currencyTextFormatter) {
    return new InstrumentDerivativeMetricsMapper(currencyTextFormatter);
  }
}
