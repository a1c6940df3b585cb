/*
 * Builds a CompactNumberFormatter for the stock history screen from Resources and a Locale. get
 * reads both providers on each call and passes them to the static provideCompactNumberFormatter.
 * That method hands them to the module and throws if the module returns null. create and the
 * constructor only store the module and providers, and no provider is read until get runs.
 */
package de.lanrovo.app.ui.stockhistory.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.utils.CompactNumberFormatter;

import java.util.Locale;

import javax.inject.Provider;

public final class StockHistoryFragmentModule_ProvideCompactNumberFormatterFactory implements Factory<CompactNumberFormatter> {
  private final StockHistoryFragmentModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Locale> localeProvider;

  public StockHistoryFragmentModule_ProvideCompactNumberFormatterFactory(
      StockHistoryFragmentModule module, Provider<Resources> resourcesProvider,
      Provider<Locale> localeProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public CompactNumberFormatter get() {
    // Resources is fetched before the Locale, because Java evaluates arguments from left to right.
    return provideCompactNumberFormatter(module, resourcesProvider.get(), localeProvider.get());
  }

  public static StockHistoryFragmentModule_ProvideCompactNumberFormatterFactory create(
      StockHistoryFragmentModule module, Provider<Resources> resourcesProvider,
      Provider<Locale> localeProvider) {
    return new StockHistoryFragmentModule_ProvideCompactNumberFormatterFactory(module, resourcesProvider, localeProvider);
  }

  public static CompactNumberFormatter provideCompactNumberFormatter(
      StockHistoryFragmentModule instance, Resources resources, Locale locale) {
    CompactNumberFormatter formatter = instance.provideCompactNumberFormatter(resources, locale);
    Preconditions.checkNotNullFromProvides(formatter);
    return formatter;
  }
}
