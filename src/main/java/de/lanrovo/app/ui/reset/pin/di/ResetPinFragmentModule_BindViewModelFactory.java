/*
 * Supplies a ResetEnterPinViewModel to Dagger under the plain ViewModel type. Construction only
 * stores the module and provider, and get() pulls a view model from the provider and passes it to
 * the static bindViewModel, which runs the module method, checks for null and returns that same
 * instance.
 */
package de.lanrovo.app.ui.reset.pin.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.pin.enterpin.ResetEnterPinViewModel;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResetPinFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
  private final ResetPinFragmentModule module;

  private final Provider<ResetEnterPinViewModel> viewModelProvider;

  public ResetPinFragmentModule_BindViewModelFactory(ResetPinFragmentModule module,
      Provider<ResetEnterPinViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // The provider is asked again on each get() call, so this factory keeps no instance of its
    // own.
    return bindViewModel(module, viewModelProvider.get());
  }

  public static ResetPinFragmentModule_BindViewModelFactory create(ResetPinFragmentModule module,
      Provider<ResetEnterPinViewModel> viewModelProvider) {
    return new ResetPinFragmentModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(ResetPinFragmentModule instance,
      ResetEnterPinViewModel viewModel) {
    instance.bindViewModel(viewModel);
    // Throws a NullPointerException on a null view model; the module call above has its result
    // discarded, so the argument is what gets returned.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
