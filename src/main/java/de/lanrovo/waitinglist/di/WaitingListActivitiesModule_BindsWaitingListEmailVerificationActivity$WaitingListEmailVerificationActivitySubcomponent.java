package de.lanrovo.waitinglist.di;

import dagger.android.AndroidInjector;

import de.lanrovo.waitinglist.presentation.verification.WaitingListEmailVerificationActivity;

/**
 * This follows the same pattern, and the Factory binds one injector to each
 * WaitingListEmailVerificationActivity instance.
 */
public interface WaitingListActivitiesModule_BindsWaitingListEmailVerificationActivity$WaitingListEmailVerificationActivitySubcomponent extends AndroidInjector<WaitingListEmailVerificationActivity> {
  interface Factory extends AndroidInjector.Factory<WaitingListEmailVerificationActivity> {}
}
