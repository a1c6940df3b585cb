package de.lanrovo.app.ui.splash;

import de.lanrovo.coreandroid.navigation.LaunchNavigator;

public final class LaunchModule {

	/**
	 * Returns a new LaunchNavigatorImpl on every call; nothing is kept between calls.
	 */
	public final LaunchNavigator provideLaunchNavigator() {
		return new LaunchNavigatorImpl();
	}
}
