/*
 * Dagger subcomponent that injects a WaitinglistActivity using the bindings of
 * WaitinglistActivityModule. The dagger.android injection lookup calls its nested Factory with the
 * activity instance to create it.
 */
package de.lanrovo.waitinglist.di;

import de.lanrovo.waitinglist.presentation.intro.di.WaitinglistActivityModule;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import de.lanrovo.waitinglist.presentation.intro.WaitinglistActivity;

@Subcomponent(modules = WaitinglistActivityModule.class)
public interface WaitingListActivitiesModule_BindWaitinglistActivity$waiting_list_release$WaitinglistActivitySubcomponent extends AndroidInjector<WaitinglistActivity> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<WaitinglistActivity> {}
}
