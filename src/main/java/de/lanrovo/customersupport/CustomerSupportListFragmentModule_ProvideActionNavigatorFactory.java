/*
 * Supplies ActionNavigator for the list fragment by returning the CustomerSupportActivity from its
 * provider. get() fetches the activity and passes it through provideActionNavigator.
 */
package de.lanrovo.customersupport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerSupportListFragmentModule_ProvideActionNavigatorFactory implements Factory<ActionNavigator> {
  private final CustomerSupportListFragmentModule module;

  private final Provider<CustomerSupportActivity> activityProvider;

  public CustomerSupportListFragmentModule_ProvideActionNavigatorFactory(
      CustomerSupportListFragmentModule module,
      Provider<CustomerSupportActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ActionNavigator get() {
    return provideActionNavigator(module, activityProvider.get());
  }

  public static ActionNavigator provideActionNavigator(
      CustomerSupportListFragmentModule instance, CustomerSupportActivity activity) {
    // the activity itself serves as the navigator
    instance.provideActionNavigator(activity);
    // A null activity from the provider throws a NullPointerException here instead of being
    // returned as the navigator.
    Preconditions.checkNotNullFromProvides(activity);
    // The return type requires CustomerSupportActivity to be an ActionNavigator, so navigate calls
    // on this binding land on the activity.
    return activity;
  }
}
