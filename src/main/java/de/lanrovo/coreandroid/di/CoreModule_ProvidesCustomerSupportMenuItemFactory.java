/*
 * Dagger factory that gets a CustomerSupportMenuItem from
 * CoreModule.providesCustomerSupportMenuItem, passing a CustomerSupportNavigator resolved from its
 * provider on each get(). Unlike the other CoreModule factories here, it has no static create()
 * method, so it is built through its public constructor.
 */
package de.lanrovo.coreandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.customersupport.CustomerSupportMenuItem;
import de.lanrovo.coreandroid.navigation.CustomerSupportNavigator;

import javax.inject.Provider;

public final class CoreModule_ProvidesCustomerSupportMenuItemFactory implements Factory<CustomerSupportMenuItem> {
  private final CoreModule module;

  private final Provider<CustomerSupportNavigator> customerSupportNavigatorProvider;

  public CoreModule_ProvidesCustomerSupportMenuItemFactory(CoreModule module,
      Provider<CustomerSupportNavigator> customerSupportNavigatorProvider) {
    this.module = module;
    this.customerSupportNavigatorProvider = customerSupportNavigatorProvider;
  }

  @Override
  public CustomerSupportMenuItem get() {
    return providesCustomerSupportMenuItem(module, customerSupportNavigatorProvider.get());
  }

  public static CustomerSupportMenuItem providesCustomerSupportMenuItem(CoreModule instance,
      CustomerSupportNavigator customerSupportNavigator) {
    // A null from the module method makes checkNotNullFromProvides throw rather than hand null on
    // to whatever requested the menu item.
    return Preconditions.checkNotNullFromProvides(instance.providesCustomerSupportMenuItem(customerSupportNavigator));
  }
}
