/*
 * Provides TaxOverviewViewModel through Dagger from four providers: the tax information
 * repository, the mapper, a Long timestamp and a java.time Clock. The get method resolves each in
 * constructor order and hands them to newInstance. The create method builds the factory from the
 * same four providers.
 */
package de.lanrovo.presentation.viewmodels.settings.taxoverview;

import dagger.internal.Factory;

import de.lanrovo.domain.repository.user.TaxInformationRepository;

import java.time.Clock;

import javax.inject.Provider;

public final class TaxOverviewViewModel_Factory implements Factory<TaxOverviewViewModel> {
  private final Provider<TaxInformationRepository> taxInformationRepositoryProvider;

  private final Provider<TaxOverviewViewModelMapper> mapperProvider;

  /**
   * The timestamp is a boxed Long because Provider needs a reference type. It is unboxed into the
   * primitive long that newInstance takes.
   */
  private final Provider<Long> lastUpdatedTimestampProvider;

  /**
   * Because the Clock is injected, the current time seen by the view model can be replaced, for
   * example by Clock.fixed.
   */
  private final Provider<Clock> clockProvider;

  public TaxOverviewViewModel_Factory(
      Provider<TaxInformationRepository> taxInformationRepositoryProvider,
      Provider<TaxOverviewViewModelMapper> mapperProvider,
      Provider<Long> lastUpdatedTimestampProvider, Provider<Clock> clockProvider) {
    this.taxInformationRepositoryProvider = taxInformationRepositoryProvider;
    this.mapperProvider = mapperProvider;
    this.lastUpdatedTimestampProvider = lastUpdatedTimestampProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public TaxOverviewViewModel get() {
    // Unboxing the timestamp here throws NullPointerException if its provider returns null, before
    // any view model is constructed.
    return newInstance(taxInformationRepositoryProvider.get(), mapperProvider.get(), lastUpdatedTimestampProvider.get(), clockProvider.get());
  }

  public static TaxOverviewViewModel_Factory create(
      Provider<TaxInformationRepository> taxInformationRepositoryProvider,
      Provider<TaxOverviewViewModelMapper> mapperProvider,
      Provider<Long> lastUpdatedTimestampProvider, Provider<Clock> clockProvider) {
    return new TaxOverviewViewModel_Factory(taxInformationRepositoryProvider, mapperProvider, lastUpdatedTimestampProvider, clockProvider);
  }

  public static TaxOverviewViewModel newInstance(TaxInformationRepository taxInformationRepository,
      TaxOverviewViewModelMapper mapper, long lastUpdatedTimestamp, Clock clock) {
    return new TaxOverviewViewModel(taxInformationRepository, mapper, lastUpdatedTimestamp, clock);
  }
}
