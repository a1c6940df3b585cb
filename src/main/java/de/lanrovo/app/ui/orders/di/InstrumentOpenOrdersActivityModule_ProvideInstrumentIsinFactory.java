/*
 * Supplies the instrument ISIN string for the open-orders screen. Each get() fetches the activity
 * from its provider and hands it to the module's provideInstrumentIsin, which works out the string
 * from that activity.
 */
package de.lanrovo.app.ui.orders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.orders.InstrumentOpenOrdersActivity;

import javax.inject.Provider;

public final class InstrumentOpenOrdersActivityModule_ProvideInstrumentIsinFactory implements Factory<String> {
  private final InstrumentOpenOrdersActivityModule module;

  private final Provider<InstrumentOpenOrdersActivity> activityProvider;

  public InstrumentOpenOrdersActivityModule_ProvideInstrumentIsinFactory(
      InstrumentOpenOrdersActivityModule module,
      Provider<InstrumentOpenOrdersActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideInstrumentIsin(module, activityProvider.get());
  }

  public static InstrumentOpenOrdersActivityModule_ProvideInstrumentIsinFactory create(
      InstrumentOpenOrdersActivityModule module,
      Provider<InstrumentOpenOrdersActivity> activityProvider) {
    return new InstrumentOpenOrdersActivityModule_ProvideInstrumentIsinFactory(module, activityProvider);
  }

  /**
   * Static, so a caller that already holds the module and the activity can get the ISIN without
   * going through a Provider.
   */
  public static String provideInstrumentIsin(InstrumentOpenOrdersActivityModule instance,
      InstrumentOpenOrdersActivity activity) {
    // A null from the module is rejected here with a NullPointerException rather than injected, so
    // every String this returns is non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideInstrumentIsin(activity));
  }
}
