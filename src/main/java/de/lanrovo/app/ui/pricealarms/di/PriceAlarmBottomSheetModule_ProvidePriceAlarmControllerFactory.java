/*
 * Dagger factory that yields a PriceAlarmController by calling the module's
 * providePriceAlarmController on every get, with no caching of its own. Any scoping comes from
 * whatever wraps this factory.
 */
package de.lanrovo.app.ui.pricealarms.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.pricealarms.controllers.PriceAlarmController;

public final class PriceAlarmBottomSheetModule_ProvidePriceAlarmControllerFactory implements Factory<PriceAlarmController> {
  private final PriceAlarmBottomSheetModule module;

  public PriceAlarmBottomSheetModule_ProvidePriceAlarmControllerFactory(
      PriceAlarmBottomSheetModule module) {
    this.module = module;
  }

  @Override
  public PriceAlarmController get() {
    return providePriceAlarmController(module);
  }

  public static PriceAlarmBottomSheetModule_ProvidePriceAlarmControllerFactory create(
      PriceAlarmBottomSheetModule module) {
    return new PriceAlarmBottomSheetModule_ProvidePriceAlarmControllerFactory(module);
  }

  public static PriceAlarmController providePriceAlarmController(PriceAlarmBottomSheetModule instance) {
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.providePriceAlarmController());
  }
}
