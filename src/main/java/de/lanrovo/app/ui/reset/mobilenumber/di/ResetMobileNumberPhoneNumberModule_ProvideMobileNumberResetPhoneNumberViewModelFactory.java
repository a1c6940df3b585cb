/*
 * Supplies a MobileNumberResetPhoneNumberViewModel to Dagger under the plain ViewModel type. The
 * constructor and create() only store the module and the view model provider, so nothing is built
 * until get() runs. get() takes a view model from the provider and passes it, together with the
 * module, to the static provide method. That method runs the module's provide method, rejects null
 * and returns the same object typed as ViewModel.
 */
package de.lanrovo.app.ui.reset.mobilenumber.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.phonenumber.MobileNumberResetPhoneNumberViewModel;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResetMobileNumberPhoneNumberModule_ProvideMobileNumberResetPhoneNumberViewModelFactory implements Factory<ViewModel> {
  private final ResetMobileNumberPhoneNumberModule module;

  // Asked for its value on each get() call; whether that gives a new instance depends on how the
  // view model is bound elsewhere.
  private final Provider<MobileNumberResetPhoneNumberViewModel> viewModelProvider;

  public ResetMobileNumberPhoneNumberModule_ProvideMobileNumberResetPhoneNumberViewModelFactory(
      ResetMobileNumberPhoneNumberModule module,
      Provider<MobileNumberResetPhoneNumberViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // Each call reads the provider again instead of caching, so repeated get() calls follow the
    // provider's own scoping.
    return provideMobileNumberResetPhoneNumberViewModel(module, viewModelProvider.get());
  }

  public static ResetMobileNumberPhoneNumberModule_ProvideMobileNumberResetPhoneNumberViewModelFactory create(
      ResetMobileNumberPhoneNumberModule module,
      Provider<MobileNumberResetPhoneNumberViewModel> viewModelProvider) {
    return new ResetMobileNumberPhoneNumberModule_ProvideMobileNumberResetPhoneNumberViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel provideMobileNumberResetPhoneNumberViewModel(
      ResetMobileNumberPhoneNumberModule instance,
      MobileNumberResetPhoneNumberViewModel viewModel) {
    // The module method runs first with the same view model; its return value is not used, and the
    // argument itself is what is returned below.
    instance.provideMobileNumberResetPhoneNumberViewModel(viewModel);
    // Throws a NullPointerException if the provider yielded null, so a missing view model fails at
    // injection time rather than later in the fragment.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
