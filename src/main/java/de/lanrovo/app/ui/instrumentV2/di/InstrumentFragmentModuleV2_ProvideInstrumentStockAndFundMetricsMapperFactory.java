/*
 * Produces the InstrumentMetricsMapper for the V2 instrument screen from a CompactNumberFormatter
 * and a FeatureFlagProvider. The instance keeps the module plus one provider for each dependency.
 * get() resolves the formatter first, then the feature-flag provider, and passes both to the
 * static helper. The helper calls the module method and turns a null result into a
 * NullPointerException.
 */
package de.lanrovo.app.ui.instrumentV2.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.common.feature.flag.FeatureFlagProvider;
import de.lanrovo.presentation.utils.CompactNumberFormatter;
import de.lanrovo.presentation.viewmodels.instrument.InstrumentMetricsMapper;

import javax.inject.Provider;

public final class InstrumentFragmentModuleV2_ProvideInstrumentStockAndFundMetricsMapperFactory implements Factory<InstrumentMetricsMapper> {
  private final InstrumentFragmentModuleV2 module;

  private final Provider<CompactNumberFormatter> compactNumberFormatterProvider;

  /**
   * Holds a Provider of FeatureFlagProvider, despite the missing Provider suffix in its name, so
   * featureFlagProvider.get() yields the FeatureFlagProvider itself.
   */
  private final Provider<FeatureFlagProvider> featureFlagProvider;

  public InstrumentFragmentModuleV2_ProvideInstrumentStockAndFundMetricsMapperFactory(
      InstrumentFragmentModuleV2 module,
      Provider<CompactNumberFormatter> compactNumberFormatterProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    this.module = module;
    this.compactNumberFormatterProvider = compactNumberFormatterProvider;
    this.featureFlagProvider = featureFlagProvider;
  }

  @Override
  public InstrumentMetricsMapper get() {
    // Each call pulls both dependencies again, so the module is asked for a mapper on every get().
    return provideInstrumentStockAndFundMetricsMapper(module, compactNumberFormatterProvider.get(), featureFlagProvider.get());
  }

  public static InstrumentFragmentModuleV2_ProvideInstrumentStockAndFundMetricsMapperFactory create(
      InstrumentFragmentModuleV2 module,
      Provider<CompactNumberFormatter> compactNumberFormatterProvider,
      Provider<FeatureFlagProvider> featureFlagProvider) {
    return new InstrumentFragmentModuleV2_ProvideInstrumentStockAndFundMetricsMapperFactory(module, compactNumberFormatterProvider, featureFlagProvider);
  }

  public static InstrumentMetricsMapper provideInstrumentStockAndFundMetricsMapper(
      InstrumentFragmentModuleV2 instance, CompactNumberFormatter compactNumberFormatter,
      FeatureFlagProvider featureFlagProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstrumentStockAndFundMetricsMapper(compactNumberFormatter, featureFlagProvider));
  }
}
