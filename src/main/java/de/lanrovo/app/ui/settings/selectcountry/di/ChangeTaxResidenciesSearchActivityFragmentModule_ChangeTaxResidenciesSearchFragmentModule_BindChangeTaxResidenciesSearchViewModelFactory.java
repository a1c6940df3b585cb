/*
 * Turns a ChangeTaxResidenciesSearchViewModel into a ViewModel for whoever asks this factory. Each
 * get draws an instance from the held provider and hands it to
 * bindChangeTaxResidenciesSearchViewModel. That method calls the nested module's method of the
 * same name, rejects null and returns the instance upcast. The static create and the constructor
 * build the same object.
 */
package de.lanrovo.app.ui.settings.selectcountry.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.simplesearch.ChangeTaxResidenciesSearchViewModel;

import javax.inject.Provider;

public final class ChangeTaxResidenciesSearchActivityFragmentModule_ChangeTaxResidenciesSearchFragmentModule_BindChangeTaxResidenciesSearchViewModelFactory implements Factory<ViewModel> {
  /**
   * Must be non-null, because its method is called on every get.
   */
  private final ChangeTaxResidenciesSearchActivityFragmentModule.ChangeTaxResidenciesSearchFragmentModule module;

  /**
   * Decides whether get returns a fresh or a shared view model.
   */
  private final Provider<ChangeTaxResidenciesSearchViewModel> viewModelProvider;

  public ChangeTaxResidenciesSearchActivityFragmentModule_ChangeTaxResidenciesSearchFragmentModule_BindChangeTaxResidenciesSearchViewModelFactory(
      ChangeTaxResidenciesSearchActivityFragmentModule.ChangeTaxResidenciesSearchFragmentModule module,
      Provider<ChangeTaxResidenciesSearchViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    // The provider is asked at call time, not at construction, so each get may see a different
    // instance.
    return bindChangeTaxResidenciesSearchViewModel(module, viewModelProvider.get());
  }

  public static ChangeTaxResidenciesSearchActivityFragmentModule_ChangeTaxResidenciesSearchFragmentModule_BindChangeTaxResidenciesSearchViewModelFactory create(
      ChangeTaxResidenciesSearchActivityFragmentModule.ChangeTaxResidenciesSearchFragmentModule module,
      Provider<ChangeTaxResidenciesSearchViewModel> viewModelProvider) {
    return new ChangeTaxResidenciesSearchActivityFragmentModule_ChangeTaxResidenciesSearchFragmentModule_BindChangeTaxResidenciesSearchViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindChangeTaxResidenciesSearchViewModel(
      ChangeTaxResidenciesSearchActivityFragmentModule.ChangeTaxResidenciesSearchFragmentModule instance,
      ChangeTaxResidenciesSearchViewModel viewModel) {
    // The module method is called only for the call itself, and its result is discarded.
    instance.bindChangeTaxResidenciesSearchViewModel(viewModel);
    // A null from the provider fails here, before the cast.
    Preconditions.checkNotNullFromProvides(viewModel);
    return (ViewModel) viewModel;
  }
}
