/*
 * Supplies the orders screen's view model to Dagger as a plain ViewModel. Each get fetches an
 * OrderManagerViewModel from its provider and passes it to the module's bind method. It then
 * returns that same instance after a null check.
 */
package de.lanrovo.app.ui.home.orders.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.presentation.viewmodels.orders.manager.OrderManagerViewModel;

import javax.inject.Provider;

public final class OrdersFragmentModule_BindOrdersViewModelFactory implements Factory<ViewModel> {
  private final OrdersFragmentModule module;

  /**
   * Resolved on each get call rather than at construction, so creating this factory does not build
   * the view model.
   */
  private final Provider<OrderManagerViewModel> viewModelProvider;

  public OrdersFragmentModule_BindOrdersViewModelFactory(OrdersFragmentModule module,
      Provider<OrderManagerViewModel> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ViewModel get() {
    return bindOrdersViewModel(module, viewModelProvider.get());
  }

  public static OrdersFragmentModule_BindOrdersViewModelFactory create(OrdersFragmentModule module,
      Provider<OrderManagerViewModel> viewModelProvider) {
    return new OrdersFragmentModule_BindOrdersViewModelFactory(module, viewModelProvider);
  }

  public static ViewModel bindOrdersViewModel(OrdersFragmentModule instance,
      OrderManagerViewModel viewModel) {
    // Any result of the module call is not used; the argument itself is what gets returned.
    instance.bindOrdersViewModel(viewModel);
    // Throws NullPointerException if the provider yielded null, so null never enters the graph.
    return Preconditions.checkNotNullFromProvides(viewModel);
  }
}
