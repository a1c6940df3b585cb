/*
 * Serves LaunchNavigator by building a new LaunchModule on every get() and calling its provide
 * method; the module holds no state, so a new one per call changes nothing. A null result throws.
 */
package de.lanrovo.app.ui.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanrovo.coreandroid.navigation.LaunchNavigator;

public final class LaunchModule_ProvideLaunchNavigatorFactory implements Factory<LaunchNavigator> {
  @Override
  public LaunchNavigator get() {
    return provideLaunchNavigator(new LaunchModule());
  }

  public static LaunchNavigator provideLaunchNavigator(LaunchModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLaunchNavigator());
  }
}
