package de.lanrovo.waitinglist.di;

import dagger.Module;

/**
 * The injectors that WaitingListActivitiesModule contributes: one binding module per screen or receiver, each mapping its class to
 * its AndroidInjector factory.
 */
@Module(includes = {
    WaitingListActivitiesModule_BindWaitinglistActivity.class,
    WaitingListActivitiesModule_BindsWaitingListEmailVerificationActivity.class
})
public abstract class WaitingListActivitiesModule {
  private WaitingListActivitiesModule() {
  }
}
