/*
 * Provides a SharesNameRegistrationViewModel as a ViewModel. Each get fetches an instance from the
 * provider, routes it through the module's bindViewModel, checks it is not null and returns it
 * upcast. Both collaborators are set once in the constructor, and create wraps that constructor.
 */
package de.lanrovo.app.ui.settings.sharesnameregistration.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.settings.sharesnameregistration.SharesNameRegistrationViewModel;

import javax.inject.Provider;

public final class SharesNameRegistrationModule_BindViewModelFactory implements Factory<ViewModel> {
  /**
   * Must be non-null, since every get calls bindViewModel on it.
   */
  private final SharesNameRegistrationModule module;

  /**
   * Whether instances are fresh or shared is up to this provider.
   */
  private final Provider<SharesNameRegistrationViewModel> viewModelProvider;

  public SharesNameRegistrationModule_BindViewModelFactory(SharesNameRegistrationModule module,
      Provider<SharesNameRegistrationViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, viewModelProvider.get());
  }

  public static SharesNameRegistrationModule_BindViewModelFactory create(
      SharesNameRegistrationModule module,
      Provider<SharesNameRegistrationViewModel> viewModelProvider) {
    return new SharesNameRegistrationModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(SharesNameRegistrationModule instance,
      SharesNameRegistrationViewModel viewModel) {
    // Any value this call returns is dropped, and the incoming view model is what comes back.
    instance.bindViewModel(viewModel);
    // Rejects a null view model with an exception before it is returned.
    Preconditions.checkNotNullFromProvides(viewModel);
    return (ViewModel) viewModel;
  }
}
