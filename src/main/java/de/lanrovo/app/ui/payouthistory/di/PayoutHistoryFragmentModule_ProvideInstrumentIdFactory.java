/*
 * Dagger factory for the instrument id String. On each get it asks the module to read the id from
 * the current PayoutHistoryFragment and fails if the module returns null.
 */
package de.lanrovo.app.ui.payouthistory.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.payouthistory.PayoutHistoryFragment;

import javax.inject.Provider;

public final class PayoutHistoryFragmentModule_ProvideInstrumentIdFactory implements Factory<String> {
  private final PayoutHistoryFragmentModule module;

  private final Provider<PayoutHistoryFragment> fragmentProvider;

  public PayoutHistoryFragmentModule_ProvideInstrumentIdFactory(
      PayoutHistoryFragmentModule module, Provider<PayoutHistoryFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // The fragment is fetched when get runs, not at construction, so the id is read from whichever
    // fragment the provider holds at that time.
    return provideInstrumentId(module, fragmentProvider.get());
  }

  public static PayoutHistoryFragmentModule_ProvideInstrumentIdFactory create(
      PayoutHistoryFragmentModule module,
      Provider<PayoutHistoryFragment> fragmentProvider) {
    return new PayoutHistoryFragmentModule_ProvideInstrumentIdFactory(module, fragmentProvider);
  }

  public static String provideInstrumentId(PayoutHistoryFragmentModule instance,
      PayoutHistoryFragment fragment) {
    // A null id from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideInstrumentId(fragment));
  }
}
