/*
 * Dagger factory that supplies the ViewModel binding. It takes a PayoutHistoryViewModel from its
 * provider, passes it through the module's bindViewModel, null-checks it, and hands back that same
 * instance typed as ViewModel.
 */
package de.lanrovo.app.ui.payouthistory.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.payouthistory.PayoutHistoryViewModel;

import javax.inject.Provider;

public final class PayoutHistoryFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
  private final PayoutHistoryFragmentModule module;

  private final Provider<PayoutHistoryViewModel> payoutHistoryViewModelProvider;

  public PayoutHistoryFragmentModule_BindViewModelFactory(PayoutHistoryFragmentModule module,
      Provider<PayoutHistoryViewModel> payoutHistoryViewModelProvider) {
    this.module = module;
    this.payoutHistoryViewModelProvider = payoutHistoryViewModelProvider;
  }

  @Override
  public ViewModel get() {
    // The view model comes from the provider on every get call, so whether it is shared or new
    // depends on that provider's scope.
    return bindViewModel(module, payoutHistoryViewModelProvider.get());
  }

  public static PayoutHistoryFragmentModule_BindViewModelFactory create(
      PayoutHistoryFragmentModule module,
      Provider<PayoutHistoryViewModel> payoutHistoryViewModelProvider) {
    return new PayoutHistoryFragmentModule_BindViewModelFactory(module, payoutHistoryViewModelProvider);
  }

  public static ViewModel bindViewModel(PayoutHistoryFragmentModule instance,
      PayoutHistoryViewModel payoutHistoryViewModel) {
    // The module method's return value is discarded. The instance handed out is always the
    // argument itself.
    instance.bindViewModel(payoutHistoryViewModel);
    // Throws NullPointerException if the provider gave null, so a null view model is never
    // returned from this binding.
    Preconditions.checkNotNullFromProvides(payoutHistoryViewModel);
    return payoutHistoryViewModel;
  }
}
