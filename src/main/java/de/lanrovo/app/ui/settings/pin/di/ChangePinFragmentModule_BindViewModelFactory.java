/*
 * Supplies ChangePinEnterPinViewModel to Dagger as a ViewModel for the ChangePinFragment
 * subcomponent. get() resolves the view model from the stored Provider and routes it through the
 * static bindViewModel. That method calls ChangePinFragmentModule.bindViewModel and then rejects
 * null.
 */
package de.lanrovo.app.ui.settings.pin.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.pin.enterpin.ChangePinEnterPinViewModel;

import javax.inject.Provider;

public final class ChangePinFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
  private final ChangePinFragmentModule module;

  /**
   * This provider is consulted on each get(), so the view model is not resolved until a caller
   * asks for it.
   */
  private final Provider<ChangePinEnterPinViewModel> viewModelProvider;

  public ChangePinFragmentModule_BindViewModelFactory(ChangePinFragmentModule module,
      Provider<ChangePinEnterPinViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, viewModelProvider.get());
  }

  public static ChangePinFragmentModule_BindViewModelFactory create(ChangePinFragmentModule module,
      Provider<ChangePinEnterPinViewModel> viewModelProvider) {
    return new ChangePinFragmentModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(ChangePinFragmentModule instance,
      ChangePinEnterPinViewModel viewModel) {
    instance.bindViewModel(viewModel);
    Preconditions.checkNotNullFromProvides(viewModel);
    // The module's return value is ignored, and the object handed in is what goes back out.
    return viewModel;
  }
}
