/*
 * Dagger module that gives out a LaunchNavigator, creating a new LaunchNavigatorImpl on each call.
 */
package de.lanrovo.app.ui.splash;

import dagger.Module;
import dagger.Provides;

import de.lanrovo.coreandroid.navigation.LaunchNavigator;

@Module
public final class LaunchModule {

	@Provides
	public final LaunchNavigator provideLaunchNavigator() {
		return new LaunchNavigatorImpl();
	}
}
