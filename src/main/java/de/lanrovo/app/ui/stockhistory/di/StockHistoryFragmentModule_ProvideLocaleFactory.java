/*
 * Supplies the Locale for the stock history screen by asking the module, which needs no other
 * inputs. Both get and the static provideLocale throw if the module returns null.
 */
package de.lanrovo.app.ui.stockhistory.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Locale;

public final class StockHistoryFragmentModule_ProvideLocaleFactory implements Factory<Locale> {
  private final StockHistoryFragmentModule module;

  public StockHistoryFragmentModule_ProvideLocaleFactory(StockHistoryFragmentModule module) {
    this.module = module;
  }

  @Override
  public Locale get() {
    // Each call goes back to the module, so no Locale is cached here.
    return provideLocale(module);
  }

  public static StockHistoryFragmentModule_ProvideLocaleFactory create(
      StockHistoryFragmentModule module) {
    return new StockHistoryFragmentModule_ProvideLocaleFactory(module);
  }

  public static Locale provideLocale(StockHistoryFragmentModule instance) {
    Locale locale = instance.provideLocale();
    Preconditions.checkNotNullFromProvides(locale);
    return locale;
  }
}
