/*
 * Supplies the tax ID screen's ViewModel by taking a ChangeTaxIdViewModel from its provider and
 * running it through TaxIdModule.bindViewModel. Each get() call asks the provider again, so
 * whether it returns a new or a shared instance depends on how that provider is scoped. create()
 * is the static entry point that builds the factory.
 */
package de.lanrovo.app.ui.settings.taxid;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.settings.changetaxid.ChangeTaxIdViewModel;

import javax.inject.Provider;

public final class TaxIdModule_BindViewModelFactory implements Factory<ViewModel> {
  private final TaxIdModule module;

  private final Provider<ChangeTaxIdViewModel> viewModelProvider;

  public TaxIdModule_BindViewModelFactory(TaxIdModule module,
      Provider<ChangeTaxIdViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindViewModel(module, viewModelProvider.get());
  }

  public static TaxIdModule_BindViewModelFactory create(TaxIdModule module,
      Provider<ChangeTaxIdViewModel> viewModelProvider) {
    return new TaxIdModule_BindViewModelFactory(module, viewModelProvider);
  }

  /**
   * Calls the module method for its effect, then returns the argument itself and not anything from
   * that call. The precondition check throws if the view model is null.
   */
  public static ViewModel bindViewModel(TaxIdModule instance, ChangeTaxIdViewModel viewModel) {
    instance.bindViewModel(viewModel);
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
