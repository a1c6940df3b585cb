/*
 * Produces a ViewTaxExemptionViewModel typed as ViewModel. Each get pulls an instance from the
 * provider, runs it through the module's bindViewModel, rejects null and returns it upcast. The
 * constructor and create both fix the module and provider for the life of the object.
 */
package de.lanrovo.app.ui.settings.taxexemption.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.settings.taxexemption.ViewTaxExemptionViewModel;

import javax.inject.Provider;

public final class ViewTaxExemptionModule_BindViewModelFactory implements Factory<ViewModel> {
  /**
   * Must not be null, since bindViewModel is called on it during each get.
   */
  private final ViewTaxExemptionModule module;

  /**
   * Controls whether each get sees a new or a shared view model.
   */
  private final Provider<ViewTaxExemptionViewModel> viewModelProvider;

  public ViewTaxExemptionModule_BindViewModelFactory(ViewTaxExemptionModule module,
      Provider<ViewTaxExemptionViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, viewModelProvider.get());
  }

  public static ViewTaxExemptionModule_BindViewModelFactory create(ViewTaxExemptionModule module,
      Provider<ViewTaxExemptionViewModel> viewModelProvider) {
    return new ViewTaxExemptionModule_BindViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindViewModel(ViewTaxExemptionModule instance,
      ViewTaxExemptionViewModel viewModel) {
    // The module method's return value is ignored, and the same argument is passed back.
    instance.bindViewModel(viewModel);
    // A null from the provider throws here instead of being returned.
    Preconditions.checkNotNullFromProvides(viewModel);
    return (ViewModel) viewModel;
  }
}
