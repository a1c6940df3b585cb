/*
 * Supplies the payout screen's ViewModel binding. Each get() takes a PayoutViewModel from the
 * provider, passes it to the module's bindViewModel, and returns the same object typed as a plain
 * ViewModel.
 */
package de.lanrovo.app.ui.payout.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.payout.PayoutViewModel;

import javax.inject.Provider;

public final class PayoutFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
  private final PayoutFragmentModule module;

  private final Provider<PayoutViewModel> viewModelProvider;

  public PayoutFragmentModule_BindViewModelFactory(PayoutFragmentModule module,
      Provider<PayoutViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, viewModelProvider.get());
  }

  public static PayoutFragmentModule_BindViewModelFactory create(PayoutFragmentModule module,
      Provider<PayoutViewModel> viewModelProvider) {
    return new PayoutFragmentModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(PayoutFragmentModule instance, PayoutViewModel viewModel) {
    // The module call comes first and is made only for its effect. The viewModel is then
    // null-checked and returned, so a null from the provider throws NullPointerException only
    // after the module has already seen it.
    instance.bindViewModel(viewModel);
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
