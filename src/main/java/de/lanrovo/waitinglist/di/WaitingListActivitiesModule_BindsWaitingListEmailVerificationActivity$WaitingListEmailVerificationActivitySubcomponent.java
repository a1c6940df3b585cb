/*
 * Dagger subcomponent for injecting a WaitingListEmailVerificationActivity. It declares no modules
 * of its own, so it sees only the bindings inherited from its parent component.
 */
package de.lanrovo.waitinglist.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.waitinglist.presentation.verification.WaitingListEmailVerificationActivity;

@Subcomponent
public interface WaitingListActivitiesModule_BindsWaitingListEmailVerificationActivity$WaitingListEmailVerificationActivitySubcomponent extends AndroidInjector<WaitingListEmailVerificationActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<WaitingListEmailVerificationActivity> {}
}
