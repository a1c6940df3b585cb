/*
 * Supplies the PriceFormatter binding from ApplicationModule as a Dagger Factory. get delegates to
 * the static providePriceFormatter, which calls the module method on every request and rejects a
 * null result.
 */
package de.lanrovo.app.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.utils.PriceFormatter;

public final class ApplicationModule_ProvidePriceFormatterFactory implements Factory<PriceFormatter> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePriceFormatterFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PriceFormatter get() {
    return providePriceFormatter(module);
  }

  public static ApplicationModule_ProvidePriceFormatterFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePriceFormatterFactory(module);
  }

  public static PriceFormatter providePriceFormatter(ApplicationModule instance) {
    // checkNotNullFromProvides throws if the module returns null. Nothing is cached here, so each
    // get asks the module again.
    return Preconditions.checkNotNullFromProvides(instance.providePriceFormatter());
  }
}
