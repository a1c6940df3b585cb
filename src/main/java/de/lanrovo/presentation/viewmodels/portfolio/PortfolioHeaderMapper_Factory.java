/*
 * Supplies PortfolioHeaderMapper instances from a DateFormatter provider. get() resolves the
 * formatter on each call and passes it to newInstance, which calls the mapper constructor.
 */
package de.lanrovo.presentation.viewmodels.portfolio;

import dagger.internal.Factory;

import de.lanrovo.coreandroid.date.DateFormatter;

import javax.inject.Provider;

public final class PortfolioHeaderMapper_Factory implements Factory<PortfolioHeaderMapper> {
  private final Provider<DateFormatter> dateFormatterProvider;

  public PortfolioHeaderMapper_Factory(Provider<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public PortfolioHeaderMapper get() {
    // A new mapper is built per call. It shares a formatter with other callers only if the
    // formatter provider hands out a shared instance.
    return newInstance(dateFormatterProvider.get());
  }

  public static PortfolioHeaderMapper_Factory create(
      Provider<DateFormatter> dateFormatterProvider) {
    return new PortfolioHeaderMapper_Factory(dateFormatterProvider);
  }

  public static PortfolioHeaderMapper newInstance(DateFormatter dateFormatter) {
    return new PortfolioHeaderMapper(dateFormatter);
  }
}
