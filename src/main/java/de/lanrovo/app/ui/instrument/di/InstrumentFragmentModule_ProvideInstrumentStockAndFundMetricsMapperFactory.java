/*
 * Provides the InstrumentMetricsMapper returned by
 * InstrumentFragmentModule.provideInstrumentStockAndFundMetricsMapper, which is built from a
 * CompactNumberFormatter and a FeatureFlagProvider. The factory keeps the module and one provider
 * for each dependency. get() resolves both, the formatter first and the feature flags second, and
 * passes them to the static helper, which calls the module and checks the result for null.
 */
package de.lanrovo.app.ui.instrument.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.presentation.utils.CompactNumberFormatter;
import de.lanrovo.presentation.viewmodels.instrument.InstrumentMetricsMapper;

import javax.inject.Provider;

public final class InstrumentFragmentModule_ProvideInstrumentStockAndFundMetricsMapperFactory implements Factory<InstrumentMetricsMapper> {
  private final InstrumentFragmentModule module;

  /**
   * Resolved on every get(), so the mapper receives whatever formatter this provider supplies at
   * that moment.
   */
  private final Provider<CompactNumberFormatter> compactNumberFormatterProvider;

  /**
   * Although the field name matches the dependency type, it holds a Provider, not a
   * FeatureFlagProvider itself.
   */
  private final Provider<FeatureFlagProvider> featureFlagProvider;

  public InstrumentFragmentModule_ProvideInstrumentStockAndFundMetricsMapperFactory(
      InstrumentFragmentModule module,
      Provider<CompactNumberFormatter> compactNumberFormatterProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    this.module = module;
    this.compactNumberFormatterProvider = compactNumberFormatterProvider;
    this.featureFlagProvider = featureFlagProvider;
  }

  @Override
  public InstrumentMetricsMapper get() {
    return provideInstrumentStockAndFundMetricsMapper(module, compactNumberFormatterProvider.get(), featureFlagProvider.get());
  }

  public static InstrumentFragmentModule_ProvideInstrumentStockAndFundMetricsMapperFactory create(
      InstrumentFragmentModule module,
      Provider<CompactNumberFormatter> compactNumberFormatterProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    return new InstrumentFragmentModule_ProvideInstrumentStockAndFundMetricsMapperFactory(module, compactNumberFormatterProvider, featureFlagProvider);
  }

  public static InstrumentMetricsMapper provideInstrumentStockAndFundMetricsMapper(
      InstrumentFragmentModule instance, CompactNumberFormatter compactNumberFormatter,
      FeatureFlagProvider featureFlagProvider) {
    // A null mapper from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInstrumentStockAndFundMetricsMapper(compactNumberFormatter, featureFlagProvider));
  }
}
