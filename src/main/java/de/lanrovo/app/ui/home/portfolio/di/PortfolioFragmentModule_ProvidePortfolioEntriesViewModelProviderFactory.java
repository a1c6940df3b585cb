/*
 * Creates a PortfolioEntriesViewModelProvider for a PortfolioFragment by combining that fragment
 * with a PortfolioEntriesViewModelProviderFactory, which is the type produced by the
 * fourteen-dependency factory of this module. Both inputs come from providers held as fields.
 * get() resolves them and forwards them, with the module, to the static method, which calls the
 * module and rejects a null result.
 */
package de.lanrovo.app.ui.home.portfolio.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.home.portfolio.PortfolioFragment;
import de.lanrovo.presentation.viewmodels.portfolio.PortfolioEntriesViewModelProvider;
import de.lanrovo.presentation.viewmodels.portfolio.entry.PortfolioEntriesViewModelProviderFactory;

import javax.inject.Provider;

public final class PortfolioFragmentModule_ProvidePortfolioEntriesViewModelProviderFactory implements Factory<PortfolioEntriesViewModelProvider> {
  private final PortfolioFragmentModule module;

  /**
   * Held as a provider, so the fragment is looked up only when get() runs, not when this factory
   * is built.
   */
  private final Provider<PortfolioFragment> fragmentProvider;

  private final Provider<PortfolioEntriesViewModelProviderFactory> portfolioViewModelFactoryProvider;

  public PortfolioFragmentModule_ProvidePortfolioEntriesViewModelProviderFactory(
      PortfolioFragmentModule module, Provider<PortfolioFragment> fragmentProvider,
      Provider<PortfolioEntriesViewModelProviderFactory> portfolioViewModelFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.portfolioViewModelFactoryProvider = portfolioViewModelFactoryProvider;
  }

  @Override
  public PortfolioEntriesViewModelProvider get() {
    // The fragment is resolved before the view-model factory because Java evaluates arguments left
    // to right. If the first lookup throws, the second is never requested.
    return providePortfolioEntriesViewModelProvider(module, fragmentProvider.get(), portfolioViewModelFactoryProvider.get());
  }

  public static PortfolioFragmentModule_ProvidePortfolioEntriesViewModelProviderFactory create(
      PortfolioFragmentModule module, Provider<PortfolioFragment> fragmentProvider,
      Provider<PortfolioEntriesViewModelProviderFactory> portfolioViewModelFactoryProvider) {
    return new PortfolioFragmentModule_ProvidePortfolioEntriesViewModelProviderFactory(module, fragmentProvider, portfolioViewModelFactoryProvider);
  }

  public static PortfolioEntriesViewModelProvider providePortfolioEntriesViewModelProvider(
      PortfolioFragmentModule instance, PortfolioFragment fragment,
      PortfolioEntriesViewModelProviderFactory portfolioViewModelFactory) {
    return Preconditions.checkNotNullFromProvides(instance.providePortfolioEntriesViewModelProvider(fragment, portfolioViewModelFactory));
  }
}
