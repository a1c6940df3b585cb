/*
 * Dagger factory for the navigator binding. It needs no dependencies, so each get() creates a
 * throwaway WaitinglistModule and returns a fresh WaitinglistNavigatorImpl through the module
 * method.
 */
package de.lanrovo.waitinglist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.navigation.WaitinglistNavigator;

public final class WaitinglistModule_ProvideWaitinglistNavigatorNavigatorFactory implements Factory<WaitinglistNavigator> {
  @Override
  public WaitinglistNavigator get() {
    return provideWaitinglistNavigatorNavigator(new WaitinglistModule());
  }

  public static WaitinglistNavigator provideWaitinglistNavigatorNavigator(WaitinglistModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWaitinglistNavigatorNavigator());
  }
}
