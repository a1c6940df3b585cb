/*
 * Supplies TaxOverviewViewModelMapper to Dagger. The get method resolves the mapper's
 * RelativeDateTimeFormatter from a provider on each call and passes it through newInstance to the
 * constructor.
 */
package de.lanrovo.presentation.viewmodels.settings.taxoverview;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaxOverviewViewModelMapper_Factory implements Factory<TaxOverviewViewModelMapper> {
  private final Provider<RelativeDateTimeFormatter> relativeDateTimeFormatterProvider;

  public TaxOverviewViewModelMapper_Factory(
      Provider<RelativeDateTimeFormatter> relativeDateTimeFormatterProvider) {
    this.relativeDateTimeFormatterProvider = relativeDateTimeFormatterProvider;
  }

  @Override
  public TaxOverviewViewModelMapper get() {
    // The formatter comes from whatever binding backs the provider, and the mapper is created only
    // after that provider returns.
    return newInstance(relativeDateTimeFormatterProvider.get());
  }

  public static TaxOverviewViewModelMapper_Factory create(
      Provider<RelativeDateTimeFormatter> relativeDateTimeFormatterProvider) {
    return new TaxOverviewViewModelMapper_Factory(relativeDateTimeFormatterProvider);
  }

  public static TaxOverviewViewModelMapper newInstance(
      RelativeDateTimeFormatter relativeDateTimeFormatter) {
    return new TaxOverviewViewModelMapper(relativeDateTimeFormatter);
  }
}
