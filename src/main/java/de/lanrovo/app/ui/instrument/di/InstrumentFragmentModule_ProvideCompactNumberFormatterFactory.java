/*
 * Provides a CompactNumberFormatter that InstrumentFragmentModule.provideCompactNumberFormatter
 * makes from Android Resources. The factory holds the module and a Resources provider; each get()
 * resolves the Resources and delegates to the static method.
 */
package de.lanrovo.app.ui.instrument.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.utils.CompactNumberFormatter;

import javax.inject.Provider;

public final class InstrumentFragmentModule_ProvideCompactNumberFormatterFactory implements Factory<CompactNumberFormatter> {
  private final InstrumentFragmentModule module;

  private final Provider<Resources> resourcesProvider;

  public InstrumentFragmentModule_ProvideCompactNumberFormatterFactory(InstrumentFragmentModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CompactNumberFormatter get() {
    return provideCompactNumberFormatter(module, resourcesProvider.get());
  }

  /**
   * Keeps the provider unresolved; the Resources are read only inside get().
   */
  public static InstrumentFragmentModule_ProvideCompactNumberFormatterFactory create(
      InstrumentFragmentModule module, Provider<Resources> resourcesProvider) {
    return new InstrumentFragmentModule_ProvideCompactNumberFormatterFactory(module, resourcesProvider);
  }

  public static CompactNumberFormatter provideCompactNumberFormatter(InstrumentFragmentModule instance,
      Resources resources) {
    // Returns whatever the module method builds, so a null from it surfaces as
    // NullPointerException here instead of in the code that uses the formatter.
    return Preconditions.checkNotNullFromProvides(instance.provideCompactNumberFormatter(resources));
  }
}
