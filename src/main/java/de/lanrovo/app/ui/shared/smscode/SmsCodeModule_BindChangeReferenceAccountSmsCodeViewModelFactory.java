/*
 * Supplies ChangeReferenceAccountSmsCodeViewModel to Dagger under the type ViewModel. Each get()
 * takes one instance from the provider, passes it through SmsCodeModule's
 * bindChangeReferenceAccountSmsCodeViewModel, checks it is non-null and returns that instance. The
 * constructor and the static create method take the same two arguments and are interchangeable.
 */
package de.lanrovo.app.ui.shared.smscode;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.smscode.ChangeReferenceAccountSmsCodeViewModel;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmsCodeModule_BindChangeReferenceAccountSmsCodeViewModelFactory implements Factory<ViewModel> {
  private final SmsCodeModule module;

  private final Provider<ChangeReferenceAccountSmsCodeViewModel> viewModelProvider;

  public SmsCodeModule_BindChangeReferenceAccountSmsCodeViewModelFactory(SmsCodeModule module,
      Provider<ChangeReferenceAccountSmsCodeViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // Fetching and binding happen per call, with no caching in this class.
    return bindChangeReferenceAccountSmsCodeViewModel(module, viewModelProvider.get());
  }

  public static SmsCodeModule_BindChangeReferenceAccountSmsCodeViewModelFactory create(
      SmsCodeModule module, Provider<ChangeReferenceAccountSmsCodeViewModel> viewModelProvider) {
    return new SmsCodeModule_BindChangeReferenceAccountSmsCodeViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindChangeReferenceAccountSmsCodeViewModel(SmsCodeModule instance,
      ChangeReferenceAccountSmsCodeViewModel viewModel) {
    // The module method receives the view model before the null check below, and its result is
    // discarded.
    instance.bindChangeReferenceAccountSmsCodeViewModel(viewModel);
    // A null from the provider ends here with a NullPointerException instead of being returned as
    // a ViewModel.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
