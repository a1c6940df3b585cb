/*
 * Builds the InstrumentEntryViewModelMapper from a CurrencyTextFormatter. get() obtains the
 * formatter from its provider and passes it to the module's provideViewModelMapper, and the
 * returned mapper is null-checked. The result has the type that the entries view-model provider
 * factory takes as its mapper dependency.
 */
package de.lanrovo.app.ui.home.portfolio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.utils.CurrencyTextFormatter;
import de.lanrovo.presentation.viewmodels.portfolio.InstrumentEntryViewModelMapper;

import javax.inject.Provider;

public final class PortfolioFragmentModule_ProvideViewModelMapperFactory implements Factory<InstrumentEntryViewModelMapper> {
  private final PortfolioFragmentModule module;

  /**
   * Kept as a provider, so the formatter is looked up each time get() runs rather than once at
   * construction.
   */
  private final Provider<CurrencyTextFormatter> currencyTextFormatterProvider;

  public PortfolioFragmentModule_ProvideViewModelMapperFactory(PortfolioFragmentModule module,
      Provider<CurrencyTextFormatter> currencyTextFormatterProvider) {
    this.module = module;
    this.currencyTextFormatterProvider = currencyTextFormatterProvider;
  }

  @Override
  public InstrumentEntryViewModelMapper get() {
    return provideViewModelMapper(module, currencyTextFormatterProvider.get());
  }

  public static PortfolioFragmentModule_ProvideViewModelMapperFactory create(
      PortfolioFragmentModule module, Provider<CurrencyTextFormatter> currencyTextFormatterProvider) {
    return new PortfolioFragmentModule_ProvideViewModelMapperFactory(module, currencyTextFormatterProvider);
  }

  public static InstrumentEntryViewModelMapper provideViewModelMapper(
      PortfolioFragmentModule instance, CurrencyTextFormatter currencyTextFormatter) {
    // A null mapper throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelMapper(currencyTextFormatter));
  }
}
