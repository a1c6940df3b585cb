/*
 * Exposes an AccountTransferViewModel under the general ViewModel type for the securities transfer
 * activity module. get() takes a view model from the provider, runs it through the module's
 * bindViewModel, rejects null and returns it cast to ViewModel.
 */
package de.lanrovo.securitiestransfer.ui.overview;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.securitiestransfer.presentation.AccountTransferViewModel;

import javax.inject.Provider;

public final class SecuritiesTransferActivityModule_BindViewModelFactory implements Factory<ViewModel> {
  private final SecuritiesTransferActivityModule module;

  private final Provider<AccountTransferViewModel> viewModelProvider;

  public SecuritiesTransferActivityModule_BindViewModelFactory(
      SecuritiesTransferActivityModule module,
      Provider<AccountTransferViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, viewModelProvider.get());
  }

  public static SecuritiesTransferActivityModule_BindViewModelFactory create(
      SecuritiesTransferActivityModule module,
      Provider<AccountTransferViewModel> viewModelProvider) {
    return new SecuritiesTransferActivityModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(SecuritiesTransferActivityModule instance,
      AccountTransferViewModel viewModel) {
    // The module call's result is ignored; the same viewModel passed in is returned below.
    instance.bindViewModel(viewModel);
    // A null from the provider fails here rather than surfacing later as a missing view model.
    Preconditions.checkNotNullFromProvides(viewModel);
    return (ViewModel) viewModel;
  }
}
