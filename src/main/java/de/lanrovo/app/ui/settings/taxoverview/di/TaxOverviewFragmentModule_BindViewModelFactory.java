/*
 * Supplies the tax overview screen's ViewModel by getting a TaxOverviewViewModel from its provider
 * and passing it through TaxOverviewFragmentModule.bindViewModel. get() defers to the static
 * bindViewModel helper, and create() builds the factory from the module and provider.
 */
package de.lanrovo.app.ui.settings.taxoverview.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.settings.taxoverview.TaxOverviewViewModel;

import javax.inject.Provider;

public final class TaxOverviewFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
  private final TaxOverviewFragmentModule module;

  private final Provider<TaxOverviewViewModel> viewModelProvider;

  public TaxOverviewFragmentModule_BindViewModelFactory(TaxOverviewFragmentModule module,
      Provider<TaxOverviewViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, viewModelProvider.get());
  }

  public static TaxOverviewFragmentModule_BindViewModelFactory create(
      TaxOverviewFragmentModule module, Provider<TaxOverviewViewModel> viewModelProvider) {
    return new TaxOverviewFragmentModule_BindViewModelFactory(module, viewModelProvider);
  }

  /**
   * Runs the module's bind method, then hands back the same view model it received. The
   * precondition check throws rather than let a null binding escape.
   */
  public static ViewModel bindViewModel(TaxOverviewFragmentModule instance,
      TaxOverviewViewModel viewModel) {
    instance.bindViewModel(viewModel);
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
