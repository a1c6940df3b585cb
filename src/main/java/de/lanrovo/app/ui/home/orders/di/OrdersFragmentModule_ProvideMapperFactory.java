/*
 * Builds the order manager mapper for Dagger from the module and three providers. get resolves the
 * fragment, the open-order view model factory and the date formatter, in that order, and passes
 * them to the module's provideMapper. The static provideMapper can also be called directly with
 * ready values. This factory keeps no instance, so each get resolves all three providers and calls
 * the module again. A null result from the module becomes an exception.
 */
package de.lanrovo.app.ui.home.orders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.app.ui.home.orders.OrderManagerFragment;
import de.lanrovo.coreandroid.date.DateFormatter;
import de.lanrovo.presentation.viewmodels.orders.manager.OrderManagerMapper;
import de.lanrovo.presentation.viewmodels.orders.open.OpenOrderViewModelFactory;

import javax.inject.Provider;

public final class OrdersFragmentModule_ProvideMapperFactory implements Factory<OrderManagerMapper> {
  private final OrdersFragmentModule module;

  /**
   * Providers are held rather than their values, so nothing is resolved until get is called.
   */
  private final Provider<OrderManagerFragment> fragmentProvider;

  private final Provider<OpenOrderViewModelFactory> viewModelFactoryProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  public OrdersFragmentModule_ProvideMapperFactory(OrdersFragmentModule module,
      Provider<OrderManagerFragment> fragmentProvider,
      Provider<OpenOrderViewModelFactory> viewModelFactoryProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public OrderManagerMapper get() {
    // Java evaluates arguments left to right, so the fragment is obtained first, then the view
    // model factory, then the formatter.
    return provideMapper(module, fragmentProvider.get(), viewModelFactoryProvider.get(), dateFormatterProvider.get());
  }

  public static OrdersFragmentModule_ProvideMapperFactory create(OrdersFragmentModule module,
      Provider<OrderManagerFragment> fragmentProvider,
      Provider<OpenOrderViewModelFactory> viewModelFactoryProvider,
      Provider<DateFormatter> dateFormatterProvider) {
    return new OrdersFragmentModule_ProvideMapperFactory(module, fragmentProvider, viewModelFactoryProvider, dateFormatterProvider);
  }

  public static OrderManagerMapper provideMapper(OrdersFragmentModule instance,
      OrderManagerFragment fragment, OpenOrderViewModelFactory viewModelFactory,
      DateFormatter dateFormatter) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, and
    // otherwise returns the mapper unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideMapper(fragment, viewModelFactory, dateFormatter));
  }
}
