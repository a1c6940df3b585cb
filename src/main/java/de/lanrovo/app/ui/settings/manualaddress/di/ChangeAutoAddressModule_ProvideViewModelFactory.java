/*
 * Binds an AddressViewModel as a plain ViewModel. get() obtains a view model from
 * viewModelProvider and passes it, along with the module, to the static provideViewModel.
 */
package de.lanrovo.app.ui.settings.manualaddress.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.address.AddressViewModel;

import javax.inject.Provider;

public final class ChangeAutoAddressModule_ProvideViewModelFactory implements Factory<ViewModel> {
  private final ChangeAutoAddressModule module;

  private final Provider<AddressViewModel> viewModelProvider;

  public ChangeAutoAddressModule_ProvideViewModelFactory(ChangeAutoAddressModule module,
      Provider<AddressViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return provideViewModel(module, viewModelProvider.get());
  }

  public static ChangeAutoAddressModule_ProvideViewModelFactory create(ChangeAutoAddressModule module,
      Provider<AddressViewModel> viewModelProvider) {
    return new ChangeAutoAddressModule_ProvideViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel provideViewModel(ChangeAutoAddressModule instance,
      AddressViewModel viewModel) {
    // The module method is called with the view model, but the object returned is that same
    // injected viewModel after the null check. A null from viewModelProvider therefore raises a
    // NullPointerException here.
    instance.provideViewModel(viewModel);
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
