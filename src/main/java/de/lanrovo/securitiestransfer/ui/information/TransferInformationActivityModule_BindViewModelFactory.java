/*
 * Exposes a TransferInformationViewModel under the general ViewModel type, so the activity
 * module's binding can place it among ViewModel providers. get() obtains the concrete view model,
 * passes it through the module's bindViewModel, checks it for null and returns it upcast.
 */
package de.lanrovo.securitiestransfer.ui.information;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.securitiestransfer.presentation.TransferInformationViewModel;

import javax.inject.Provider;

public final class TransferInformationActivityModule_BindViewModelFactory implements Factory<ViewModel> {
  private final TransferInformationActivityModule module;

  private final Provider<TransferInformationViewModel> viewModelProvider;

  public TransferInformationActivityModule_BindViewModelFactory(
      TransferInformationActivityModule module,
      Provider<TransferInformationViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, viewModelProvider.get());
  }

  public static TransferInformationActivityModule_BindViewModelFactory create(
      TransferInformationActivityModule module,
      Provider<TransferInformationViewModel> viewModelProvider) {
    return new TransferInformationActivityModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(TransferInformationActivityModule instance,
      TransferInformationViewModel viewModel) {
    // The module method is invoked for its binding, but its return value is discarded; the
    // viewModel argument itself is what this method returns.
    instance.bindViewModel(viewModel);
    // Throws if the provider produced null, so a null view model never reaches a consumer
    // expecting a ViewModel.
    Preconditions.checkNotNullFromProvides(viewModel);
    return (ViewModel) viewModel;
  }
}
