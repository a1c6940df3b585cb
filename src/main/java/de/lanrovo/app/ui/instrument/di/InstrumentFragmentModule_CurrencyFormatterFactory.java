/*
 * Provides a CurrencyTextFormatter that InstrumentFragmentModule.currencyFormatter builds from
 * Android Resources. get() fetches the Resources from its provider and passes them, with the
 * module, to the static currencyFormatter.
 */
package de.lanrovo.app.ui.instrument.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.utils.CurrencyTextFormatter;

import javax.inject.Provider;

public final class InstrumentFragmentModule_CurrencyFormatterFactory implements Factory<CurrencyTextFormatter> {
  private final InstrumentFragmentModule module;

  /**
   * The Resources are fetched again on every get() call rather than captured when the factory is
   * constructed.
   */
  private final Provider<Resources> resourcesProvider;

  public InstrumentFragmentModule_CurrencyFormatterFactory(InstrumentFragmentModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CurrencyTextFormatter get() {
    return currencyFormatter(module, resourcesProvider.get());
  }

  public static InstrumentFragmentModule_CurrencyFormatterFactory create(
      InstrumentFragmentModule module, Provider<Resources> resourcesProvider) {
    return new InstrumentFragmentModule_CurrencyFormatterFactory(module, resourcesProvider);
  }

  public static CurrencyTextFormatter currencyFormatter(InstrumentFragmentModule instance,
      Resources resources) {
    // Unlike the bind factories, this returns the module method's own result, and it throws
    // NullPointerException if that method returns null.
    return Preconditions.checkNotNullFromProvides(instance.currencyFormatter(resources));
  }
}
