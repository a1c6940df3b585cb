/*
 * Supplies ChangePinCurrentPinViewModel to Dagger as a ViewModel for the CurrentPinFragment
 * subcomponent. It keeps the CurrentPinFragmentModule and a Provider. get() fetches the view
 * model, lets the module's bindViewModel see it, checks it for null and returns it unchanged.
 */
package de.lanrovo.app.ui.settings.pin.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.pin.ChangePinCurrentPinViewModel;

import javax.inject.Provider;

public final class CurrentPinFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
  private final CurrentPinFragmentModule module;

  private final Provider<ChangePinCurrentPinViewModel> viewModelProvider;

  public CurrentPinFragmentModule_BindViewModelFactory(CurrentPinFragmentModule module,
      Provider<ChangePinCurrentPinViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, viewModelProvider.get());
  }

  /**
   * This is equivalent to the constructor. Both the module and the provider are stored without
   * checks, so a null one shows up only when get() runs.
   */
  public static CurrentPinFragmentModule_BindViewModelFactory create(
      CurrentPinFragmentModule module,
      Provider<ChangePinCurrentPinViewModel> viewModelProvider) {
    return new CurrentPinFragmentModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(CurrentPinFragmentModule instance,
      ChangePinCurrentPinViewModel viewModel) {
    instance.bindViewModel(viewModel);
    // Throws NullPointerException for a null view model.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
