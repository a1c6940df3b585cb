/*
 * Supplies a Long timestamp by asking TaxOverviewFragmentModule to derive it from the current
 * TaxOverviewFragment. The fragment comes from a provider, so get() hands whatever instance that
 * provider returns to the module on each call.
 */
package de.lanrovo.app.ui.settings.taxoverview.di;

import dagger.internal.Factory;

import de.lanrovo.app.ui.settings.taxoverview.TaxOverviewFragment;

import javax.inject.Provider;

public final class TaxOverviewFragmentModule_ProvidesLastUpdatedTimestampFactory implements Factory<Long> {
  private final TaxOverviewFragmentModule module;

  private final Provider<TaxOverviewFragment> fragmentProvider;

  public TaxOverviewFragmentModule_ProvidesLastUpdatedTimestampFactory(
      TaxOverviewFragmentModule module, Provider<TaxOverviewFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    return providesLastUpdatedTimestamp(module, fragmentProvider.get());
  }

  public static TaxOverviewFragmentModule_ProvidesLastUpdatedTimestampFactory create(
      TaxOverviewFragmentModule module, Provider<TaxOverviewFragment> fragmentProvider) {
    return new TaxOverviewFragmentModule_ProvidesLastUpdatedTimestampFactory(module, fragmentProvider);
  }

  /**
   * Returns a primitive long, and get() autoboxes it to Long. That means the provided value can
   * never be null.
   */
  public static long providesLastUpdatedTimestamp(TaxOverviewFragmentModule instance,
      TaxOverviewFragment fragment) {
    return instance.providesLastUpdatedTimestamp(fragment);
  }
}
