/*
 * Builds InstrumentViewModelMapper objects for Dagger from eight injected providers: metrics,
 * derivative metrics, focus and composition-item mappers, a currency text formatter, Android
 * Resources, a feature flag provider and a date formatter. The constructor and create only store
 * the providers, and nothing is resolved until get. get pulls one value from each provider and
 * hands them to newInstance, which calls the mapper's constructor. The mapper type matches the
 * provider that InstrumentViewModel_Factory takes for its mapper argument.
 */
package de.lanrovo.presentation.viewmodels.instrument;

import android.content.res.Resources;

import dagger.internal.Factory;

import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.coreandroid.date.DateFormatter;
import de.lanrovo.presentation.utils.CurrencyTextFormatter;

import javax.inject.Provider;

public final class InstrumentViewModelMapper_Factory implements Factory<InstrumentViewModelMapper> {
  /**
   * Each field holds the provider, not the value, so every get call looks the dependency up again
   * rather than once at construction.
   */
  private final Provider<InstrumentMetricsMapper> metricsMapperProvider;

  private final Provider<InstrumentDerivativeMetricsMapper> derivativesMetricsMapperProvider;

  private final Provider<InstrumentFocusMapper> focusMapperProvider;

  private final Provider<InstrumentCompositionItemMapper> compositionItemMapperProvider;

  private final Provider<CurrencyTextFormatter> currencyTextFormatterProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<FeatureFlagProvider> featureFlagProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  /**
   * No argument is checked here. A null provider is stored as given and fails with a
   * NullPointerException only when get dereferences it.
   */
  public InstrumentViewModelMapper_Factory(Provider<InstrumentMetricsMapper> metricsMapperProvider,
      Provider<InstrumentDerivativeMetricsMapper> derivativesMetricsMapperProvider,
      Provider<InstrumentFocusMapper> focusMapperProvider,
      Provider<InstrumentCompositionItemMapper> compositionItemMapperProvider,
      Provider<CurrencyTextFormatter> currencyTextFormatterProvider,
      Provider<Resources> resourcesProvider, Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.metricsMapperProvider = metricsMapperProvider;
    this.derivativesMetricsMapperProvider = derivativesMetricsMapperProvider;
    this.focusMapperProvider = focusMapperProvider;
    this.compositionItemMapperProvider = compositionItemMapperProvider;
    this.currencyTextFormatterProvider = currencyTextFormatterProvider;
    this.resourcesProvider = resourcesProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public InstrumentViewModelMapper get() {
    // Providers are called left to right in field order, and a new mapper is built on every call,
    // since newInstance always uses new and this class caches nothing. Whether the dependencies
    // themselves are shared depends on how their providers are bound. If one provider throws, the
    // later ones are not called and no mapper is created.
    return newInstance(metricsMapperProvider.get(), derivativesMetricsMapperProvider.get(), focusMapperProvider.get(), compositionItemMapperProvider.get(), currencyTextFormatterProvider.get(), resourcesProvider.get(), featureFlagProvider.get(), dateFormatterProvider.get());
  }

  public static InstrumentViewModelMapper_Factory create(
      Provider<InstrumentMetricsMapper> metricsMapperProvider,
      Provider<InstrumentDerivativeMetricsMapper> derivativesMetricsMapperProvider,
      Provider<InstrumentFocusMapper> focusMapperProvider,
      Provider<InstrumentCompositionItemMapper> compositionItemMapperProvider,
      Provider<CurrencyTextFormatter> currencyTextFormatterProvider,
      Provider<Resources> resourcesProvider, Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new InstrumentViewModelMapper_Factory(metricsMapperProvider, derivativesMetricsMapperProvider, focusMapperProvider, compositionItemMapperProvider, currencyTextFormatterProvider, resourcesProvider, featureFlagProvider, dateFormatterProvider);
  }

  public static InstrumentViewModelMapper newInstance(InstrumentMetricsMapper metricsMapper,
      InstrumentDerivativeMetricsMapper derivativesMetricsMapper,
      InstrumentFocusMapper focusMapper,
      InstrumentCompositionItemMapper compositionItemMapper,
      CurrencyTextFormatter currencyTextFormatter, Resources resources,
      FeatureFlagProvider featureFlagProvider, DateFormatter dateFormatter) {
    return new InstrumentViewModelMapper(metricsMapper, derivativesMetricsMapper, focusMapper, compositionItemMapper, currencyTextFormatter, resources, featureFlagProvider, dateFormatter);
  }
}
