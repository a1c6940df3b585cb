/*
 * Supplies TimelineDetailEntriesMapper to Dagger. On each get() it resolves a PriceFormatter and a
 * CurrencyTextFormatter from their providers and passes them, in that order, to the mapper's
 * constructor through newInstance.
 */
package de.lanrovo.presentation.viewmodels.timelinedetail.entities;

import dagger.internal.Factory;

import de.lanrovo.presentation.utils.CurrencyTextFormatter;
import de.lanrovo.presentation.utils.PriceFormatter;

import javax.inject.Provider;

public final class TimelineDetailEntriesMapper_Factory implements Factory<TimelineDetailEntriesMapper> {
  private final Provider<PriceFormatter> priceFormatterProvider;

  private final Provider<CurrencyTextFormatter> currencyTextFormatterProvider;

  /**
   * Stores the providers only; neither formatter is resolved until get() runs.
   */
  public TimelineDetailEntriesMapper_Factory(Provider<PriceFormatter> priceFormatterProvider,
      Provider<CurrencyTextFormatter> currencyTextFormatterProvider) {
    this.priceFormatterProvider = priceFormatterProvider;
    this.currencyTextFormatterProvider = currencyTextFormatterProvider;
  }

  /**
   * Both formatters are fetched on every call, so whether mappers share one formatter depends on
   * the providers' bindings.
   */
  @Override
  public TimelineDetailEntriesMapper get() {
    return newInstance(priceFormatterProvider.get(), currencyTextFormatterProvider.get());
  }

  public static TimelineDetailEntriesMapper_Factory create(
      Provider<PriceFormatter> priceFormatterProvider,
      Provider<CurrencyTextFormatter> currencyTextFormatterProvider) {
    return new TimelineDetailEntriesMapper_Factory(priceFormatterProvider, currencyTextFormatterProvider);
  }

  /**
   * Lets code that already holds both formatters build a mapper without providers.
   */
  public static TimelineDetailEntriesMapper newInstance(PriceFormatter priceFormatter,
      CurrencyTextFormatter currencyTextFormatter) {
    return new TimelineDetailEntriesMapper(priceFormatter, currencyTextFormatter);
  }
}
