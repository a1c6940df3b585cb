/*
 * Builds the savings plan view model provider for Dagger from the module, the order manager
 * fragment and a SavingsPlanViewModelFactory. get resolves the fragment before the factory and
 * hands both to the module's method of the same name. The static method lets callers pass ready
 * values without providers. This factory stores no result, so every get resolves both providers
 * and calls the module anew. A null result is rejected with an exception.
 */
package de.lanrovo.app.ui.home.orders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.home.orders.OrderManagerFragment;
import de.lanrovo.presentation.viewmodels.savingsplan.entities.SavingsPlanViewModelFactory;
import de.lanrovo.presentation.viewmodels.savingsplan.entities.SavingsPlanViewModelProvider;

import javax.inject.Provider;

public final class OrdersFragmentModule_ProvideSavingsPlanViewModelProviderFactory implements Factory<SavingsPlanViewModelProvider> {
  private final OrdersFragmentModule module;

  /**
   * Held as providers so that creating this factory resolves neither the fragment nor the view
   * model factory.
   */
  private final Provider<OrderManagerFragment> fragmentProvider;

  private final Provider<SavingsPlanViewModelFactory> viewModelFactoryProvider;

  public OrdersFragmentModule_ProvideSavingsPlanViewModelProviderFactory(
      OrdersFragmentModule module, Provider<OrderManagerFragment> fragmentProvider,
      Provider<SavingsPlanViewModelFactory> viewModelFactoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public SavingsPlanViewModelProvider get() {
    // Arguments are evaluated left to right: first the fragment, then the view model factory, and
    // only then the module call.
    return provideSavingsPlanViewModelProvider(module, fragmentProvider.get(), viewModelFactoryProvider.get());
  }

  public static OrdersFragmentModule_ProvideSavingsPlanViewModelProviderFactory create(
      OrdersFragmentModule module, Provider<OrderManagerFragment> fragmentProvider,
      Provider<SavingsPlanViewModelFactory> viewModelFactoryProvider) {
    return new OrdersFragmentModule_ProvideSavingsPlanViewModelProviderFactory(module, fragmentProvider, viewModelFactoryProvider);
  }

  public static SavingsPlanViewModelProvider provideSavingsPlanViewModelProvider(
      OrdersFragmentModule instance, OrderManagerFragment fragment,
      SavingsPlanViewModelFactory viewModelFactory) {
    // Throws NullPointerException when the module returns null; any non-null provider is returned
    // as is.
    return Preconditions.checkNotNullFromProvides(instance.provideSavingsPlanViewModelProvider(fragment, viewModelFactory));
  }
}
