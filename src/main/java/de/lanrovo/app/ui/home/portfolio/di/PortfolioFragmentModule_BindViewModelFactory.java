/*
 * Supplies a PortfolioViewModel under the general ViewModel type. get() asks the provider for a
 * PortfolioViewModel, passes it to the module's bindViewModel and hands back that same object as a
 * ViewModel.
 */
package de.lanrovo.app.ui.home.portfolio.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.portfolio.PortfolioViewModel;

import javax.inject.Provider;

public final class PortfolioFragmentModule_BindViewModelFactory implements Factory<ViewModel> {
  private final PortfolioFragmentModule module;

  private final Provider<PortfolioViewModel> portfolioViewModelProvider;

  public PortfolioFragmentModule_BindViewModelFactory(PortfolioFragmentModule module,
      Provider<PortfolioViewModel> portfolioViewModelProvider) {
    this.module = module;
    this.portfolioViewModelProvider = portfolioViewModelProvider;
  }

  @Override
  public ViewModel get() {
    // Each call asks the provider again, so whether callers share one view model depends on how
    // that provider is bound.
    return bindViewModel(module, portfolioViewModelProvider.get());
  }

  public static PortfolioFragmentModule_BindViewModelFactory create(
      PortfolioFragmentModule module, Provider<PortfolioViewModel> portfolioViewModelProvider) {
    return new PortfolioFragmentModule_BindViewModelFactory(module, portfolioViewModelProvider);
  }

  public static ViewModel bindViewModel(PortfolioFragmentModule instance,
      PortfolioViewModel portfolioViewModel) {
    // The binding's result is ignored; the passed view model itself is returned.
    instance.bindViewModel(portfolioViewModel);
    // Throws NullPointerException when the provider produced null, instead of returning it.
    return Preconditions.checkNotNullFromProvides(portfolioViewModel);
  }
}
