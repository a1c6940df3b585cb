/*
 * Dagger factory for the InstrumentType. It fetches the current PayoutHistoryFragment from its
 * provider and has the module derive the type from that fragment. A null result throws instead of
 * being injected.
 */
package de.lanrovo.app.ui.payouthistory.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.payouthistory.PayoutHistoryFragment;
import de.lanrovo.domain.model.instrument.InstrumentType;

import javax.inject.Provider;

public final class PayoutHistoryFragmentModule_ProvideInstrumentTypeFactory implements Factory<InstrumentType> {
  private final PayoutHistoryFragmentModule module;

  private final Provider<PayoutHistoryFragment> fragmentProvider;

  public PayoutHistoryFragmentModule_ProvideInstrumentTypeFactory(
      PayoutHistoryFragmentModule module, Provider<PayoutHistoryFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public InstrumentType get() {
    // The fragment is resolved on each call, so every injection reads the type from the fragment
    // that the provider holds at that moment.
    return provideInstrumentType(module, fragmentProvider.get());
  }

  public static PayoutHistoryFragmentModule_ProvideInstrumentTypeFactory create(
      PayoutHistoryFragmentModule module,
      Provider<PayoutHistoryFragment> fragmentProvider) {
    return new PayoutHistoryFragmentModule_ProvideInstrumentTypeFactory(module, fragmentProvider);
  }

  public static InstrumentType provideInstrumentType(PayoutHistoryFragmentModule instance,
      PayoutHistoryFragment fragment) {
    // checkNotNullFromProvides raises NullPointerException when the module returns null for the
    // type.
    return Preconditions.checkNotNullFromProvides(instance.provideInstrumentType(fragment));
  }
}
