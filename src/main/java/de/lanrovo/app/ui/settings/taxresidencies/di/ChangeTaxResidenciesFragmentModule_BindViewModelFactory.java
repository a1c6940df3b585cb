/*
 * Supplies a ChangeTaxResidenciesViewModel typed as a plain ViewModel, routed through the module's
 * bindViewModel method. The constructor and create() only store the module and the provider; each
 * get() then pulls a view model from the provider, passes it to the module and returns that same
 * object.
 */
package de.lanrovo.app.ui.settings.taxresidencies.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.taxresidencies.ChangeTaxResidenciesViewModel;

import javax.inject.Provider;

public final class ChangeTaxResidenciesFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
  private final ChangeTaxResidenciesFragmentModule module;

  private final Provider<ChangeTaxResidenciesViewModel> viewModelProvider;

  public ChangeTaxResidenciesFragmentModule_BindViewModelFactory(
      ChangeTaxResidenciesFragmentModule module,
      Provider<ChangeTaxResidenciesViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, viewModelProvider.get());
  }

  public static ChangeTaxResidenciesFragmentModule_BindViewModelFactory create(
      ChangeTaxResidenciesFragmentModule module,
      Provider<ChangeTaxResidenciesViewModel> viewModelProvider) {
    return new ChangeTaxResidenciesFragmentModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(ChangeTaxResidenciesFragmentModule instance,
      ChangeTaxResidenciesViewModel viewModel) {
    // The module method's own return value is not used; the object returned below is always the
    // argument that was passed in.
    instance.bindViewModel(viewModel);
    // Throws if the provider gave null, so a null view model never reaches the caller, but the
    // module has already been called with it by this point.
    Preconditions.checkNotNullFromProvides(viewModel);
    return viewModel;
  }
}
