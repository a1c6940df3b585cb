/*
 * Dagger module that binds the WaitinglistNavigator interface to WaitinglistNavigatorImpl. The
 * provides method has no scope and constructs a new implementation on every call.
 */
package de.lanrovo.waitinglist.di;

import dagger.Module;
import dagger.Provides;

import de.lanrovo.coreandroid.navigation.WaitinglistNavigator;
import de.lanrovo.waitinglist.WaitinglistNavigatorImpl;

@Module
public final class WaitinglistModule {

    @Provides
    public final WaitinglistNavigator provideWaitinglistNavigatorNavigator() {
        return new WaitinglistNavigatorImpl();
    }

}
