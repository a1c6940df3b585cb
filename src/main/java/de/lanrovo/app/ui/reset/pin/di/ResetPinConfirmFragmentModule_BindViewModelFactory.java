/*
 * Supplies a ResetPinConfirmViewModel to Dagger under the plain ViewModel type. The constructor
 * and create() only keep the module and provider; get() fetches a view model from the provider and
 * hands it to the static bindViewModel, which runs the module method, checks for null and returns
 * that same object.
 */
package de.lanrovo.app.ui.reset.pin.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.pin.pinconfirm.ResetPinConfirmViewModel;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResetPinConfirmFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
  private final ResetPinConfirmFragmentModule module;

  private final Provider<ResetPinConfirmViewModel> viewModelProvider;

  public ResetPinConfirmFragmentModule_BindViewModelFactory(
      ResetPinConfirmFragmentModule module, Provider<ResetPinConfirmViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // The provider is queried on every call and nothing is cached here, so instance reuse depends
    // only on how ResetPinConfirmViewModel is bound.
    return bindViewModel(module, viewModelProvider.get());
  }

  public static ResetPinConfirmFragmentModule_BindViewModelFactory create(
      ResetPinConfirmFragmentModule module, Provider<ResetPinConfirmViewModel> viewModelProvider) {
    return new ResetPinConfirmFragmentModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(ResetPinConfirmFragmentModule instance,
      ResetPinConfirmViewModel viewModel) {
    instance.bindViewModel(viewModel);
    // The module method's result is not used; this check throws a NullPointerException if the
    // provider gave null, otherwise the incoming view model is returned unchanged.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
