/*
 * Builds a CompactNumberFormatter from Android Resources through InstrumentFragmentModuleV2. Each
 * get() reads Resources from its provider and hands them to the static helper, which calls the
 * module and throws NullPointerException if the module returns null. Nothing is cached here, so
 * every call yields whatever the module method produces.
 */
package de.lanrovo.app.ui.instrumentV2.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.utils.CompactNumberFormatter;

import javax.inject.Provider;

public final class InstrumentFragmentModuleV2_ProvideCompactNumberFormatterFactory implements Factory<CompactNumberFormatter> {
  private final InstrumentFragmentModuleV2 module;

  private final Provider<Resources> resourcesProvider;

  public InstrumentFragmentModuleV2_ProvideCompactNumberFormatterFactory(
      InstrumentFragmentModuleV2 module, Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public CompactNumberFormatter get() {
    return provideCompactNumberFormatter(module, resourcesProvider.get());
  }

  public static InstrumentFragmentModuleV2_ProvideCompactNumberFormatterFactory create(
      InstrumentFragmentModuleV2 module, Provider<Resources> resourcesProvider) {
    return new InstrumentFragmentModuleV2_ProvideCompactNumberFormatterFactory(module, resourcesProvider);
  }

  public static CompactNumberFormatter provideCompactNumberFormatter(
      InstrumentFragmentModuleV2 instance, Resources resources) {
    // A null formatter from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideCompactNumberFormatter(resources));
  }
}
